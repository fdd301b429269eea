/*
 * A service with no binding support: onBind returns null, so clients cannot bind to it.
 */
package com.fenberex.app.weme.ui.login.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 家人连线界面启动的后台服务：让应用在界面退到后台后继续运行，以便收到家人的推送消息
 */
public class SupportService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
