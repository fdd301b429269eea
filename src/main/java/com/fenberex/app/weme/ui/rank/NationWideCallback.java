/*
 * Handles the reply to the nation-wide rank request. When the error code is zero, it parses the
 * body into the activity's detailInfo field, shows it and caches it for the current account. A
 * non-zero code or a network failure shows a toast instead. Unlike MonthWideCallback, onFinish
 * here only closes the loading dialog, and the refresh is ended in onSuccess and onFailure.
 */
package com.fenberex.app.weme.ui.rank;

import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.rank.NationAndMonthDetailDao;
import com.fenberex.app.weme.ui.rank.parse.RankJsonParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;

/**
 * 拉取全国总信息回调
 * 
 *
 */
class NationWideCallback extends HttpCallback {

	final NationWideActivity activity;
	
	NationWideCallback(NationWideActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onSuccess(int code, String response) {
		super.onSuccess(code, response);
		activity.scrollView.onRefreshComplete();
		int errorCode = ErrorCodeUtils.parseErrorCode(response);
		if (errorCode == 0) {
			// The parse result is written straight into activity.detailInfo, so a null result also
			// overwrites whatever the activity held before.
			activity.detailInfo = RankJsonParser.parseNationAndMonthDetail(response);
			if(activity.detailInfo==null){
				ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(errorCode, response));
				return;
			}
			activity.showRankInfo(activity.detailInfo);
			// 本地缓存
			NationAndMonthDetailDao dao=new NationAndMonthDetailDao(activity);
			String nowuserid = App.getInstance().getUserInfo().accountID;
			// Kind 1 is used here, while the month-wide callback saves with 2.
			dao.saveDetail(activity.detailInfo, nowuserid, 1);
		} else {
			ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(errorCode, response));
		}
	}
	
	@Override
	public void onFailure(int statusCode, String responseString, Throwable throwable) {
		super.onFailure(statusCode, responseString, throwable);
		activity.scrollView.onRefreshComplete();
		ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(11, null));
	}

	@Override
	public void onFinish() {
		super.onFinish();
		activity.dismissLoadingDialog();
	}

}
