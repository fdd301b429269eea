/*
 * Holder of row view references for ChannelAdapter rows that keeps a reference to its owning
 * adapter. It has no logic, and every view field starts out null until it is assigned.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class AnchorViewHolder {
	final ChannelAdapter parent;

	AnchorViewHolder(ChannelAdapter parent) {
		this.parent = parent;
	}

	View rootView;
	LinearLayout container;
	ImageView logoView;
	TextView nameView;
	TextView userCountView;
	TextView introductionView;
	TextView catalogView;
	TextView chiefAnnouncerView;
	TextView extraView;
}
