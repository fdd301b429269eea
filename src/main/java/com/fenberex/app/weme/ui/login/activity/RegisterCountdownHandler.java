/*
 * Ticks the registration countdown held in activity.mode. While mode is above 0 it shows the
 * value, lowers it and schedules another tick one second later; at 0 it restores the button.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.os.Handler;
import android.os.Message;

class RegisterCountdownHandler extends Handler {

	final LoginRegisterActivity activity;
	
	RegisterCountdownHandler(LoginRegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// From 60, the button shows 60 down to 1, and the 61st tick restores it about 60 seconds
		// later.
		if (activity.mode > 0) {
			activity.nextButton.setText("倒计时:" + activity.mode);
			activity.mode--;
			activity.handler.sendMessageDelayed(
					activity.handler.obtainMessage(0), 1000);
		} else {
			activity.nextButton.setText("重新获取");
			activity.nextButton.setClickable(true);
		}
	}
	
}
