/*
 * Holds the callback and recorder that RecorderBinder drives; every binder returned by onBind
 * shares these two fields.
 */
package com.fenberex.app.weme.ui.login.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.IBinder;

import com.fenberex.app.weme.ui.login.utils.RecorderCallBack;

public class  RecorderService extends Service {

	
	RecorderCallBack callBack;
	/**这个是一个执行录音的对象*/
	MediaRecorder recorder;

	public IBinder onBind(Intent intent) {
		return new RecorderBinder(this);
	}

}
