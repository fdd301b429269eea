package com.welberix.app.dc.http;

/**
 * Description 文本响应处理器：请求成功时在主线程以 onSuccess(int, String) 收到响应文本
 * 
 */
public class HttpCallback extends ResponseHandler {

	/**
	 * Callback on request success
	 * 
	 * @param statusCode
	 *            Returns the state code
	 * @param content
	 *            The response text
	 */
	public void onSuccess(int statusCode, String content) {

	}

	/**
	 * Sends SUCCESS_MESSAGE, delivered to onSuccess(int, String)
	 */
	public void sendSuccess(int statusCode, String content) {
		sendMessage(buildMessage(SUCCESS_MESSAGE, new Object[] { statusCode, content }));
	}
}
