/*
 * Single static call that posts the unionId, account type and nickname to createAccountId through
 * AccountApi.post, with keys and values paired by position.
 */
package com.fenberex.app.weme.ui.login.api;

import android.content.Context;

import com.fenberex.app.weme.account.AccountApi;
import com.welberix.app.dc.http.HttpCallback;

/**
 * 第三方（accountType 5 = 微信）账户登录时创建或取得账户，appKey = Android 在前。
 */
public class CreateAccountApi
{
	public static void createAccountId(Context context, String unionId,
			String accountType, String nickName, HttpCallback callback)
	{
		AccountApi.post(context, "createAccountId", new String[] { "appKey",
				"unionId", "accountType", "nickName" },
				new String[] { "Android", unionId, accountType, nickName },
				callback);
	}
}
