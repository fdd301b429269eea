/*
 * Handles the result of IMEI requests from BoundImeiActivity, and the mode given to the
 * constructor decides how a successful response updates the screen. A loading dialog stays up from
 * onStart until onFinish. On error code 0, mode 1 reads the IMEI from the parsed user info, mode 2
 * treats the device as unbound and uses "0", and mode 3 takes the IMEI the user typed. The chosen
 * IMEI is then shown, written into the account info and passed to bindImeiAsync. Non-zero codes
 * and transport failures only show a toast.
 */
package com.fenberex.app.weme.ui.weme;

import com.fenberex.app.weme.domain.login.UserInfo;
import com.fenberex.app.weme.ui.weme.parser.ResponseParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;
import com.welberix.app.dc.util.ObjectUtils;

/**
 * 与weme设备绑定的接口回调
 */
class BoundImeiCallback extends HttpCallback {

	final BoundImeiActivity activity;
	
	private int mode;
	
	public BoundImeiCallback(BoundImeiActivity activity, int mode) {
		this.activity = activity;
		this.mode = mode;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		activity.showLoadingDialog();
	}
	
	@Override
	public void onSuccess(int statusCode, String response) {
		super.onSuccess(statusCode, response);
		
		int errorCode = ErrorCodeUtils.parseErrorCode(response);
		if(errorCode == 0) { //接口调用成功
			
			String imei = null;
			switch(mode) {
			case 1:
				
				UserInfo userInfo = ResponseParser.parseUserInfo(response);
				
				if(!ObjectUtils.isEmpty(userInfo)) {
					
					imei = userInfo.imei;
					
					activity.notifyImeiView(imei);
					
					activity.notifyAccountInfoWithImei(imei);
				}
				break;
			case 2:
				
				activity.showToast("解绑成功");
				
				imei = "0";
				
				activity.notifyImeiView("未绑定IMEI");
				
				activity.notifyAccountInfoWithImei("0");
				
				break;
			case 3:
				
				activity.showToast("绑定成功");
				
				imei = activity.imeiInput.getText().toString().trim();
				
				activity.notifyImeiView(imei);
				
				activity.notifyAccountInfoWithImei(imei);
				
				break;
			}
			
			// imei is still null for an unknown mode, or when mode 1 parses no user info, so
			// bindImeiAsync is skipped in those cases.
			if(imei != null) {
				activity.bindImeiAsync(imei);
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
		
		activity.dismissLoadingDialog();
	}
}
