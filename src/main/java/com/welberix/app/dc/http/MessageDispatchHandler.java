/*
 * An Android Handler that turns messages built by a ResponseHandler into calls on that same
 * handler, on the thread of this Handler's Looper. The what code selects the callback. The
 * Object[] payload is read by position. A payload that is too short is logged and dropped. Success
 * delivery depends on which subclass the response handler is, and for any other type success is
 * ignored.
 */
package com.welberix.app.dc.http;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.welberix.app.dc.global.DCAppException;

// 消息处理Handler
class MessageDispatchHandler extends Handler {
	private ResponseHandler responseHandler;
	/**
	 * Reused across messages; it holds meaningful data only within a single handleMessage call.
	 */
	private Object[] payload;

	public MessageDispatchHandler(ResponseHandler responseHandler) {
		this.responseHandler = responseHandler;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case ResponseHandler.START_MESSAGE:
			responseHandler.onStart();
			break;
		case ResponseHandler.FINISH_MESSAGE:
			responseHandler.onFinish();
			break;
		case ResponseHandler.CANCEL_MESSAGE:
			responseHandler.onCancel();
			break;
		case ResponseHandler.PROGRESS_MESSAGE:
			payload = (Object[]) msg.obj;
			// The payload order is current bytes, then total bytes.
			if (payload != null && payload.length >= 2) {
				responseHandler.onProgress(((Integer) payload[0]).intValue(),
						((Integer) payload[1]).intValue());
			} else {
				// 调试
			      Log.e("DCHttpClient",
			          "PROGRESS_MESSAGE 参数没有包含足够的值");
			}
			break;
		case ResponseHandler.FAILURE_MESSAGE:
			payload = (Object[]) msg.obj;
			if (payload != null && payload.length >= 3) {
				// payload[2] is cast to Exception, so the sender must pass an Exception or null;
				// the status and message are passed through unchanged.
				DCAppException appException = new DCAppException(
						(Exception) payload[2]); 
				responseHandler.onFailure(((Integer) payload[0]).intValue(),
						(String) payload[1], appException);
			} else {
				// 调试
			      Log.e("DCHttpClient",
			          "FAILURE_MESSAGE 参数没有包含足够的值");
			}
			break;
		case ResponseHandler.SUCCESS_MESSAGE:
			payload = (Object[]) msg.obj;
			if (payload != null) {
				// HttpCallback is checked first and receives the body as a String.
				if (responseHandler instanceof HttpCallback) {
					if (payload.length >= 2) {
						((HttpCallback) responseHandler).onSuccess(
								((Integer) payload[0]).intValue(), (String) payload[1]);
					} else {
						// 调试
						Log.e("DCHttpClient",
								"SUCCESS_MESSAGE 参数没有包含足够的值");
					}
				} else if (responseHandler instanceof ByteArrayResponseHandler) {
					if (payload.length >= 2) {
						((ByteArrayResponseHandler) responseHandler).onSuccess(
								((Integer) payload[0]).intValue(), (byte[]) payload[1]);
					} else {
						// 调试
						Log.e("DCHttpClient",
								"SUCCESS_MESSAGE 参数没有包含足够的值");
					}					
				} else if (responseHandler instanceof FileResponseHandler) {
					// Only the status is needed, because the file itself comes from the handler's
					// getFile.
					if (payload.length >= 1) {
						((FileResponseHandler) responseHandler).onSuccess(
								((Integer) payload[0]).intValue(), ((FileResponseHandler) responseHandler).getFile());
					} else {
						// 调试
						Log.e("DCHttpClient",
								"SUCCESS_MESSAGE 参数没有包含足够的值");
					}
				}
			}
			break;
		}
	}
}
