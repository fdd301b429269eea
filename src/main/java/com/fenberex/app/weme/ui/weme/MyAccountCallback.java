/*
 * Fills MyAccountActivity's account list from the server. The parsed list is filtered by the
 * activity and handed to the adapter, and then the account icons are shown from the activity's
 * accountMap. No loading dialog is used, because onStart and onFinish only call through to
 * HttpCallback.
 */
package com.fenberex.app.weme.ui.weme;

import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.fenberex.app.weme.ui.weme.parser.ResponseParser;
import com.welberix.app.dc.http.HttpCallback;

class MyAccountCallback extends HttpCallback {
	final MyAccountActivity activity;

	MyAccountCallback(MyAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(int statusCode, String responseBody) {
		super.onSuccess(statusCode, responseBody);
		int errorCode = ErrorCodeUtils.parseErrorCode(responseBody);
		if (errorCode == 0) {
			try {
			// The steps run in order: filtering works on the parsed list, and the adapter and
			// icons are updated after it. Any exception in this block is caught and ignored, which
			// skips the remaining steps without showing a message.
			activity.accountList = ResponseParser.parseMyAccountList(responseBody);
			activity.accountList = activity.filterAccounts(activity.accountList);
			activity.accountAdapter.setAccounts(activity.accountList);
			activity.showAccountIcons(activity.accountMap);
			} catch (Exception e) {
			}
		} else {
			ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(errorCode, responseBody));
		}
	}

	@Override
	public void onFailure(int statusCode, String responseBody, Throwable error) {
		super.onFailure(statusCode, responseBody, error);
		ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(11, null));
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}

}
