/*
 * Opens the channel detail screen for a tapped search-history row, passing the customParameter of
 * the entry at that position in the host's keyResults. TabLoadCallback fills that list with at
 * most six entries before attaching this listener. Without a network it only shows a toast.
 */
package com.fenberex.app.weme.ui.home.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenberex.app.weme.ui.channel.GroupChannelDetailActivity;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.NetworkUtils;

class ChannelItemClickListener implements AdapterView.OnItemClickListener {
	final TabLoadCallback callback;

	ChannelItemClickListener(TabLoadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (NetworkUtils.isNetworkAvailable(callback.host.context)) {
			Intent intent = new Intent(callback.host.context,
					GroupChannelDetailActivity.class);
			intent.putExtra("channelName",
					callback.host.keyResults.get(position).customParameter);
			intent.putExtra("flag", "5");
			callback.host.startActivity(intent);

		} else {
			ToastUtils.showShort(callback.host.context, "主人，手机网络不太顺畅哦");
		}
	}
}
