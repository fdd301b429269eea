/*
 * Holds the title and time views of one UserKeyAdapter row for reuse.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.widget.TextView;

/**
 * Key频道信息
 *
 */
class UserKeyViewHolder {
	
	final UserKeyAdapter owner;
	
	UserKeyViewHolder(UserKeyAdapter owner){
		this.owner = owner;
	}

	TextView title;
	TextView time;
	
}
