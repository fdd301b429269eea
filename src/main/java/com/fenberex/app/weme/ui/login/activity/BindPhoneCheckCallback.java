/*
 * Handles the reply to the phone-check request on BindPhoneActivity. Code 0 starts the code
 * countdown and 18059 opens the rebind dialog. Codes 18922 and 18061 show fixed toasts, and any
 * other code toasts the raw body. The loading dialog opens on start and closes on finish.
 */
package com.fenberex.app.weme.ui.login.activity;

import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;

class BindPhoneCheckCallback extends HttpCallback {
	final BindPhoneActivity activity;

	BindPhoneCheckCallback(BindPhoneActivity bindphoneactivity) {
		activity = bindphoneactivity;
	}
	@Override
	public void onStart() {
		activity.showLoadingDialog();
	}

	@Override
	public void onSuccess(int code, String content) {
		super.onSuccess(code, content);
		int errorCode = ErrorCodeUtils.parseErrorCode(content);
		if (errorCode == 0) {
			activity.startCountdown();
		} else if(errorCode == 18059){
			   activity.showRebindDialog();
		} else if(errorCode == 18922){
			   activity.showToast("已绑定三方用户");
		} else if(errorCode == 18061){
			   activity.showToast("这个用户不存在");
		} else {
			activity.showToast(content);
		}
	}

	@Override
	public void onFailure(int code, String content, Throwable throwable) {
		// Failures toast the raw content string for the long duration.
		ToastUtils.showLong(activity.getApplicationContext(), content);
	}

	@Override
	public void onFinish() {
		activity.dismissLoadingDialog();
	}
}
