/*
 * Copies a plain map into RequestParams so that ApiClient's concatenation can be reused, then
 * hashes the result.
 */
package com.fenberex.app.weme.utils;

import com.welberix.app.dc.http.ApiClient;
import com.welberix.app.dc.http.RequestParams;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 网页地址的签名：参数按名称排序后依次拼接名称与值，取MD5的大写十六进制，与接口请求的签名（ApiClient.sign）同法。
 */
public class UrlSignUtils {

	public static String sign(Map<String, String> params) {
		RequestParams requestParams = new RequestParams();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			// RequestParams.put drops null keys and values, so those entries leave the signature
			// unchanged.
			requestParams.put(entry.getKey(), entry.getValue());
		}
		String s = ApiClient.concatParams(requestParams.getParamsMap());
		return new String(Hex.encodeHex(DigestUtils.md5(s))).toUpperCase();
	}

	/** 加上appKey与secret后签名 */
	public static String sign(Map<String, String> params, String appKey, String secret) {
		// Copied so the caller's map stays untouched; appKey and secret replace any entries with
		// those names.
		Map<String, String> all = new HashMap<String, String>(params);
		all.put("appKey", appKey);
		all.put("secret", secret);
		return sign(all);
	}
}
