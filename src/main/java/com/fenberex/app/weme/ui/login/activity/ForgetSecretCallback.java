/*
 * Handles both server replies of the password-reset screen, and the step field chooses between
 * them: step 0 is the verification-code request and step 1 is the password reset. A successful
 * code request sets the activity's countdownSeconds to 60, locks submitButton and posts the first
 * tick to activity.handler one second later. ForgetSecretCountdownHandler then runs the countdown
 * from that tick.
 */
package com.fenberex.app.weme.ui.login.activity;

import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;

class ForgetSecretCallback extends HttpCallback {

	final LoginForgetSecretActivity activity;
	
	/**
	 * This class never changes it, so it stays 0 unless the activity sets it before the reset
	 * request.
	 */
	int step = 0;
	
	ForgetSecretCallback(LoginForgetSecretActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		activity.showLoadingDialog();
	}

	@Override
	public void onSuccess(int statusCode, String response) {
		int code = ErrorCodeUtils.parseErrorCode(response);// code为0时,大部分情况都是成功执行了
		switch (step) {
		case 0:
			if (code == 0) {
				// 验证码发送成功,开启button倒计时
				ToastUtils.showShort(activity.getApplicationContext(),
						"验证码已发送");
				activity.countdownSeconds = 60;
				// Stops a second code request while the countdown runs; the handler makes the
				// button clickable again when the count reaches 0.
				activity.submitButton.setClickable(false);
				activity.handler.sendMessageDelayed(
						activity.handler.obtainMessage(0), 1000);
			} else if (1023 == code) {
				// 手机号不合法
				ToastUtils.showShort(activity.getApplicationContext(),
						"手机号不合法");
			} else if (1025 == code) {
				// 服务器错误
				ToastUtils.showShort(activity.getApplicationContext(),
						"服务器开小差了");
			} else if (1001 == code) {
				// 用户不存在
				ToastUtils.showShort(activity.getApplicationContext(), "用户不存在");
			} else {
				ToastUtils.showShort(activity.getApplicationContext(),
						ErrorCodeUtils.getErrorMessage(code, response));
			}
			break;
		case 1:
			if (code == 0) {
				// 密码重置成功
				ToastUtils.showShort(activity.getApplicationContext(),
						"设置密码成功");
				// Only an accepted new password closes the screen; every other code keeps the user
				// on it to retry.
				activity.finish();
			} else if (18913 == code) {
				// 验证码无效
				ToastUtils.showShort(activity.getApplicationContext(),
						"验证码无效");
			} else if (1025 == code) {
				// 服务器错误
				ToastUtils.showShort(activity.getApplicationContext(),
						"服务器开小差了");
			} else if (1001 == code) {
				// 验证码错误
				ToastUtils.showShort(activity.getApplicationContext(), "验证码错误");
			} else {
				ToastUtils.showShort(activity.getApplicationContext(),
						ErrorCodeUtils.getErrorMessage(code, response));
			}
			break;

		default:
			break;
		}

	}

	@Override
	public void onFailure(int code, String response, Throwable error) {
		if (step == 0) {
			// Only the code request locked the button, so only a step 0 failure unlocks it.
			activity.submitButton.setClickable(true);
		}
		ToastUtils.showShort(activity.getApplicationContext(),
				ErrorCodeUtils.getErrorMessage(11, null));
	}

	@Override
	public void onFinish() {
		activity.dismissLoadingDialog();
	}

}
