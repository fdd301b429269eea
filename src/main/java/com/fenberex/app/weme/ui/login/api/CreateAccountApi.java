package com.fenberex.app.weme.ui.login.api;

import android.content.Context;

import com.welberix.app.dc.http.ApiClient;
import com.welberix.app.dc.http.HttpCallback;

/**
 * 第三方（accountType 5 = 微信）账户登录时创建或取得账户，appKey = Android 在前。
 */
public class CreateAccountApi
{
	public static void createAccountId(Context context, String unionId,
			String accountType, String nickName, HttpCallback callback)
	{
		ApiClient.request(context,
				"http://service.example/WeMe/createAccountId", new String[] {
						"appKey", "unionId", "accountType", "nickName" },
				new String[] { "Android", unionId, accountType, nickName },
				callback);
	}
}
