/*
 * Opens the anchor channel detail screen for the tapped row of an anchor search result, passing
 * the anchor's number as channelNum. Without a network it only shows a toast. The row is looked up
 * by position in the list given at construction, which must follow the adapter's order.
 */
package com.fenberex.app.weme.ui.home.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.fenberex.app.weme.domain.channel.AnchorListInfo;
import com.fenberex.app.weme.ui.channel.StarChannelDetailActivity;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.NetworkUtils;

import java.util.List;

class StarItemClickListener implements OnItemClickListener {

	final HomeChannelFragment host;
	final List anchors;

	StarItemClickListener(HomeChannelFragment host, List anchors) {
		this.host = host;
		this.anchors = anchors;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(NetworkUtils.isNetworkAvailable(host.context)){
			// 点击进入聊天
			Intent intent = new Intent(host.context,StarChannelDetailActivity.class);
			intent.putExtra("channelNum", ((AnchorListInfo)anchors.get(position)).number);
			host.startActivity(intent);
		}else{
			ToastUtils.showShort(host.context, "主人，没有网络哦");
		}
	}
	
}
