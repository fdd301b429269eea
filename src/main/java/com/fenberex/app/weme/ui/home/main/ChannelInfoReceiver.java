/*
 * Listens for the home fragment's user-info broadcast and copies its nickname and phone extras
 * onto that fragment's nickname and mobile views. A view is touched only when it exists and its
 * new value is non-empty, so a partial broadcast keeps the old text.
 */
package com.fenberex.app.weme.ui.home.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * 用户信息改变
 */
 class ChannelInfoReceiver extends BroadcastReceiver {
	final HomeFragment owner;

	ChannelInfoReceiver(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action != null && action.equals(HomeFragment.USER_INFO_ACTION)) {
			String nickname = intent.getStringExtra("nickname");
			String headUrl = intent.getStringExtra("logo");
			String phone = intent.getStringExtra("phone");
			if (owner.nicknameView != null && !TextUtils.isEmpty(nickname)) {
				owner.nicknameView.setText(nickname);
			}
			if (owner.mobileView != null && !TextUtils.isEmpty(phone)) {
				owner.mobileView.setText(phone);
			}
		}
	}
}
