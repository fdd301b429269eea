/*
 * Turns the travel list reply into ZuJiActivity's day-grouped list. When the error code is zero
 * and the list is non-empty, the list is grouped by day, handed to the adapter and fully expanded.
 * When saveFlag is false, the raw list is also stored on a TravelSaveThread. An empty list, a
 * non-zero code and a network failure each show a toast. The activity's dayGroups field carries
 * the grouping from groupTravelByDay to the adapter.
 */
package com.fenberex.app.weme.ui.rank;

import com.fenberex.app.weme.domain.weme.TravelInfo;
import com.fenberex.app.weme.ui.weme.parser.ResponseParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;
import com.welberix.app.dc.util.ObjectUtils;

import java.util.List;

/**
 * 轨迹页面的路程回调
 * 
 * 
 */
class ZuJiTravelCallback extends HttpCallback {

	final ZuJiActivity activity;
	private Boolean saveFlag = false;	// 为true时只展示数据，不另行缓存
	
	/**
	 * With save true, the groups are replaced and nothing is stored; with false, they are replaced
	 * too (the cached days shown before are not kept twice) and the list is cached.
	 */
	public ZuJiTravelCallback(ZuJiActivity activity, Boolean save) {
		this.activity = activity;
		this.saveFlag = save;
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(int code, String response) {
		super.onSuccess(code, response);
		int errorCode = ErrorCodeUtils.parseErrorCode(response);
		if(errorCode == 0) {
			List<TravelInfo> travelList = ResponseParser.parseTravelList(response);
			if (ObjectUtils.isEmpty(travelList)) {
				ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(errorCode, response));
			} else {
				// This must run before setDayGroups, which reads the activity.dayGroups field that
				// this call fills.
				activity.groupTravelByDay(travelList);
				if (saveFlag) {
					activity.travelAdapter.setDayGroups(activity.dayGroups);
				} else {
					activity.travelAdapter.setDayGroups(activity.dayGroups);
					// 将拉取的数据缓存
					new TravelSaveThread(this, travelList).start();
				}
				// 展开全部
				activity.expandAllGroups();
			}
		} else {
			ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(errorCode, response));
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
