/*
 * Connects a Tencent X5 web view to its definer: it starts the definer's progress when a page
 * begins or a normal URL is followed and finishes or hides it when the page ends. URLs are offered
 * first to an optional JS bridge client, then phone, SMS, mail and payment schemes are handed to
 * other apps through an intent. Certificate errors are settled by fetching the same URL through
 * OkHttp with the app's own trust store and proceeding only when both connections present
 * identical leaf certificate bytes.
 */
package com.cylafen.kinsun.ui.core.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.cylafen.kinsun.core.network.CustomTrust;
import com.cylafen.kinsun.ui.core.util.CheckNetwork;

import java.io.IOException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.Arrays;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Handshake;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 *
 * usage :
 *
 * webview.setWebViewClient(new CylafenCoreWebClient(  CylafenCoreWebViewDefiner  )  );
 *
 *
 */
public class CylafenCoreWebClient extends WebViewClient {

    /**
     * Stays null until setWVJBWebViewClient is called; while null, the bridge checks in
     * shouldOverrideUrlLoading and onPageFinished are skipped.
     */
    private WVJBWebViewClient mWVJBWebViewClient ;

    private AppCompatActivity mActivity;
    private CylafenCoreWebViewDefiner mCoreWebViewDefiner;

    public CylafenCoreWebClient(CylafenCoreWebViewDefiner mCoreWebViewDefiner) {
        this.mCoreWebViewDefiner = mCoreWebViewDefiner;
        // The host activity is read once here, so the definer must already supply it at
        // construction; it is later used to start intents and to check the network.
        this.mActivity = mCoreWebViewDefiner.getHostActivity();
    }

    @Override
    public void onPageStarted(WebView webView, String canonical, Bitmap bitmap) {
        super.onPageStarted(webView, canonical, bitmap);
        mCoreWebViewDefiner.startProgress();
    }

    /**
     * 如果有JS交互函数需要加上 这个开头判断
     *
     * 必须加 否则JSBridge机制无法运行
     *
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String url) {

        // The bridge is asked first about every URL; when it claims one, true stops the web view
        // from loading it.
        if( mWVJBWebViewClient != null && mWVJBWebViewClient.shouldOverrideUrlLoading(webview, url )  ){
            return true ;
        }

        if (url.startsWith("tel:")
                || url.startsWith("sms:")
                || url.startsWith("mailto:")
                || url.startsWith( "weixin://")
                || url.startsWith( "alipays://") )
        {
            // If no app handles the scheme, the ActivityNotFoundException is swallowed and true is
            // still returned, so the web view never tries to load such a URL itself.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                mActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) { }
            return true;
        }
        // Ordinary URLs restart the progress display, and false lets the web view load them
        // normally.
        mCoreWebViewDefiner.startProgress();
        return false;

    }

    @Override
    public void onPageFinished(WebView webView, String url) {

        if( mWVJBWebViewClient != null ){
            mWVJBWebViewClient.onPageFinished( webView, url  );
        }

        // Only a progress of exactly 900 hides the bar at once; any other value just flags the
        // load as finished and leaves hiding to the definer.
        if (mCoreWebViewDefiner.getCurrentProgress() == 900) {
            mCoreWebViewDefiner.hindProgressBar();
        } else {
            mCoreWebViewDefiner.setProgressFinish( true );
        }

        // Without a network connection the bar is hidden whatever the progress, so it does not
        // stay on screen.
        if (!CheckNetwork.isNetworkConnected( mActivity )) {
            mCoreWebViewDefiner.hindProgressBar();
        }

        super.onPageFinished(webView, url);
    }

    @Override
    public void onScaleChanged(WebView webView, float oldScale, float newScale) {
        super.onScaleChanged(webView, oldScale, newScale);
        // A jump of more than 7 resets the initial scale to the old/new ratio as a percent, e.g.
        // old 1.0 and new 9.0 give (int)(1/9*100) = 11.
        if (newScale - oldScale > 7) { // 异常放大，缩回去。
            webView.setInitialScale((int)(oldScale / newScale * 100));
        }
    }

    @Override
    public void onReceivedSslError(final WebView webView, final SslErrorHandler sslErrorHandler, SslError sslError) {
        // Re-check the page with the app's own trust store and proceed only if that connection
        // presents the same certificate the web view received
        final byte[] receivedCertificate = encodedCertificate(sslError.getCertificate());
        String url = sslError.getUrl();
        // With no certificate bytes or no URL there is nothing to compare, so the load is
        // cancelled at once.
        if (receivedCertificate == null || url == null) {
            sslErrorHandler.cancel();
            return;
        }
        CustomTrust customTrust = new CustomTrust(webView.getContext().getApplicationContext(), false);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .sslSocketFactory(customTrust.sslSocketFactory, customTrust.trustManager);
        OkHttpClient client = builder.build();
        Request request = new Request.Builder()
                .url(url).build();
        Call call = client.newCall(request);
        // The callback runs off the UI thread when the request ends; every path calls exactly one
        // of proceed or cancel on the handler.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sslErrorHandler.cancel();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                boolean matches = false;
                try {
                    Handshake handshake = response.handshake();
                    if (handshake != null && !handshake.peerCertificates().isEmpty()) {
                        Certificate peer = handshake.peerCertificates().get(0);
                        // Compares the first peer certificate byte for byte with the one the web
                        // view got; an encoding failure counts as a mismatch.
                        matches = Arrays.equals(receivedCertificate, peer.getEncoded());
                    }
                } catch (CertificateEncodingException e) {
                    matches = false;
                } finally {
                    // Closing in finally releases the response whether the comparison succeeds or
                    // throws.
                    response.close();
                }
                if (matches) {
                    sslErrorHandler.proceed();
                } else {
                    sslErrorHandler.cancel();
                }
            }
        });
    }

    /**
     * Returns the bytes that SslCertificate.saveState stores under the "x509-certificate" key, or
     * null when the certificate or saved state is missing.
     */
    private static byte[] encodedCertificate(SslCertificate certificate) {
        if (certificate == null) {
            return null;
        }
        Bundle state = SslCertificate.saveState(certificate);
        return state == null ? null : state.getByteArray("x509-certificate");
    }

    /**
     * Must be set before pages load for the bridge to see URLs and page-finished events.
     */
    public void setWVJBWebViewClient(WVJBWebViewClient wVJBWebViewClient) {
        this.mWVJBWebViewClient = wVJBWebViewClient ;
    }

}
