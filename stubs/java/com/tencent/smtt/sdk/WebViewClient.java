// Stand-in for the Tencent X5 (TBS) SDK's com.tencent.smtt.sdk.WebViewClient, which no registry serves. The X5
// WebView stand-in calls it from an android.webkit.WebViewClient, so the system WebView's page events reach it.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

public class WebViewClient {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    public void onScaleChanged(WebView view, float oldScale, float newScale) {
    }

    /** Like the system WebView, a certificate error cancels the load unless a subclass decides otherwise. */
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
