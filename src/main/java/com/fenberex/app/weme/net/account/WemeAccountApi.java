package com.fenberex.app.weme.net.account;

import android.content.Context;

import com.welberix.app.dc.http.ApiClient;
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
		ApiClient.request(context,
				"http://service.example/WeMe/bindAccountWelberix", new String[] {
						"appKey", "imei", "accountID" }, new String[] { "Android",
						imei, accountID }, callback);
	}

	// 解除绑定
	public static void disconnectAccount(Context context, String accountID,
			HttpCallback callback)
	{
		ApiClient.request(context,
				"http://service.example/WeMe/disconnectAccount", new String[] {
						"appKey", "accountID" }, new String[] { "Android",
						accountID }, callback);
	}
}
