/*
 * Back button for the web page: it steps back through the WebView history while there is any, and
 * finishes the activity only once the history is exhausted.
 */
package com.fenberex.app.weme.ui.weme;

import android.view.View;

class WebAccountBackClickListener implements View.OnClickListener {

    final WebAccountActivity activity;

    WebAccountBackClickListener(WebAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
