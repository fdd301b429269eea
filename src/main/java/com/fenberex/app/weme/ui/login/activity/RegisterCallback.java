/*
 * Handles both registration requests, and type chooses between them: type 1 is the SMS code
 * request and type 2 is the registration itself. A code-0 reply to type 1 starts the countdown it
 * shares with RegisterCountdownHandler through activity.mode. A code-0 reply to type 2 opens
 * PersonInfoActivity with the new account ID, phone number and typed password.
 * PersonInfoSubmitCallback later reads mobile and passWord from that bundle.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.os.Bundle;

import com.fenberex.app.weme.domain.weme.MyDetailInfo;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;
import com.welberix.app.dc.util.ObjectUtils;

public class RegisterCallback extends HttpCallback {

	final LoginRegisterActivity activity;
	
	/**
	 * Only 1 and 2 act on success; any type still gets the error toasts.
	 */
	int type;
	
	public RegisterCallback(LoginRegisterActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}
	
	@Override
	public void onStart() {
		activity.showLoadingDialog();
	}

	@Override
	public void onSuccess(int statusCode, String response) {
		super.onSuccess(statusCode, response);
		int code = ErrorCodeUtils.parseErrorCode(response);
		if (code == 0) {
			switch (type) {
			case 1:
				startCountdown();
				break;
			case 2:
				MyDetailInfo detailInfo = com.fenberex.app.weme.ui.weme.parser.ResponseParser
						.parseMyDetailInfo(response);
				Bundle bundle = new Bundle();
				// detailInfo is dereferenced without a null check, so the registration reply must
				// parse.
				bundle.putString("accountID", detailInfo.accountID);
				bundle.putString("mobile", activity.phoneNumber);
				bundle.putString("passWord", activity.passwordEdit.getText().toString());
				ObjectUtils.startActivity(activity, PersonInfoActivity.class, bundle, true);
				activity.showToast("注册成功");
				break;
			default:
				break;
			}
		} else if (1001 == code) {
			ToastUtils.showShort(activity.getApplicationContext(),
					"验证码错误");
		} else {
			activity.showToast(ErrorCodeUtils.getErrorMessage(code, response));
		}
	}

	@Override
	public void onFailure(int statusCode, String response, Throwable error) {
		super.onFailure(statusCode, response, error);
		// Only the code request locks nextButton, so only type 1 unlocks it after a failure.
		if (type == 1) {
			activity.nextButton.setClickable(true);
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
		activity.dismissLoadingDialog();
	}
	
	private void startCountdown() {
		ToastUtils.showShort(activity.getApplicationContext(),
				"验证码已发送");
		activity.nextButton.setClickable(false);
		// A mode above 0 means a countdown is still running, so no second one starts.
		// dispatchMessage runs the first tick at once on this thread instead of after a delay.
		if (activity.mode <= 0) {
			activity.mode = 60;
			activity.handler.dispatchMessage(activity.handler
					.obtainMessage(0));
		} else {
			activity.showToast("重新获取短信倒计时之中,请稍后~~");
		}
	}
	
}
