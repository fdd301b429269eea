/*
 * Stores the recorder interface on the activity when bound and clears it on disconnect, so code
 * using activity.recorder has to expect null.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.fenberex.app.weme.ui.login.utils.RecorderControl;

/**
 * 绑定 RecorderService：取得录音控制接口，并把界面设为录音回调
 */
class FamilyServiceConnection implements ServiceConnection {

	final FamilyActivity activity;

	FamilyServiceConnection(FamilyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// A binder that does not implement RecorderControl is ignored, and recorder and its
		// callback stay unchanged.
		if (service instanceof RecorderControl) {
			activity.recorder = (RecorderControl) service;
			activity.recorder.setCallBack(activity);
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		activity.recorder = null;
	}
}
