/*
 * Counts down on submitButton, using the message's what field as the remaining seconds. Each
 * second it posts a new empty message carrying the lowered value.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.os.Handler;
import android.os.Message;

import com.fenberex.app.weme.R;

class WXAccountCountdownHandler extends Handler {

	final WXAcoountActivity activity;
	
	WXAccountCountdownHandler(WXAcoountActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		activity.submitButton.setText(String.valueOf(msg.what));
		msg.what--;
		// A message with what 3 shows 3 and then 2; the third tick lowers it to 0 and restores the
		// wx_send background, the re-fetch text and clickability.
		if (msg.what > 0) {
			activity.handler.sendEmptyMessageDelayed(msg.what,
					1000);
		} else {
			activity.submitButton
					.setBackgroundResource(R.drawable.wx_send);
			activity.submitButton.setText("重新获取");
			activity.submitButton.setClickable(true);
		}
	}
	
}
