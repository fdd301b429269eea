/*
 * Passes a form request with parallel key and value arrays straight to ApiClient.request, with the
 * arguments unchanged.
 */
package com.welberix.app.dc.http;

import android.content.Context;

/**
 * Description 表单 POST 请求：参数加签名后发送，结果回到主线程的 listener
 * 
 */
public class DCRequestMethod {

	public static void doPost(Context context, String url, String[] keys, String[] values,
			DCStringHttpResponseListener listener) {
		ApiClient.request(context, url, keys, values, listener);
	}
}
