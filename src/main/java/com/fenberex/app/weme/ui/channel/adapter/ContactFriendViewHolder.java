/*
 * Caches one contact row's views; ContactFriendsAdapter fills it once per inflated row and keeps
 * it as the row's tag.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ContactFriendViewHolder {
	ImageView avatarView;
	ImageView genderIcon;
	TextView nickNameView;
	TextView addFriendButton;
	TextView phoneNameView;
	TextView mobileView;
}
