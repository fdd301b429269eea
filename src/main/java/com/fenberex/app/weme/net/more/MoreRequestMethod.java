/*
 * Posts the recommended-app request through DCRequestMethod.doPost and uses fastjson to parse the
 * response's RESULT into an AppListInfo.
 */
package com.fenberex.app.weme.net.more;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.fenberex.app.weme.domain.more.AppListInfo;
import com.welberix.app.dc.http.DCRequestMethod;
import com.welberix.app.dc.http.DCStringHttpResponseListener;

/**
 * 应用推荐的请求。
 */
public class MoreRequestMethod {

	/**
	 * 推荐应用与广告
	 */
	public static void getOtherApp(Context context,String accountID,String longitude,String latitude,DCStringHttpResponseListener listener){
		final String SERVICE = "getOtherApp";
		String params[]={ "appKey", "accountID", "longitude", "latitude"};
		String values[]={ "Android", accountID, longitude, latitude};
		// The service name is added to a fixed base address, and names and values are paired by
		// position.
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}

	/**
	 * RESULT 中的应用列表与广告；读不出时返回 null
	 */
	public static AppListInfo getDetail(String content){
		try {
			// Any parse exception becomes null, so a malformed body and a missing result look the
			// same to callers.
			return JSON.parseObject(content).getObject("RESULT", AppListInfo.class);
		} catch (Exception e) {
			return null;
		}
	}
}
