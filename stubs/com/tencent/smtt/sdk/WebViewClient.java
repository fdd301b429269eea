// Stand-in for Tencent TBS's com.tencent.smtt.sdk.WebViewClient: called from the android.webkit client
// that the stand-in WebView installs.
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

public class WebViewClient {

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return false;
	}

	/** Like android.webkit: the page with the certificate error is not loaded. */
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		handler.cancel();
	}
}
