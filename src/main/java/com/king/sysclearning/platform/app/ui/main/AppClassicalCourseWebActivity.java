/*
 * Shows a classic-course web page. Once the view is created, it reveals the content, reads the
 * webUrl extra and loads that address into the WebView supplied by the base activity.
 */
package com.king.sysclearning.platform.app.ui.main;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.king.sysclearning.platform.app.support.AppBaseWebActivity;
import com.tencent.smtt.sdk.WebView;

/**
 * 经典课程Web Activity
 */
@Route(path = "/main/AppClassicalCourseWebActivity")
public class AppClassicalCourseWebActivity extends AppBaseWebActivity {

    @Autowired
    String webUrl;

    private WebView webView;

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        showContentView();
        // Reads the extra directly again, so the loaded URL always comes from the current intent
        // whatever was injected before.
        webUrl = getIntent().getStringExtra("webUrl");
        webView = getWebView();
        webView.loadUrl(webUrl);
    }

    @Override
    public String getModuleName() {
        return "app";
    }

}
