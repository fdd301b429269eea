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

	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		Intent localIntent = new Intent(this.activity,
				GroupChannelDetailActivity.class);
		localIntent.putExtra("channelName",
				((GroupListInfo) this.activity.channelList.get(paramInt - 1)).number);
		localIntent.putExtra("flag", "5");
		this.activity.startActivity(localIntent);
	}

}
