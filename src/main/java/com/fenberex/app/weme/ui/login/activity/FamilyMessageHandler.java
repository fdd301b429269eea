/*
 * Refreshes the recording dialog's count from recordSeconds; other what values, or a dialog that
 * is missing or hidden, are ignored.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.os.Handler;
import android.os.Message;

/**
 * what 3：录音计时又过了一秒，刷新录音对话框上的剩余秒数
 */
class FamilyMessageHandler extends Handler {

	final FamilyActivity activity;

	FamilyMessageHandler(FamilyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 3 && activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.setCount(activity.recordSeconds);
		}
	}
}
