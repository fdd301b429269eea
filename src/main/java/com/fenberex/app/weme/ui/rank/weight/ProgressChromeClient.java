/*
 * Drives the progress bar of a ProgressWebView from page-load progress: hidden at 100, otherwise
 * shown and set to the current percentage.
 */
package com.fenberex.app.weme.ui.rank.weight;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ProgressChromeClient extends WebChromeClient {
    
    final ProgressWebView webView;

    public  ProgressChromeClient(ProgressWebView webView) {
        super();
        this.webView = webView;
    }
    
    @Override  
    public void onProgressChanged(WebView view, int newProgress) {  
        if (newProgress == 100) {  
            webView.progressBar.setVisibility(webView.GONE);
        } else {  
             // Shows the bar again when a new load starts after an earlier one reached 100 and hid
             // it.
             if (webView.progressBar.getVisibility() == webView.GONE)  
                 webView.progressBar.setVisibility(webView.VISIBLE);  
             webView.progressBar.setProgress(newProgress);  
         }  
         super.onProgressChanged(view, newProgress);  
    }
}
