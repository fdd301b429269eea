package com.fenberex.app.weme.ui.login.activity;

import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.LogUtils;
import com.welberix.app.dc.http.HttpCallback;

/**
 * The whole raw response is toasted before the code is checked. A non-zero code also shows a fixed
 * message and skips onUnbindSuccess.
 */
class BindPhoneCallback extends HttpCallback {

	final BindPhoneActivity activity;

	BindPhoneCallback(BindPhoneActivity bindphoneactivity) {
		activity = bindphoneactivity;
	}

	@Override
	public void onSuccess(int code, String content) {
		LogUtils.log(content);
		activity.showToast(content);//content为整个数据包
		if (ErrorCodeUtils.parseErrorCode(content) == 0) {
			   BindPhoneActivity.dispatchUnbindSuccess(activity, content);
		} else {
			LogUtils.log(content);
			activity.showToast("\u7F51\u7EDC\u4E0D\u7ED9\u529B\u554A");
		}
	}

	@Override
	public void onFailure(int code, String content, Throwable throwable) {
		ToastUtils.showLong(activity.getApplicationContext(),throwable.getMessage());
	}
}
