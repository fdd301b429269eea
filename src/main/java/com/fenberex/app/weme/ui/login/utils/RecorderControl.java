/*
 * Client-side contract for recording through a bound service; RecorderBinder passes the stop flag
 * on to the callback.
 */
package com.fenberex.app.weme.ui.login.utils;

public interface RecorderControl {
	/**
	 * 设置回调方法
	 */
	void setCallBack(RecorderCallBack callBack);

	/**
	 * 开始录音
	 */
	void startRecording(String filePath);

	/**
	 * 停止录音
	 */
	void stopRecording(boolean call);

	/**
	 * 是否正在录音
	 */
	boolean isRecording();
}
