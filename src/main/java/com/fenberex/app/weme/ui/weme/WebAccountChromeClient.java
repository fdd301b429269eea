/*
 * Extends the smtt proxy chrome-client extension without overriding anything, and keeps a
 * reference to WebAccountActivity.
 */
package com.fenberex.app.weme.ui.weme;

class WebAccountChromeClient extends com.tencent.smtt.export.external.extension.proxy.ProxyWebChromeClientExtension {

    final WebAccountActivity activity;

    WebAccountChromeClient(WebAccountActivity activity) {
        this.activity = activity;
    }
}
