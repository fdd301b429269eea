// Stand-in for Tencent TBS's com.tencent.smtt.sdk.WebChromeClient: the WebView hands it on as a plain
// android.webkit.WebChromeClient.
package com.tencent.smtt.sdk;

public class WebChromeClient {
}
