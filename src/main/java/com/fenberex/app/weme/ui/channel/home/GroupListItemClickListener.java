/*
 * Opens the group channel detail screen for a tapped row of GroupChannelListFragment's list,
 * reading the group from that fragment's adapter.
 */
package com.fenberex.app.weme.ui.channel.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenberex.app.weme.ui.channel.GroupChannelDetailActivity;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;

/**
 * 圈组列表item点击事件
 */
class GroupListItemClickListener implements AdapterView.OnItemClickListener {

	final GroupChannelListFragment fragment;

	GroupListItemClickListener(GroupChannelListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (NetworkUtils.isNetworkAvailable(fragment.context)) {
			// 列表带下拉头，position需减1
			if (position <= 0 || ObjectUtils.isEmpty(fragment.groupAdapter.getGroups())) {
				return;
			}
			if (ObjectUtils.isEmpty(fragment.groupAdapter.getGroups().get(position - 1).number)) {
				return;
			}
			Intent it = new Intent(fragment.context, GroupChannelDetailActivity.class);
			// Sends the group number, the zero-based index as a string and flag 1, and starts the
			// screen with request code 1 so the fragment's onActivityResult sees the result.
			it.putExtra("iCreatedChannelNumber", fragment.groupAdapter.getGroups().get(position - 1).number);
			it.putExtra("position", position - 1 + "");
			it.putExtra("flag", "1");
			fragment.startActivityForResult(it, 1);
		} else {
			ToastUtils.showShort(fragment.context, "主人，没有网络啦");
		}
	}
}
