/*
 * Web client that keeps link navigation inside the same WebView by calling loadUrl on each
 * requested URL.
 */
package com.fenberex.app.weme.ui.weme;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class WebAccountUrlViewClient extends WebViewClient {

    final WebAccountActivity activity;

    WebAccountUrlViewClient(WebAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        view.loadUrl(url);
        return false;
    }

}
