/*
 * Holds the eight views of one nation/month rank row, found once at inflation and reused while the
 * row is recycled.
 */
package com.fenberex.app.weme.ui.rank.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class NationMonthViewHolder {
	
	final NationMonthRankAdapter adapter;
	
	public NationMonthViewHolder(NationMonthRankAdapter adapter){
		this.adapter = adapter;
	}
	
	ImageView headImage;
	TextView rankIndex;//排名
	TextView nickname;
	ImageView genderImage;
	TextView itemValue;
	TextView level;
	TextView area;
	TextView addFriendButton;
}
