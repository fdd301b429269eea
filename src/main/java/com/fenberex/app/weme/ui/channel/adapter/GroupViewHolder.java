/*
 * Caches the six child views of a GroupListAdapter row so they are looked up once per inflated
 * view, and keeps the owning adapter.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GroupViewHolder {

	final GroupListAdapter adapter;
	
	/**
	 * 频道名称
	 */
	TextView nameText;

	/**
	 * 成员数
	 */
	TextView memberCountText;
	
	/**
	 * 频道分类
	 */
	TextView categoryText;
	
	/**
	 * 地点
	 */
	TextView cityText;
	
	/**
	 * 频道图
	 */
	ImageView logoImage;
	
	/**
	 * 频道简介
	 */
	TextView introText;
	
	GroupViewHolder(GroupListAdapter adapter){
		this.adapter = adapter;
	}

}
