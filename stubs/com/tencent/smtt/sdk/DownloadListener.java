// Stand-in for Tencent TBS's com.tencent.smtt.sdk.DownloadListener (handed on to android.webkit).
package com.tencent.smtt.sdk;

public interface DownloadListener {
	void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength);
}
