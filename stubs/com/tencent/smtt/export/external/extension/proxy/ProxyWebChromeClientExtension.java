// Stand-in for Tencent TBS's ProxyWebChromeClientExtension: the base of an X5 chrome-client extension.
package com.tencent.smtt.export.external.extension.proxy;

public class ProxyWebChromeClientExtension {
}
