package com.fenberex.app.weme.ui.login.utils;

import java.io.Serializable;

/**录音回调接口*/
public interface RecorderCallBack extends Serializable {
	/**
	 * 录音开始时回调的方法
	 */
	void onRecorderStart();

	/**
	 * 录音完成时回调的方法
	 */
	void onRecorderStop(boolean call);
}
