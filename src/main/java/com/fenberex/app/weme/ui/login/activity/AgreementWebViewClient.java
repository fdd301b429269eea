package com.fenberex.app.weme.ui.login.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens the links followed on the agreement page in the same view.
 */
class AgreementWebViewClient extends WebViewClient {
    final WebAggrementActivity activity;

    AgreementWebViewClient(WebAggrementActivity webAggrementActivity) {
        activity = webAggrementActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
