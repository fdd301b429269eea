package com.fenberex.app.weme.ui.weme;

class WebAccountChromeClient extends com.tencent.smtt.export.external.a.b.a_2 {

    final WebAccountActivity activity;

    WebAccountChromeClient(WebAccountActivity activity) {
        this.activity = activity;
    }
}
