/*
 * Sends one form-encoded POST through HttpURLConnection and reports start, then success or
 * failure, then finish to the handler. Headers passed to setHeaders are copied, and request
 * threads read them under the same lock. serverUrl can redirect the host. Only status 200 counts
 * as success, and success is delivered only to an HttpCallback.
 */
package com.welberix.app.dc.http;

import com.welberix.app.dc.global.DCAppException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

/**
 * Description 执行表单 POST 请求（在工作线程中），并把开始、结果和结束发给响应处理器
 * 
 */
public class RequestExecutor {
	/** 系统属性：设置后（如 http://127.0.0.1:40123）请求发往此地址，路径和参数不变 */
	public static final String SERVER_PROPERTY = "weme.server";

	private Map<String, String> headers = new HashMap<String, String>();

	synchronized void setHeaders(Map<String, String> headers) {
		// Replaces the map with a copy instead of changing it, so a request that already holds the
		// old map keeps seeing a fixed set.
		this.headers = headers == null ? new HashMap<String, String>() : new HashMap<String, String>(headers);
	}

	public void executeRequest(String url, RequestParams params, ResponseHandler responseHandler) {
		responseHandler.sendStart();
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(serverUrl(url)).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			Map<String, String> deviceInfo;
			synchronized (this) {
				deviceInfo = headers;
			}
			for (Map.Entry<String, String> header : deviceInfo.entrySet()) {
				if (header.getKey() != null && header.getValue() != null) {
					// Values are URL-encoded as UTF-8, so a space becomes + and non-ASCII text
					// becomes %XX bytes.
					conn.setRequestProperty(header.getKey(), URLEncoder.encode(header.getValue(), "UTF-8"));
				}
			}
			OutputStream out = conn.getOutputStream();
			out.write(encode(params).getBytes("UTF-8"));
			out.close();
			int statusCode = conn.getResponseCode();
			// A status of 400 or above reads the error stream instead; that stream may be null,
			// and then the body reads as empty text.
			String content = read(statusCode < 400 ? conn.getInputStream() : conn.getErrorStream());
			if (statusCode == HttpURLConnection.HTTP_OK) {
				if (responseHandler instanceof HttpCallback) {
					((HttpCallback) responseHandler).sendSuccess(statusCode, content);
				}
			} else {
				// Any other status, including other 2xx and 3xx codes, fails with the body and an
				// exception naming the code.
				responseHandler.sendFailure(statusCode, content, new DCAppException("HTTP " + statusCode));
			}
		} catch (Exception e) {
			// Any thrown exception, such as a timeout or a bad URL, is reported as status 900 with
			// its text.
			responseHandler.sendFailure(900, e.toString(), e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
			// Runs on every path, after the connection is closed.
			responseHandler.sendFinish();
		}
	}

	/**
	 * url with its scheme, host and port replaced by the system property weme.server when that is
	 * set; url itself otherwise.
	 */
	public static String serverUrl(String url) {
		String server = System.getProperty(SERVER_PROPERTY);
		if (server == null || server.length() == 0) {
			return url;
		}
		try {
			// Drops the server's trailing slashes and appends the url's path plus query. A server
			// ending in "/" and a url file part "/api/list?page=2" therefore join with a single
			// slash.
			return server.replaceAll("/+$", "") + new URL(url).getFile();
		} catch (Exception e) {
			return url;
		}
	}

	private static String encode(RequestParams params) throws Exception {
		StringBuilder body = new StringBuilder();
		if (params != null) {
			for (List<NameValuePair> pairs : params.getParamsMap().values()) {
				for (NameValuePair pair : pairs) {
					if (body.length() > 0) {
						body.append('&');
					}
					body.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
							.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
				}
			}
		}
		return body.toString();
	}

	private static String read(InputStream in) throws Exception {
		if (in == null) {
			return "";
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		// Decoded as UTF-8 whatever charset the response declares.
		return bytes.toString("UTF-8");
	}
}
