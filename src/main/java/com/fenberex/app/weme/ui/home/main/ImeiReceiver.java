/*
 * Each broadcast forwards the string extra stored under
 * HomeChannelFragment.ACTION_USER_INFO_CHANGED to the host fragment's onAccountUpdate; a missing
 * extra is passed on as null.
 */
package com.fenberex.app.weme.ui.home.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 绑定的imei变更：BoundImeiActivity 以 ACTION_USER_INFO_CHANGED 为动作和键发出新imei
 */
class ImeiReceiver extends BroadcastReceiver {
	final HomeChannelFragment host;

	ImeiReceiver(HomeChannelFragment host) {
		this.host = host;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		host.onAccountUpdate(intent.getStringExtra(HomeChannelFragment.ACTION_USER_INFO_CHANGED));
	}
}
