/*
 * Builds and sends a signed request. The parallel name and value arrays are copied into
 * RequestParams. An uppercase hex MD5 signature is taken over the sorted name-value text, with
 * appKey and secret reset first, and is then added as "sign". The shared HttpClientManager sends
 * the request.
 */
package com.welberix.app.dc.http;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.http.NameValuePair;

public class ApiClient {
	protected static final String TAG = ApiClient.class.getSimpleName();
	protected static HttpClientManager client;

	/**
	 * 签名算法
	 * 
	 * @param params
	 * @return
	 */
	public static String sign(RequestParams params) {
		params.remove("appKey");
		params.remove("secret");
		// Both keys are always present in the hashed text, whatever the caller put in them.
		params.put("appKey", "");
		params.put("secret", "");
		String s = ApiClient.concatParams(params.getParamsMap());
		String sign = new String(org.apache.commons.codec.binary.Hex.encodeHex(DigestUtils.md5(s)))
				.toUpperCase();
		return sign;
	}

	/**
	 * 对参数进行拼接排序
	 * 
	 * @param pamMap
	 * @return
	 */
	public static String concatParams(Map<String, List<NameValuePair>> pamMap) {
		StringBuilder sBuilder = new StringBuilder();
		List<String> keys = new ArrayList<String>(pamMap.keySet());
		// Keys are sorted so the signature does not depend on insertion order; for example {b=2,
		// a=1} concatenates to "a1b2".
		Collections.sort(keys);
		for (String key : keys) {
			List<NameValuePair> nameValuePairs = pamMap.get(key);
			for (NameValuePair pair : nameValuePairs) {
				sBuilder.append(pair.getName()).append(pair.getValue());
			}
		}
		// The secret entry is removed from the passed map only after it has been added to the
		// string.
		pamMap.remove("secret");
		return sBuilder.toString();
	}


	/**
	 * 组装参数、计算签名并发送请求
	 * 
	 * @param context
	 * @param api
	 * @param pName
	 * @param pValue
	 * @param httpCallback
	 */
	public static void request(Context context, String api, String[] pName, String[] pValue, HttpCallback httpCallback) {
		client = HttpClientManager.getInstance(context);
		RequestParams params = new RequestParams();
		// pValue must be at least as long as pName, or the loop throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i <= pName.length - 1; i++) {
			params.put(pName[i], pValue[i]);
		}
		String sign = ApiClient.sign(params);
		// The sign is added after hashing, so it is not part of its own input.
		params.put("sign", sign);
		client.sendRequest(api, params, httpCallback);
	}
	
}
