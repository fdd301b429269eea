/*
 * Caches the nine views of one task detail row, filled once by the adapter's initHolder and reused
 * whenever that row view is recycled.
 */
package com.fenberex.app.weme.ui.rank.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

class TaskDetailViewHolder {
	
	final TaskDetailAdapter adapter;
	
	TaskDetailViewHolder(TaskDetailAdapter adapter){
		this.adapter = adapter;
	}
	
	ImageView headImage;
	TextView rankIndex;//排名
	TextView nickname;
	ImageView genderImage;
	TextView level;
	TextView area;
	TextView addFriendButton;
	RatingBar ratingBar;//星级
	TextView itemValue;//专业度值
}
