/*
 * Handles the reply to the month-wide rank request for a MonthWideActivity. When the error code is
 * zero, it parses the body, shows the result on the activity and caches it for the current
 * account. Otherwise it shows the error message as a toast. Each callback ends the pull-to-refresh
 * of the activity's scroll view, and onFinish also closes the loading dialog, so the activity is
 * expected to have started both before sending the request.
 */
package com.fenberex.app.weme.ui.rank;

import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.rank.NationAndMonthDetailDao;
import com.fenberex.app.weme.domain.rank.NationAndMonthDetailInfo;
import com.fenberex.app.weme.ui.rank.parse.RankJsonParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;

/**
 * 查询当月全国总信息回调拉取全国总信息列表回调
 * 
 *
 */
public class MonthWideCallback extends HttpCallback {

	final MonthWideActivity activity;
	
	public MonthWideCallback(MonthWideActivity activity) {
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
		// The refresh ends before parsing, so the spinner stops even when the body carries an
		// error code or nothing to show.
		activity.scrollView.onRefreshComplete();
		int errorCode = ErrorCodeUtils.parseErrorCode(response);
		if (errorCode == 0) {
			NationAndMonthDetailInfo monthDetailInfo = RankJsonParser.parseNationAndMonthDetail(response);
			if(monthDetailInfo==null){
				ToastUtils.showShort(activity.getApplicationContext(), "暂无新数据");
				return;
			}
			activity.showRankInfo(monthDetailInfo);
			NationAndMonthDetailDao dao=new NationAndMonthDetailDao(activity);
			String nowuserid = App.getInstance().getUserInfo().accountID;
			// This saves with kind 2, while NationWideCallback saves through the same dao with 1
			// instead.
			dao.saveDetail(monthDetailInfo, nowuserid, 2);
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
		activity.scrollView.onRefreshComplete();
		activity.dismissLoadingDialog();
	}

}
