/*
 * Item click handler for the category channel list that opens StarChannelDetailActivity with the
 * clicked channel's number as the "channelNum" extra.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welberix.app.dc.util.CommonUtils;

/**
 * Opens the detail screen of the clicked channel.
 */
class StarCateChannelItemClickListener implements AdapterView.OnItemClickListener{
	
	final StarCateChannelActivity activity;

	
	
	StarCateChannelItemClickListener(StarCateChannelActivity activity){
		this.activity = activity;
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// The position minus one indexes anchors, so position 3 reads entry 2; rows whose number
		// is empty are ignored.
		if(!CommonUtils.isEmpty(activity.anchors.get(position-1).number)){
			Intent intent = new Intent(activity, StarChannelDetailActivity.class);
			intent.putExtra("channelNum", activity.anchors.get(position-1).number);
			activity.startActivity(intent);
		}
		
	}

}
