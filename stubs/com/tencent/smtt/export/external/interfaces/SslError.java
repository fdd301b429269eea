// Stand-in for Tencent TBS's com.tencent.smtt.export.external.interfaces.SslError: a certificate error.
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
}
