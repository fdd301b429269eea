/*
 * Opens StarCateChannelActivity for the tapped category in one page of the category grid, passing
 * its name, its number and the whole ChannelCateInfo in a Bundle.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenberex.app.weme.domain.channel.ChannelCateInfo;
import com.fenberex.app.weme.ui.channel.StarCateChannelActivity;
import com.welberix.app.dc.util.ObjectUtils;

import java.util.List;

/**
 * 频道分类监听器
 * 
 *
 */
class CateItemClickListener implements AdapterView.OnItemClickListener {

	final ChannelPagerAdapter owner;
	
	/**
	 * Holds one page's categories. Grid positions index straight into this list, so it must be the
	 * same list that the grid's adapter shows.
	 */
	private List<ChannelCateInfo> cateList;
	
	public CateItemClickListener(ChannelPagerAdapter owner,List cateList){
		this.owner = owner;
		
		this.cateList = cateList;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ChannelCateInfo cateInfo = cateList
				.get(position);
		
		Bundle bundle = new Bundle();
		bundle.putString("name", cateInfo.name);
		bundle.putString("number", cateInfo.number);
		// 传递频道分类详细信息
		bundle.putSerializable(ChannelCateInfo.class.getSimpleName(), cateInfo);
		ObjectUtils.startActivity(owner.activity,
				StarCateChannelActivity.class, bundle);
	}
	
}
