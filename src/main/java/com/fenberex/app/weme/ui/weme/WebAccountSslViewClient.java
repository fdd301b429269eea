/*
 * Web client for WebAccountActivity that loads every requested link in the same WebView and leaves
 * SSL errors to the base class's handling.
 */
package com.fenberex.app.weme.ui.weme;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class WebAccountSslViewClient extends WebViewClient {

    final WebAccountActivity activity;

    WebAccountSslViewClient(WebAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The URL is loaded in this view itself, so link navigation stays inside the activity's
        // WebView.
        view.loadUrl(url);
        return false;
    }
}
