/*
 * Lazily creates one shared manager that holds one request executor, and runs each request as a
 * task on ThreadPoolManager's executor.
 */
package com.welberix.app.dc.http;

import android.content.Context;

import com.welberix.app.dc.thread.ThreadPoolManager;

import java.util.Map;

/**
 * Description 请求管理：在线程池中发送请求，结果经 MessageDispatchHandler 回到调用线程（主线程）
 * 
 */
public class HttpClientManager {
	private static HttpClientManager instance;
	private final RequestExecutor executor = new RequestExecutor();

	public static synchronized HttpClientManager getInstance(Context context) {
		if (instance == null) {
			instance = new HttpClientManager();
		}
		return instance;
	}

	/**
	 * 设备信息，随每个请求作为请求头发送
	 */
	public void setDeviceInfo(Map<String, String> deviceInfo) {
		executor.setHeaders(deviceInfo);
	}

	public void sendRequest(String url, RequestParams params, HttpCallback httpCallback) {
		// The callback gets its dispatch handler before the task is queued, so the handler is in
		// place before the worker sends anything.
		httpCallback.setHandler(new MessageDispatchHandler(httpCallback));
		ThreadPoolManager.getExecutor().execute(new RequestTask(executor, url, params, httpCallback));
	}
}
