/*
 * Static wrappers that post to family-connection services through AccountApi.post. Each builds
 * parallel key and value arrays whose first pair is appKey=Android, and the callback receives the
 * response.
 */
package com.fenberex.app.weme.ui.login.api;

import android.content.Context;

import com.fenberex.app.weme.account.AccountApi;
import com.welberix.app.dc.http.HttpCallback;

/**
 * 亲情联网接口（手机与设备的关联），appKey = Android 在前。
 */
public class ConnectApi
{
	// 是否已联网
	public static void isConnect(Context context, String receiveAccount,
			String phoneImei, HttpCallback callback)
	{
		// Keys and values are matched by position, so a new parameter must go at the same index in
		// both arrays.
		AccountApi.post(context, "isConnect", new String[] { "appKey", "receiveAccount",
				"phoneImei" }, new String[] { "Android", receiveAccount,
				phoneImei }, callback);
	}

	// 扫码申请联网
	public static void applyConnScan(Context context, String receiveAccount,
			String phoneImei, HttpCallback callback)
	{
		AccountApi.post(context, "applyConnScan", new String[] { "appKey",
				"receiveAccount", "phoneImei" }, new String[] { "Android",
				receiveAccount, phoneImei }, callback);
	}

	// 申请联网
	public static void applyConnectSendWeibo(Context context,
			String receiveAccount, String accountType, String phoneImei,
			String phoneNickName, HttpCallback callback)
	{
		AccountApi.post(context, "applyConnectSendWeibo", new String[] { "appKey",
				"receiveAccount", "accountType", "phoneImei", "phoneNickName" },
				new String[] { "Android", receiveAccount, accountType, phoneImei,
						phoneNickName }, callback);
	}

	// 联网消息
	public static void getConnMessages(Context context, String phoneImei,
			String receiveAccount, HttpCallback callback)
	{
		// Here phoneImei comes before receiveAccount, the reverse of the other calls; the values
		// array follows the same order.
		AccountApi.post(context, "getConnMessages", new String[] { "appKey", "phoneImei",
				"receiveAccount" }, new String[] { "Android", phoneImei,
				receiveAccount }, callback);
	}
}
