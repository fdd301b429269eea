/*
 * Wraps an avatar upload request with a loading dialog and toasts. onSuccess parses the error code
 * from the response body: code 0 clears App.initialized and sets bit 1 of the shared App counter,
 * and any other code shows a failure toast. onFinish hides the dialog again.
 */
package com.fenberex.app.weme.ui.login.activity;

import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.welberix.app.dc.http.HttpCallback;

public class AvatarUploadCallback extends HttpCallback {

	final BaseActivity activity;
	
	public AvatarUploadCallback(BaseActivity activity) {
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
			App.initialized = false;
			activity.showToast("主人,头像设置成功了哦");
			// OR with 1 sets only the lowest bit and keeps the others, so for example a counter of
			// 4 becomes 5, and a second success leaves 5 unchanged.
			App.getInstance().counter=App.getInstance().counter|1;
		} else {
			activity.showToast("主人,头像设置失败了哦");
		}
	}

	@Override
	public void onFailure(int statusCode, String response, Throwable error) {
		super.onFailure(statusCode, response, error);
		activity.dismissLoadingDialog();
		activity.showToast("主人,头像设置失败哦,再试一下吧");
	}

	@Override
	public void onFinish() {
		super.onFinish();
		activity.dismissLoadingDialog();
	}
	
}
