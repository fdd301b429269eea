/*
 * Opens the group channel detail screen for a row of the home screen's group list, reaching the
 * fragment through the ChannelDataCallback that attached this listener.
 */
package com.fenberex.app.weme.ui.channel.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenberex.app.weme.ui.channel.GroupChannelDetailActivity;

/**
 * 频道首页的圈组item点击监听器
 */
class HomeGroupItemClickListener implements AdapterView.OnItemClickListener {

	final ChannelDataCallback callback;

	HomeGroupItemClickListener(ChannelDataCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		Intent intent = new Intent(callback.homeFragment.context, GroupChannelDetailActivity.class);
		// The position indexes groupList directly. The group's number is sent under channelName
		// with flag 5, and no result is requested.
		intent.putExtra("channelName", callback.homeFragment.groupList.get(position).number);
		intent.putExtra("flag", "5");
		callback.homeFragment.startActivity(intent);
	}
}
