/*
 * Caches one chat row's views, filled in by ChatMessageAdapter.getView and stored as the row's tag
 * so recycled rows skip findViewById.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ChatMessageViewHolder {
	final ChatMessageAdapter owner;
	ChatMessageViewHolder(ChatMessageAdapter owner) {
		this.owner = owner;
	}
	TextView timeView;
	TextView sentTextView;
	TextView receivedTextView;
	ImageView sentAvatarView;
	ImageView receivedAvatarView;
	RelativeLayout sentLayout;
	RelativeLayout receivedLayout;
	ImageView sendStatusView;
}
