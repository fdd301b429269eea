/*
 * Each received broadcast makes the activity fetch new messages from the server; the intent's
 * contents are not read.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * "receiveMessage"：家人发来新消息（WEMEReceiver 在家人连线界面在前台时发出），去服务器取新消息
 */
class FamilyMessageReceiver extends BroadcastReceiver {

	final FamilyActivity activity;

	FamilyMessageReceiver(FamilyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.fetchNewMessages();
	}
}
