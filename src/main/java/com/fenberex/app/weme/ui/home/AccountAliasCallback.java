/*
 * Handles the JPush alias result for a logged-in user. On result code 6002 it sets the alias to
 * that user's account ID again, with no callback, so it retries at most once.
 */
package com.fenberex.app.weme.ui.home;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.fenberex.app.weme.domain.login.UserInfo;

import java.util.Set;

class AccountAliasCallback implements TagAliasCallback {
	final HomeActivity activity;
	final UserInfo info;

	AccountAliasCallback(HomeActivity activity, UserInfo info) {
		this.activity = activity;
		this.info = info;
	}

	@Override
	public void gotResult(int flag, String alias, Set<String> set) {
		// The retry passes no callback, so a second 6002 is not handled.
		if (flag == 6002) {
			JPushInterface.setAliasAndTags(this.activity, this.info.accountID, null);
		}
	}
}
