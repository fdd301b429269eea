/*
 * Runs on the Looper of the thread that constructed it and maps channel-creation message codes to
 * the UI. Code 18 shows the QR code dialog, 19 shows a toast that the channel limit was reached,
 * and 20 shows a toast that creation failed; other codes are ignored.
 */
package com.fenberex.app.weme.ui.channel;

import android.os.Handler;
import android.os.Message;

import com.fenberex.app.weme.utils.ToastUtils;

class CreateChannelHandler extends Handler {
	
	final CreateChannelActivity activity;
	
	CreateChannelHandler(CreateChannelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch(msg.what) {
		case 18:
			activity.showQrCodeDialog();
			break;
		case 19:
			ToastUtils.showShort(activity.getApplicationContext(), "创建的频道已达上限");
			break;
		case 20:
			ToastUtils.showShort(activity.getApplicationContext(), "创建失败");
			break;
		default:
			break;
		}
	}
	
}
