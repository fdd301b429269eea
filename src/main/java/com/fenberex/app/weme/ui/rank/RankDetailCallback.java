/*
 * Handles the reply to a rank list request for RankDetailActivity. Each success or failure first
 * removes the progress dialog and ends the refresh. When the error code is zero and the parsed
 * list is non-empty, the list is shown and cached under the activity's current position. Other
 * codes and network failures show a toast. onFinish also ends the refresh and dismisses the
 * loading dialog, so both are closed on any path.
 */
package com.fenberex.app.weme.ui.rank;

import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.rank.RankListDao;
import com.fenberex.app.weme.domain.rank.RankListInfo;
import com.fenberex.app.weme.ui.rank.parse.RankJsonParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;
import com.welberix.app.dc.util.ObjectUtils;

/**
 * 拉取排行榜单回调
 * 
 * 
 */
class RankDetailCallback extends HttpCallback {

	final RankDetailActivity activity;
	
	RankDetailCallback(RankDetailActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(int code, String response) {
		super.onSuccess(code, response);
		activity.removeProgressDialog();
		activity.scrollView.onRefreshComplete();
		int errorCode = ErrorCodeUtils.parseErrorCode(response);
		if (errorCode == 0) {
			RankListInfo rankInfo = RankJsonParser.parseRankList(response);
			// An empty parse result shows nothing, caches nothing and raises no toast, so the list
			// already on screen stays.
			if (!ObjectUtils.isEmpty(rankInfo)) {
				activity.showRankList(rankInfo);
				// 本地缓存
				RankListDao dao=new RankListDao(activity);
				String nowuserid = App.getInstance().getUserInfo().accountID;
				dao.saveRankList(rankInfo, nowuserid, activity.position);
			}
		} else {
			ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(errorCode, response));
		}
	}
	
	@Override
	public void onFailure(int statusCode, String responseString, Throwable throwable) {
		super.onFailure(statusCode, responseString, throwable);
		activity.removeProgressDialog();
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
