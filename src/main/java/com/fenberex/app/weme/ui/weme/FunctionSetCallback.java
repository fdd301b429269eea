/*
 * Handles the two function-settings requests, selected by mode. Mode 0 parses the message list,
 * hands a non-empty list to the activity, and saves it in the background through ListSyncThread;
 * an empty or missing list changes nothing. Mode 1 confirms a saved setting with a toast. Non-zero
 * codes and transport failures show a toast, and no loading dialog is shown here.
 */
package com.fenberex.app.weme.ui.weme;

import com.fenberex.app.weme.ui.weme.parser.ResponseParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;
import com.welberix.app.dc.util.ObjectUtils;

/**
 * 功能设置的接口回调
 */
class FunctionSetCallback extends HttpCallback {

	final FunctionSetActivity activity;
	
	/**
	 * mode is package-visible and defaults to 0, but the only constructor overwrites it.
	 */
	int mode = 0;
	
	public FunctionSetCallback(FunctionSetActivity activity, int mode) {
		this.activity = activity;
		this.mode = mode;
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(int statusCode, String response) {
		super.onSuccess(statusCode, response);
		
		int errorCode = ErrorCodeUtils.parseErrorCode(response);
		if(errorCode == 0) { //接口调用成功
			
			switch(mode) {
			case 0:
				
				activity.messages = ResponseParser.parseFunctionSetMsgList(response);
				
				if(!ObjectUtils.isEmpty(activity.messages)) {
					
					activity.onMessagesLoaded(activity.messages);
					
					Thread saveMsgThread = new ListSyncThread(FunctionSetCallback.this, activity.messages);
					saveMsgThread.start();
				}
				
				break;
				
			case 1:
				
				ToastUtils.showShort(activity.getApplicationContext(), "更改微密设置成功");
				
				break;
			}
		}
		else { //接口调用错误
			
			ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(
					errorCode, response));
		}
	}
	
	@Override
	public void onFailure(int statusCode, String response, Throwable throwable) {
		super.onFailure(statusCode, response, throwable);
		
		ToastUtils.showShort(activity.getApplicationContext(), 
				ErrorCodeUtils.getErrorMessage(11, null));
	}
	
	@Override
	public void onFinish() {
		super.onFinish();
	}
}
