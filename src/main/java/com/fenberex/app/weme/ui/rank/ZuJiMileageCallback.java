/*
 * Loads the mileage total for ZuJiActivity's calendar. The loading dialog opens in onStart and
 * closes in onFinish. When the error code is zero, the parsed date and sum are passed to the
 * calendar only if both are non-empty. Other error codes change nothing and show no toast, while a
 * network failure shows a toast and dismisses the dialog early.
 */
package com.fenberex.app.weme.ui.rank;

import com.fenberex.app.weme.domain.rank.MileageInfo;
import com.fenberex.app.weme.ui.rank.parse.RankJsonParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;
import com.welberix.app.dc.util.ObjectUtils;

/**
 * 轨迹页面的行程回调
 * 
 *
 */
class ZuJiMileageCallback extends HttpCallback {

	final ZuJiActivity activity;
	
	ZuJiMileageCallback(ZuJiActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		// The dialog is shown before the superclass call, matching onFinish, which dismisses it
		// before its superclass call.
		activity.showLoadingDialog();
		super.onStart();
	}

	@Override
	public void onSuccess(int code, String response) {
		super.onSuccess(code, response);
		int errorCode = ErrorCodeUtils.parseErrorCode(response);
		if (errorCode == 0) {
			MileageInfo info = RankJsonParser.parseMileage(response);
			if (!ObjectUtils.isEmpty(info.getDateTime()) && !ObjectUtils.isEmpty(info.getSumMileage())) {
				activity.calendar.setMileage(info.getDateTime(), info.getSumMileage());
			}
		}
	}
	
	@Override
	public void onFailure(int statusCode, String responseString, Throwable throwable) {
		super.onFailure(statusCode, responseString, throwable);
		activity.dismissLoadingDialog();
		ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(11, null));
	}

	@Override
	public void onFinish() {
		activity.dismissLoadingDialog();
		super.onFinish();
	}

}
