/*
 * When the network is available, opens GroupChannelDetailActivity for a tapped group, passing its
 * channel number and flag "3".
 */
package com.fenberex.app.weme.ui.channel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.fenberex.app.weme.utils.ToastUtils;

class GroupChannelItemClickListener implements AdapterView.OnItemClickListener
{
    final GroupChannelActivity activity;

    GroupChannelItemClickListener(GroupChannelActivity activ)
    {
        activity = activ;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
    	if(NetworkUtils.isNetworkAvailable(activity.getApplicationContext())){
    		// The list position is one higher than the index into activity.groups, so position 1
    		// opens entry 0. Without a network nothing happens. A group with no number shows a
    		// toast instead of opening.
    		if(!ObjectUtils.isEmpty(activity.groups.get(position-1).number)){
        		Intent intent = new Intent(activity, GroupChannelDetailActivity.class);
    	        intent.putExtra("channelNumber", activity.groups.get(position-1).number);
    	        intent.putExtra("flag", "3");
    	        activity.startActivity(intent);
        	}else{
        		ToastUtils.showShort(activity.getApplicationContext(), "主人，没有网络哦");
        	}
    	}
    }
}
