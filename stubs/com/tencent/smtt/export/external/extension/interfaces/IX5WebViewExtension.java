// Stand-in for Tencent TBS's IX5WebViewExtension: the extra calls of the X5 engine. The stand-in
// WebView runs on android.webkit, which has no X5 engine, so none is ever handed out.
package com.tencent.smtt.export.external.extension.interfaces;

import com.tencent.smtt.export.external.extension.proxy.ProxyWebChromeClientExtension;

public interface IX5WebViewExtension {
	int getQQBrowserVersion();

	void setWebChromeClientExtension(ProxyWebChromeClientExtension extension);
}
