/*
 * Sends the recommended-app request and uses fastjson to parse its response into app lists or an
 * ad object, each read from the RESULT object. Sending and parsing are separate steps, so the
 * caller passes the response text it receives to a parse method.
 */
package com.fenberex.app.weme.more;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.domain.more.AdInfo;
import com.fenberex.app.weme.domain.more.AppInfo;
import com.welberix.app.dc.http.HttpCallback;

import java.util.List;

/**
 * 应用推荐与广告接口。应答 RESULT：appList（应用）、ad（横幅）、adCountDown（开屏广告）。
 * 解析读不出时返回 null。
 */
public class MoreApi
{
	public static void loadAppList(Context context, String accountID,
			String longitude, String latitude, HttpCallback callback)
	{
		// appKey is always Android, and the other three values follow in the same order as their
		// names.
		AccountApi.post(context, "loadAppList",
				new String[] { "appKey", "accountID", "longitude", "latitude" },
				new String[] { "Android", accountID, longitude, latitude },
				callback);
	}

	public static List<AppInfo> parseAppList(String response)
	{
		return parseList(response, "appList");
	}

	public static List<AppInfo> parseAdList(String response)
	{
		return parseList(response, "ad");
	}

	public static AdInfo parseAdInfo(String response)
	{
		try
		{
			return JSON.parseObject(response).getObject("RESULT", AdInfo.class);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	private static List<AppInfo> parseList(String response, String key)
	{
		try
		{
			// A missing RESULT or key raises NullPointerException, which the catch turns into
			// null; an empty array gives an empty list instead.
			return JSON.parseObject(response).getJSONObject("RESULT")
					.getJSONArray(key).toJavaList(AppInfo.class);
		}
		catch (Exception e)
		{
			return null;
		}
	}
}
