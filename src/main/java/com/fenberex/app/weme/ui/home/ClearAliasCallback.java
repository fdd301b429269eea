/*
 * Handles the JPush alias result when no user is logged in. On code 6002 it repeats the same alias
 * call once, with no tags and no callback.
 */
package com.fenberex.app.weme.ui.home;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class ClearAliasCallback implements TagAliasCallback {
	final HomeActivity activity;

	ClearAliasCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void gotResult(int flag, String alias, Set<String> set) {
		if (flag == 6002) {
			JPushInterface.setAliasAndTags(this.activity, "", null);
		}
	}
}
