/*
 * Main-thread handler for HomeActivity. A message with what 1 dismisses the activity's
 * popupWindow, and any other message is ignored.
 */
package com.fenberex.app.weme.ui.home;

import android.os.Handler;
import android.os.Message;

class PopupDismissHandler extends Handler {
	final HomeActivity activity;

	PopupDismissHandler(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.popupWindow.dismiss();
			break;

		default:
			break;
		}
	}
}
