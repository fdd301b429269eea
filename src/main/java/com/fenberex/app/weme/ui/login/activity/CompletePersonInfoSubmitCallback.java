/*
 * Drives the screen during the profile-submit request. A loading dialog is shown in onStart and
 * dismissed in onFinish. The response code then chooses between closing the screen, a retry prompt
 * and a mapped error message.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.content.Intent;

import com.fenberex.app.weme.ui.splash.AdvertiseActivity;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;

/**
 * CompletePersonInfoActivity 提交资料的回调：成功后关闭；
 * 从登录界面打开时由 LoginActivity.onActivityResult 继续登录，微信绑定后进入首页
 */
class CompletePersonInfoSubmitCallback extends HttpCallback {

	final CompletePersonInfoActivity activity;

	CompletePersonInfoSubmitCallback(CompletePersonInfoActivity activity) {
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
		int code = ErrorCodeUtils.parseErrorCode(response);
		if (code == 0) {
			activity.showToast("主人,信息保存成功了哦");
			// Only when the screen was opened with the isWx extra set to true does success also
			// start AdvertiseActivity before finishing; otherwise the screen just closes.
			if (activity.getIntent().getBooleanExtra("isWx", false)) {
				activity.startActivity(new Intent(activity, AdvertiseActivity.class));
			}
			activity.finish();
		} else if (code == 1001) {
			ToastUtils.showShort(activity.getApplicationContext(), "主人,信息提交失败了,再试一下嘛");
		} else {
			activity.showToast(ErrorCodeUtils.getErrorMessage(code, response));
		}
	}

	@Override
	public void onFailure(int code, String response, Throwable error) {
		super.onFailure(code, response, error);
		// Transport failures ignore the server response and always show the message mapped from
		// code 11.
		ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(11, null));
	}

	@Override
	public void onFinish() {
		super.onFinish();
		activity.dismissLoadingDialog();
	}
}
