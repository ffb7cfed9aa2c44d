// Stand-in for the Tencent X5 (TBS) SDK's com.tencent.smtt.export.external.interfaces.SslErrorHandler, which no
// registry serves. The X5 WebView stand-in passes each answer on to android.webkit.SslErrorHandler.
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {

    void proceed();

    void cancel();
}
