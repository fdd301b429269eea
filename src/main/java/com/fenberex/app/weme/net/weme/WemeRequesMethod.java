/*
 * Forwards the user-profile and unread-message-count requests to the same-named AccountApi
 * methods. The context, account ID and listener are passed through as given, so calling either
 * class gives the same request.
 */
package com.fenberex.app.weme.net.weme;

import android.content.Context;

import com.fenberex.app.weme.account.AccountApi;
import com.welberix.app.dc.http.DCStringHttpResponseListener;

/**
 * 用户资料与消息数的请求，与 AccountApi 的同名请求相同。
 */
public class WemeRequesMethod {

	/**
	 * 用户资料
	 */
	public static void getUserInfo(Context context,String accountID,DCStringHttpResponseListener listener){
		AccountApi.getUserInfo(context, accountID, listener);
	}

	/**
	 * 未读消息数
	 */
	public static void countNewMessageCentre(Context context,String accountID,DCStringHttpResponseListener listener){
		AccountApi.countNewMessageCentre(context, accountID, listener);
	}
}
