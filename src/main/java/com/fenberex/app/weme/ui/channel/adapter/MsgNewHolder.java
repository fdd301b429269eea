/*
 * Caches the title and icon views of one MsgNewAdapter row, so getView skips repeated lookups.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 频道分类详细信息
 *
 */
class MsgNewHolder {
	
	final MsgNewAdapter adapter;
	
	MsgNewHolder(MsgNewAdapter adapter){
		this.adapter = adapter;
	}

	TextView title;
	ImageView icon;
}
