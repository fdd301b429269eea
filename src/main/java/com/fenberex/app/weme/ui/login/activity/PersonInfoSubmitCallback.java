/*
 * Reports the result of submitting personal info. On code 0 it takes the mobile and password from
 * this screen's own launch extras, adds the activity's accountId as newUserAccountID and opens
 * BindIMEIActivity with them. Code 1001 gets a retry toast, and any other code shows the server's
 * message.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.os.Bundle;

import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;
import com.welberix.app.dc.util.ObjectUtils;

class PersonInfoSubmitCallback extends HttpCallback {

	final PersonInfoActivity activity;
	
	PersonInfoSubmitCallback(PersonInfoActivity activity) {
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
			// getExtras() is dereferenced directly, so the launch intent must carry a bundle, such
			// as the one RegisterCallback builds.
			String mobile = activity.getIntent().getExtras().getString("mobile");
			String passWord = activity.getIntent().getExtras().getString("passWord");
			Bundle bundle = new Bundle();
			bundle.putString("mobile", mobile);
			bundle.putString("passWord", passWord);
			bundle.putString("newUserAccountID", activity.accountId);
			ObjectUtils.startActivity(activity, BindIMEIActivity.class,
					bundle);
		} else if (code == 1001) {
			ToastUtils.showShort(activity.getApplicationContext(),
					"主人,信息提交失败了,再试一下嘛");
		} else {
			activity.showToast(ErrorCodeUtils.getErrorMessage(code, response));
		}
	}

	@Override
	public void onFailure(int code, String response, Throwable error) {
		super.onFailure(code, response, error);
		ToastUtils.showShort(activity.getApplicationContext(),
				ErrorCodeUtils.getErrorMessage(11, null));
		activity.dismissLoadingDialog();
	}

	@Override
	public void onFinish() {
		super.onFinish();
		activity.dismissLoadingDialog();
	}
	
}
