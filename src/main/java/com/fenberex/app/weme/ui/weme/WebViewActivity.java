/*
 * Loads the address passed as the "url" string extra into a standard Android WebView with
 * JavaScript enabled and WebViewSslErrorClient as its client.
 */
package com.fenberex.app.weme.ui.weme;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.fenberex.app.weme.R;

/**
 * 显示web页面
 */
public class WebViewActivity extends Activity {
	private WebView		webView;

	/** 加载webview */
	private void initWebView() {
		webView = (WebView) this.findViewById(R.id.wv);
		webView.setWebViewClient(new WebViewSslErrorClient(WebViewActivity.this));
		webView.getSettings().setJavaScriptEnabled(true);
		String url = getIntent().getStringExtra("url");
		webView.loadUrl(url);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_web);
		// Must follow setContentView, because initWebView looks up the WebView in the layout set
		// there.
		initWebView();
	}
}
