/*
 * Runs the one-second countdown on the forget-password button. Each message lowers
 * countdownSeconds by one, shows it and posts the next message; at 0 the button gets its re-fetch
 * text and becomes clickable again.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.os.Handler;
import android.os.Message;

class ForgetSecretCountdownHandler extends Handler {

	final LoginForgetSecretActivity activity;
	
	ForgetSecretCountdownHandler(LoginForgetSecretActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Starting from 60, the button shows 59 down to 0, and the 61st message restores it about
		// 61 seconds after the code was sent.
		if (activity.countdownSeconds == 0) {
			activity.submitButton.setText("重新获取");
			activity.submitButton.setClickable(true);
		} else {
			activity.countdownSeconds--;
			activity.submitButton
					.setText(String.valueOf(activity.countdownSeconds));
			activity.handler.sendMessageDelayed(
					activity.handler.obtainMessage(0), 1000);
		}
	}
	
}
