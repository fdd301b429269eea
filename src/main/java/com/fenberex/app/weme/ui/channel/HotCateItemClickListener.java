/*
 * Item click handler for the hot-category channel list. It opens GroupChannelDetailActivity for
 * the tapped channel, passing its number in the "channelName" extra and "5" in the "flag" extra.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenberex.app.weme.domain.channel.GroupListInfo;

class HotCateItemClickListener implements AdapterView.OnItemClickListener {
	final HotCateChannelActivity activity;

	HotCateItemClickListener(HotCateChannelActivity arg2) {
		this.activity = arg2;
	}

	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent intent = new Intent(this.activity,
				GroupChannelDetailActivity.class);
		intent.putExtra("channelName",
				((GroupListInfo) this.activity.channelList.get(position - 1)).number);
		intent.putExtra("flag", "5");
		this.activity.startActivity(intent);
	}

}
