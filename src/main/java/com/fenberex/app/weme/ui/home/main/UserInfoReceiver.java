/*
 * Receives the fragment's user-info broadcasts and shows a non-empty nickname extra; any other
 * action is ignored.
 */
package com.fenberex.app.weme.ui.home.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class UserInfoReceiver extends BroadcastReceiver {

	final RankHomeFragment fragment;

	UserInfoReceiver(RankHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action != null && action.equals(RankHomeFragment.ACTION_USER_INFO)) {
			String nickname = intent.getStringExtra("nickname");
			String logo = intent.getStringExtra("logo");
			// nicknameText stays null until createView runs, but the receiver is already
			// registered from onCreate.
			if (fragment.nicknameText != null && !TextUtils.isEmpty(nickname)) {
				fragment.nicknameText.setText(nickname);
			}
			if (!TextUtils.isEmpty(logo)) {
			}
		}
	}
}
