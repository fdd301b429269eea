/*
 * Runs one request on whatever thread executes it by passing the URL, params and handler to the
 * executor.
 */
package com.welberix.app.dc.http;

/**
 * Description 请求任务
 * 
 */
class RequestTask implements Runnable {
	final RequestExecutor executor;
	final String url;
	final RequestParams params;
	final ResponseHandler responseHandler;

	RequestTask(RequestExecutor executor, String url, RequestParams params, ResponseHandler responseHandler) {
		this.executor = executor;
		this.url = url;
		this.params = params;
		this.responseHandler = responseHandler;
	}

	@Override
	public void run() {
		try {
			executor.executeRequest(url, params, responseHandler); 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
