/*
 * Defines what the web clients need from the web view's owner: the view and host activity, the
 * chrome, core and bridge clients, show and hide control for the web view and full-screen video,
 * and lifecycle forwarding. Progress control is inherited from CylafenCoreWebProgressDefiner.
 */
package com.cylafen.kinsun.ui.core.web;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebView;

public interface CylafenCoreWebViewDefiner  extends CylafenCoreWebProgressDefiner {

    void setTitle( String title );

    WebView getWebView();

    void fullViewAddView( View view);

    // ===============================================

    CylafenCoreChromeClient getWebChromeClient();

    CylafenCoreWebClient getCoreWebClient();

    WVJBWebViewClient getWVJBWebViewClient();

    void setNeedWebJsBridge();

    /**
     * CylafenCoreWebClient reads this once in its constructor, so it must be available by then.
     */
    AppCompatActivity getHostActivity() ;

    // ===============================================

    void showWebView();

    void hindWebView();

    void showVideoFullView();

    void hideCustomView();

    ViewGroup getVideoFullView();

    void hindVideoFullView();

    // =================LIFE CYCLE====================

    void onResume();

    void onPause();

    void onDestroy();
}
