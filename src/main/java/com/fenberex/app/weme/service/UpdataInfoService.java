/*
 * Bound service that creates one ServiceBinder in onCreate and returns that same instance from
 * onBind to every binding client.
 */
package com.fenberex.app.weme.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.fenberex.app.weme.service.binder.ServiceBinder;

/**
 * 
 * @category App中信息更新服务
 */
public class UpdataInfoService extends Service {
	private ServiceBinder binder;

	@Override
	public void onCreate() {
		super.onCreate();
		binder = new ServiceBinder();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
}
