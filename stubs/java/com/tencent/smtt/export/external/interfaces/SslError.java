// Stand-in for the Tencent X5 (TBS) SDK's com.tencent.smtt.export.external.interfaces.SslError, which no registry
// serves. The X5 WebView stand-in hands the page's android.net.http.SslError on through this interface.
package com.tencent.smtt.export.external.interfaces;

import android.net.http.SslCertificate;

public interface SslError {

    SslCertificate getCertificate();

    String getUrl();

    int getPrimaryError();

    boolean hasError(int error);
}
