package com.welberix.app.dc.http;

import android.os.Handler;
import android.os.Message;

/**
 * Description 响应处理器，继承此处理器可处理请求相关操作，底层为handler
 * 
 */
public class ResponseHandler {
	/**
	 * Message sent when a request succeeds, msg format for
	 * <code>msg.what = SUCCESS_MESSAGE; msg.obj = new Object[]{statusCode, response};</code>
	 */
	public static final int SUCCESS_MESSAGE = 0;

	/**
	 * Message sent when a request fails, msg format for
	 * <code>msg.what = FAILURE_MESSAGE; msg.obj = new Object[]{statusCode, message, error};</code>
	 */
	public static final int FAILURE_MESSAGE = 1;

	/**
	 * Message start a request , msg usage for
	 * <code>msg.what = START_MESSAGE; </code>
	 */
	public static final int START_MESSAGE = 2;

	/**
	 * Message at the end of a request , msg usage for
	 * <code>msg.what = FINISH_MESSAGE;</code>
	 */
	public static final int FINISH_MESSAGE = 3;

	/**
	 * Message request progress callback , msg usage for
	 * <code>msg.what = PROGRESS_MESSAGE; msg.obj = new Object[]{currentBytes,totalBytes};</code>
	 */
	public static final int PROGRESS_MESSAGE = 4;

	public static final int CANCEL_MESSAGE = 5;

	private Handler handler;

	/**
	 * 发送信息
	 * 
	 * @param message
	 */
	public void sendMessage(Message message) {
		if (message != null) {
			message.sendToTarget();
		}
	}

	/**
	 * 封装信息
	 * 
	 * @param responseMessageId
	 *            What message is packaged
	 * @param response
	 *            The obj message is packaged
	 */
	protected Message buildMessage(int responseMessageId, Object response) {
		Message msg;
		// Bind the message to the handler if one has been set
		if (handler != null) {
			msg = handler.obtainMessage(responseMessageId, response);
		} else {
			msg = Message.obtain();
			if (msg != null) {
				msg.what = responseMessageId;
				msg.obj = response;
			}
		}
		return msg;
	}

	///////////////////////////////////////////////////////////////////////////
	// override methods
	///////////////////////////////////////////////////////////////////////////

	/**
	 * Fired when the request begin onStart()
	 */
	public void onStart() {

	}

	/**
	 * Sends START_MESSAGE, delivered to onStart()
	 */
	public void sendStart() {
		sendMessage(buildMessage(START_MESSAGE, null));
	}

	/**
	 * At the end of the method is called when a request to this method will
	 * last callbacks.
	 */
	public void onFinish() {

	}

	/**
	 * Sends FINISH_MESSAGE, delivered to onFinish()
	 */
	public void sendFinish() {
		sendMessage(buildMessage(FINISH_MESSAGE, null));
	}

	/**
	 * Fired when the request is canceled
	 */
	public void onCancel() {

	}

	/**
	 * Within the request to the progress of surface
	 * 
	 * @param currBytes
	 *            Bytes transferred so far
	 * @param totalBytes
	 *            Total size
	 */
	public void onProgress(int currBytes, int totalBytes) {
	}

	/**
	 * Sends PROGRESS_MESSAGE, delivered to onProgress()
	 * 
	 * @param currBytes
	 *            Bytes transferred so far
	 * @param totalBytes
	 *            Total size
	 */
	public void sendProgress(int currBytes, int totalBytes) {
		sendMessage(buildMessage(PROGRESS_MESSAGE, new Object[] { currBytes, totalBytes }));
	}

	/**
	 * Callback on request failure
	 * 
	 * @param statusCode
	 *            Returns the state code
	 * @param message
	 *            Error message
	 * @param error
	 *            Exception Reason
	 */
	public void onFailure(int statusCode, String message, Throwable error) {

	}

	/**
	 * Sends FAILURE_MESSAGE, delivered to onFailure()
	 * 
	 * @param statusCode
	 *            Returns the state code
	 * @param message
	 *            Error message
	 * @param error
	 *            Exception Reason
	 */
	public void sendFailure(int statusCode, String message, Throwable error) {
		sendMessage(buildMessage(FAILURE_MESSAGE, new Object[] { statusCode, message, error }));
	}

	///////////////////////////////////////////////////////////////////////////
	// other code
	///////////////////////////////////////////////////////////////////////////

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

}
