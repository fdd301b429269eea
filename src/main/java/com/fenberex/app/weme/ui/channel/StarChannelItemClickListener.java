/*
 * Item click handler for the channel list. When a network is available it opens
 * StarChannelDetailActivity with the clicked channel's number as the "channelNum" extra; otherwise
 * it shows a toast.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.CommonUtils;
import com.welberix.app.dc.util.NetworkUtils;

/**
 * Opens the detail screen of the clicked channel when a network is available.
 */
class StarChannelItemClickListener implements AdapterView.OnItemClickListener{
	
	final StarChannelActivity activity;
	
	StarChannelItemClickListener(StarChannelActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		boolean hasNetwork = NetworkUtils.isNetworkAvailable(activity.getApplicationContext());
		if(hasNetwork){
			
			// The position minus one indexes anchorList, so position 1 opens entry 0; an entry
			// with an empty number is skipped without any message.
			if(!CommonUtils.isEmpty(activity.anchorList.get(position-1).number)){
				Intent intent = new Intent(activity, StarChannelDetailActivity.class);
				intent.putExtra("channelNum", activity.anchorList.get(position-1).number);
				activity.startActivity(intent);
				
				
			}
			
		}else{
			ToastUtils.showShort(activity.getApplicationContext(),"\u4e3b\u4eba\uff0c\u6ca1\u6709\u7f51\u7edc\u54e6");
		}
		
	}

}
