/*
 * Opens the group chat detail screen for the tapped row of a group search result, passing the
 * group's number as channelName and the flag "5". Without a network it only shows a toast. Rows
 * are read by position from the list given at construction, so that list must follow the adapter's
 * order.
 */
package com.fenberex.app.weme.ui.home.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.fenberex.app.weme.domain.channel.GroupListInfo;
import com.fenberex.app.weme.ui.channel.GroupChannelDetailActivity;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.NetworkUtils;

import java.util.List;

class GroupItemClickListener implements OnItemClickListener{

	final HomeChannelFragment host;
	final List groups;
	
	GroupItemClickListener(HomeChannelFragment host, List groups) {
		this.host = host;
		this.groups = groups;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
		if(NetworkUtils.isNetworkAvailable(host.context)){
			//点击进入群聊详情
			Intent intent = new Intent(host.context,
					GroupChannelDetailActivity.class);
			intent.putExtra("channelName", ((GroupListInfo)groups.get(position)).number);
			intent.putExtra("flag", "5");
			host.startActivity(intent);
		}else{
			ToastUtils.showShort(host.context, "主人，手机网络不太顺畅哦");
		}
	}
}
