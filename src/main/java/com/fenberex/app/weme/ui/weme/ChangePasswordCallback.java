/*
 * Handles the result of a password-change request from ChangePwdActivity. A loading dialog is
 * shown while the request runs. Error code 0 shows a confirmation toast and logs the user out
 * through WemeUtils. Any other code shows the message ErrorCodeUtils maps it to.
 */
package com.fenberex.app.weme.ui.weme;

import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.fenberex.app.weme.utils.WemeUtils;
import com.welberix.app.dc.http.HttpCallback;

/**
 * 修改密码接口回调
 */
class ChangePasswordCallback extends HttpCallback {

	final ChangePwdActivity activity;
	
	ChangePasswordCallback(ChangePwdActivity activity) {
		this.activity = activity;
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
			
			ToastUtils.showShort(activity.getApplicationContext(), "密码修改成功");
			
			// Logout comes after the toast and uses the activity as its context, so the session
			// ends right after the new password is accepted.
			WemeUtils.logout(activity);			
		}
		else { //接口调用错误
			
			ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(
					errorCode, response));
		}
	}
	
	@Override
	public void onFailure(int statusCode, String response, Throwable throwable) {
		super.onFailure(statusCode, response, throwable);
		
		activity.dismissLoadingDialog();
		
		// Transport failures have no usable body, so the generic message for code 11 is shown with
		// a null response.
		ToastUtils.showShort(activity.getApplicationContext(), 
				ErrorCodeUtils.getErrorMessage(11, null));
		
	}
	
	@Override
	public void onFinish() {
		super.onFinish();
		
		activity.dismissLoadingDialog();
	}
}
