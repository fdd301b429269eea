/*
 * Fills ZuJiActivity's city list from the footprint city reply. When the error code is zero, the
 * parsed cities go to the adapter and the list is resized to fit its content. Non-zero codes are
 * ignored without a message, only a network failure shows a toast, and no dialog or refresh state
 * is touched.
 */
package com.fenberex.app.weme.ui.rank;

import com.fenberex.app.weme.domain.rank.RankCityInfo;
import com.fenberex.app.weme.ui.rank.listutil.ListHeightUtil;
import com.fenberex.app.weme.ui.rank.parse.RankJsonParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;

import java.util.List;

/**
 * 拉取足迹城市列表回调
 * 
 *
 */
class ZuJiCityCallback extends HttpCallback {

	final ZuJiActivity activity;
	
	ZuJiCityCallback(ZuJiActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSuccess(int code, String response) {
		super.onSuccess(code, response);
		int errorCode = ErrorCodeUtils.parseErrorCode(response);
		if (errorCode == 0) {
			List<RankCityInfo> list = RankJsonParser.parseCityList(response);
			activity.cityAdapter.setCities(list);
			// 按内容设置列表高度
			ListHeightUtil.fitHeightToContent(activity.cityList);
		}
	}
	
	@Override
	public void onFailure(int statusCode, String responseString, Throwable throwable) {
		super.onFailure(statusCode, responseString, throwable);
		ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(11, null));
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}

}
