package com.fenberex.app.weme.ui.login.utils;

/**
 * 录音机的接口
 */
public interface RecorderController {

	/**
	 * @todo 开始录音
	 * @param recorderFileName 录音文件名
	 */
	public void startRecorder(String recorderFileName);

	/**
	 * @todo 结束录音
	 * @param isMsgSend 表示是否需要发送给对方
	 */
	public void stopRecorder(boolean isMsgSend);

	/**
	 * @todo  录音机是否处于录音状态
	 */
	public boolean isRecording();
	
 	/**
	 * @todo 设置录音回调函数
	 * @param callBack
	 */
	public void setRecorderCallback(RecorderCallBack callBack);
}
