package com.cylafen.kinsun.ui.core.web;

import android.support.v7.app.AppCompatActivity;

/**
 * A screen that hosts the core web view: it supplies the activity, shows the page title and says
 * whether the JS bridge is wanted.
 */
public interface CylafenCoreWebDefinerHoster {

    AppCompatActivity getHostActivity();

    void setTitle(String title);

    boolean isNeedWebJsBridge();

    /**
     * The bridge client, or null when isNeedWebJsBridge() returned false.
     */
    WVJBWebViewClient jsBridge();
}
