/*
 * Static helpers that each post one form request through DCRequestMethod.doPost. Every method sets
 * a service name and builds key and value arrays matched by index, with appKey=Android first. The
 * service name is appended to the same base URL, and the listener receives the string response.
 */
package com.fenberex.app.weme.ui.login.net;

import android.content.Context;

import com.welberix.app.dc.http.DCRequestMethod;
import com.welberix.app.dc.http.DCStringHttpResponseListener;

/**
 * 注册流程的请求（设置资料、绑定IMEI、押金密码、重置密码）。
 */
public class RequestMethod {

	/**
	 * 按IMEI查询设备
	 */
	public static void getWelberixInfoByImei(Context context,String imei,DCStringHttpResponseListener listener){
		// The service name is also the last path segment of the request URL.
		final String SERVICE = "getWelberixInfoByImei";
		String params[]={ "appKey", "imei"};
		String values[]={ "Android", imei};
		// Each key is sent with the value at the same index, so the two arrays must stay the same
		// length and order.
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}

	/**
	 * 账户绑定设备
	 */
	public static void userBindAccountWelberix(Context context,String imei,String accountID,DCStringHttpResponseListener listener){
		final String SERVICE = "userBindAccountWelberix";
		String params[]={ "appKey", "imei", "accountID"};
		String values[]={ "Android", imei, accountID};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}

	/**
	 * 创建账户
	 */
	public static void addCustomAccount(Context context,String mobile,String nickName,String password,String verificationCode,DCStringHttpResponseListener listener){
		final String SERVICE = "addCustomAccount";
		String params[]={ "appKey", "mobile", "nickName", "password", "verificationCode"};
		String values[]={ "Android", mobile, nickName, password, verificationCode};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}

	/**
	 * 设置押金密码
	 */
	public static void setYaJinMima(Context context,String accountID,String imei,String password,DCStringHttpResponseListener listener){
		final String SERVICE = "setYaJinMima";
		String params[]={ "appKey", "accountID", "imei", "password"};
		String values[]={ "Android", accountID, imei, password};
		// accountID comes before imei in both arrays, the reverse of userBindAccountWelberix's
		// order.
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}

	/**
	 * 重置密码
	 */
	public static void resetUserPassword(Context context,String accountID,String password,DCStringHttpResponseListener listener){
		final String SERVICE = "resetUserPassword";
		String params[]={ "appKey", "accountID", "password"};
		String values[]={ "Android", accountID, password};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
}
