/*
 * Makes WebActivity's WebView load each requested link itself, by calling loadUrl on it and
 * returning false.
 */
package com.fenberex.app.weme.ui.rank;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 在当前WebView内加载链接
 * 
 *
 */
class WebPageClient extends WebViewClient {

	final WebActivity activity;
	
	WebPageClient(WebActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return false;
	}
	
}
