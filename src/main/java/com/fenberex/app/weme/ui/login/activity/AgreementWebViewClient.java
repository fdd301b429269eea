package com.fenberex.app.weme.ui.login.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Loads every resource URL the WebView reports back into the same view.
 */
class AgreementWebViewClient extends WebViewClient {
    final WebAggrementActivity activity;

    AgreementWebViewClient(WebAggrementActivity webAggrementActivity) {
        activity = webAggrementActivity;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        view.loadUrl(url);
    }
}
