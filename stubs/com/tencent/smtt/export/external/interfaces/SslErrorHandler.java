// Stand-in for Tencent TBS's com.tencent.smtt.export.external.interfaces.SslErrorHandler: answers a
// certificate error (handed on to android.webkit.SslErrorHandler).
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
	void cancel();
}
