/*
 * Caches one channel member row's views, read back from the row's tag. ScrollItemTouchListener
 * uses its scrollView and contentLayout to snap the row's swipe.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MemberViewHolder {
	ImageView avatarView;
	ImageView genderView;
	TextView nameView;
	TextView roleView;
	TextView accountView;
	LinearLayout contentLayout;
	LinearLayout muteLayout;
	LinearLayout deleteLayout;
	TextView statusView;
	HorizontalScrollView scrollView;
	ImageView muteIcon;
	TextView muteLabel;
}
