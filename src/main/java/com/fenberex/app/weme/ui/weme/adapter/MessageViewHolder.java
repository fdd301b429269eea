/*
 * Caches a message row's title, content, time and avatar views, which MessageAdapter fills once at
 * inflation and keeps as the row tag.
 */
package com.fenberex.app.weme.ui.weme.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MessageViewHolder {
	
	TextView titleView = null;
	TextView contentView = null;
	TextView timeView = null;
	ImageView avatarView = null;
	final MessageAdapter adapter;
	
	MessageViewHolder(MessageAdapter adapter) {
		this.adapter = adapter;
	}
}
