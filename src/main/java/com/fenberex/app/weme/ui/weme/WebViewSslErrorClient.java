/*
 * Web client for WebViewActivity that cancels any page load that hits an SSL certificate error, so
 * such a load never proceeds.
 */
package com.fenberex.app.weme.ui.weme;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewSslErrorClient extends WebViewClient {

    final WebViewActivity activity;

    WebViewSslErrorClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView view,
                                   SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
