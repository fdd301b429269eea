package com.welberix.app.dc.http;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Description 请求参数，一个参数名对应其值；值为 null 的参数不发送
 * 
 */
public class RequestParams {
	private final Map<String, List<NameValuePair>> paramsMap = new LinkedHashMap<String, List<NameValuePair>>();

	public void put(String key, String value) {
		if (key != null && value != null) {
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			pairs.add(new BasicNameValuePair(key, value));
			paramsMap.put(key, pairs);
		}
	}

	public void remove(String key) {
		paramsMap.remove(key);
	}

	/**
	 * The map itself, not a copy: what is removed from it is not sent.
	 */
	public Map<String, List<NameValuePair>> getParamsMap() {
		return paramsMap;
	}
}
