/*
 * Sends the device-binding and unbinding calls through AccountApi.post, one with a name and value
 * array pair and one with accountID alone.
 */
package com.fenberex.app.weme.net.account;

import android.content.Context;

import com.fenberex.app.weme.account.AccountApi;
import com.welberix.app.dc.http.HttpCallback;

/**
 * 设备与账户的绑定，appKey = Android 在前。头像上传见 account.AccountApi.uploadHeadImage。
 */
public class WemeAccountApi
{
	// 绑定设备
	public static void bindAccountWelberix(Context context, String imei,
			String accountID, HttpCallback callback)
	{
		// imei sits second in both arrays, matching its name by position.
		AccountApi.post(context, "bindAccountWelberix", new String[] { "appKey",
				"imei", "accountID" }, new String[] { "Android", imei, accountID },
				callback);
	}

	// 解除绑定
	public static void disconnectAccount(Context context, String accountID,
			HttpCallback callback)
	{
		AccountApi.post(context, "disconnectAccount", accountID, callback);
	}
}
