package com.fenberex.app.weme.net.weme;

import android.content.Context;

import com.welberix.app.dc.http.DCRequestMethod;
import com.welberix.app.dc.http.DCStringHttpResponseListener;

/**
 * 用户资料与消息数的请求。
 */
public class WemeRequesMethod {

	/**
	 * 用户资料
	 */
	public static void getUserInfo(Context context,String accountID,DCStringHttpResponseListener listener){
		final String SERVICE = "getUserInfo";
		String params[]={ "appKey", "accountID"};
		String values[]={ "Android", accountID};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}

	/**
	 * 未读消息数
	 */
	public static void countNewMessageCentre(Context context,String accountID,DCStringHttpResponseListener listener){
		final String SERVICE = "countNewMessageCentre";
		String params[]={ "appKey", "accountID"};
		String values[]={ "Android", accountID};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
}
