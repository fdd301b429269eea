/*
 * Runs the send-code countdown on BindPhoneActivity by posting itself again every second. While
 * countdownSeconds is above zero, the button shows the value and it is decremented; at zero,
 * resetCountdown runs. Starting from 3, the button shows 3, 2 and 1, then resets.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {

	final BindPhoneActivity activity;

	CountdownHandler(BindPhoneActivity bindphoneactivity) {
		activity = bindphoneactivity;
	}

	@Override
	public void handleMessage(Message message) {
		if (activity.countdownSeconds > 0) {
			activity.getCodeButton.setText((new StringBuilder("\u5012\u8BA1\u65F6:"))
							.append(activity.countdownSeconds).toString());
			activity.countdownSeconds--;
			activity.countdownHandler.sendMessageDelayed(
					activity.countdownHandler.obtainMessage(0), 1000L);
		} else {
			activity.resetCountdown();
		}
	}
}
