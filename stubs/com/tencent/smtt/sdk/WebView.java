// Stand-in for Tencent TBS's com.tencent.smtt.sdk.WebView: a frame around an android.webkit.WebView
// that each call is handed on to. There is no X5 engine, so getX5WebViewExtension() is null.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

public class WebView extends FrameLayout {
	private final android.webkit.WebView view;
	private final WebSettings settings;

	public WebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		view = new android.webkit.WebView(context);
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		settings = new WebSettings(view.getSettings());
	}

	public IX5WebViewExtension getX5WebViewExtension() {
		return null;
	}

	public WebSettings getSettings() {
		return settings;
	}

	public void setWebViewClient(final WebViewClient client) {
		view.setWebViewClient(client == null ? null : new android.webkit.WebViewClient() {
			@Override
			@SuppressWarnings("deprecation")
			public boolean shouldOverrideUrlLoading(android.webkit.WebView v, String url) {
				return client.shouldOverrideUrlLoading(WebView.this, url);
			}

			@Override
			public void onReceivedSslError(android.webkit.WebView v, final android.webkit.SslErrorHandler handler,
					SslError error) {
				client.onReceivedSslError(WebView.this, new SslErrorHandler() {
					@Override
					public void cancel() {
						handler.cancel();
					}
				}, new com.tencent.smtt.export.external.interfaces.SslError() {
				});
			}
		});
	}

	public void setWebChromeClient(WebChromeClient client) {
		// No method of the given client is ever called in this stub, unlike TBS, which calls the
		// app's overrides for progress, titles and dialogs.
		view.setWebChromeClient(client == null ? null : new android.webkit.WebChromeClient());
	}

	public void setDownloadListener(final DownloadListener listener) {
		view.setDownloadListener(listener == null ? null : new android.webkit.DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
					long contentLength) {
				listener.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
			}
		});
	}

	public void loadUrl(String url) {
		view.loadUrl(url);
	}

	public boolean canGoBack() {
		return view.canGoBack();
	}

	public void goBack() {
		view.goBack();
	}
}
