/*
 * Click handler that decides between unfollow and follow by comparing introView's trimmed text
 * with the two labels StarChannelDetailCallback sets. It then calls WeMeApi.followMicroChannel
 * with the first detail record's invite code and the matching callback type. Text that matches
 * neither label does nothing.
 */
package com.fenberex.app.weme.ui.channel;

import android.view.View;

import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.NetworkUtils;

/**
 * Follows or unfollows the channel depending on the button text.
 */
class StarChannelDetailFollowListener implements View.OnClickListener{
	
	final StarChannelDetailActivity activity;
	
	StarChannelDetailFollowListener(StarChannelDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if("取消关注".equals(activity.introView.getText().toString().trim())){
			if(NetworkUtils.isNetworkAvailable(activity.getApplicationContext())){
				StarChannelDetailCallback callback = new StarChannelDetailCallback(activity, 1);
				// The flag "0" goes with callback type 1 (unfollow), while the follow branch sends
				// "1" with type 2. Both branches read anchorDetails entry 0, so the details must
				// have loaded first.
				WeMeApi.followMicroChannel(activity, App.getInstance().getUserInfo().accountID, activity.anchorDetails.get(0).InviteUniqueCode, "0",activity.channelNumber, callback);
			}else {
				ToastUtils.showShort(activity.getApplicationContext(),  "");
			}
			
		}else if("关注".equals(activity.introView.getText().toString().trim())){
			if(NetworkUtils.isNetworkAvailable(activity.getApplicationContext())){
				StarChannelDetailCallback callback = new StarChannelDetailCallback(activity, 2);
				WeMeApi.followMicroChannel(activity, App.getInstance().getUserInfo().accountID, activity.anchorDetails.get(0).InviteUniqueCode, "1",activity.channelNumber, callback);
			}else {
				ToastUtils.showShort(activity.getApplicationContext(),  "");
			}
		}
		
		
	}

}
