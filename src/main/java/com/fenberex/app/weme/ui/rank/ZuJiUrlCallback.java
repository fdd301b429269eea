/*
 * Loads the recent-city and current-hotspot pages into ZuJiActivity's two WebViews. When the error
 * code is zero, the reply is parsed into an array: the first entry is appended as the city page's
 * parameter and the second as the hot page's parameter. Each page loads only when its entry is
 * non-empty. Non-zero codes do nothing, and network failures show a toast.
 */
package com.fenberex.app.weme.ui.rank;

import com.fenberex.app.weme.ui.rank.parse.RankJsonParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;
import com.welberix.app.dc.util.StringUtils;

/**
 * 获取最近城市和当前热点的嵌入地址
 * 
 *
 */
class ZuJiUrlCallback extends HttpCallback {

	final ZuJiActivity activity;
	
	ZuJiUrlCallback(ZuJiActivity activity) {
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
		int errorCode = ErrorCodeUtils.parseErrorCode(response);
		if (errorCode == 0) {
			// Index 0 feeds cityWebView and index 1 feeds hotWebView, so the parsed array must
			// hold at least two entries.
			String urlArr[] = RankJsonParser.parseCityCodes(response);
			if (!StringUtils.isEmpty(urlArr[0])) {
				activity.cityWebView.loadUrl("http://data.example/showData/city.html?param=" + urlArr[0]);
			}
			if (!StringUtils.isEmpty(urlArr[1])) {
				activity.hotWebView.loadUrl("http://data.example/showData/hot.html?param=" + urlArr[1]);
			}
		}
	}
	
	@Override
	public void onFailure(int statusCode, String responseString, Throwable throwable) {
		super.onFailure(statusCode, responseString, throwable);
		ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(11, null));
	}

}
