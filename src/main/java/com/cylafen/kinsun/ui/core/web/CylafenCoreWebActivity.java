/*
 * Abstract activity that shows an H5 page in the X5 WebView. It takes the video container,
 * progress bar and web view from its layout, builds a CylafenCoreDefaultWebDefiner from them, and
 * forwards lifecycle events, picker results and back navigation to it. Subclasses opt into the JS
 * bridge by overriding isNeedWebJsBridge, which is read once before the definer sets up its
 * clients. Back first leaves full-screen video, then steps back in history, and only then blanks
 * the page and exits.
 */
package com.cylafen.kinsun.ui.core.web;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebView;
import com.cylafen.zalrino.ui.core.R;

/**
 * 显示一个H5的页面
 */
public abstract class CylafenCoreWebActivity extends CylafenCoreWebBarActivity implements CylafenCoreWebDefinerHoster {


    CylafenCoreDefaultWebDefiner webDefiner;
    
    ProgressBar mProgressBar;

    WebView webView;
    FrameLayout videoFullView;
    @Override
    public int getUserLayoutId() {
        return R.layout.core_webview_activity;
    }
    @Override
    public int getPageBgColor() {
        return R.color.core_base_colorPageBg;
    }

    /**
     * 此方法内请不要放入做页面渲染时所需的操作，这些操作需要放在init方法内。
     */
    @Override
    public final void setContentViewCreated(ViewDataBinding... viewDataBindings) {

    }

    @Override
    protected final void onCreateLoad(Bundle savedInstanceState) {
        super.onCreateLoad(savedInstanceState);
    }




    /**
     * 判断是否需要初始化js交互桥
     * 如果需要w请重写此方法，并且设置为true
     */
    @Override
    public boolean isNeedWebJsBridge(){
        return false;
    }

    @Override
    public WVJBWebViewClient jsBridge() {
        // Returns null unless isNeedWebJsBridge returned true when the page was set up.
        return webDefiner.getWVJBWebViewClient();
    }

    /**
     * 主要设置此页面的内容
     */
    @Override
    protected final void initControlRootShowAction(View userRootView) {

        videoFullView = (FrameLayout)findViewById(R.id.video_fullView);
        mProgressBar = (ProgressBar) findViewById(R.id.pb_progress);
         webView = (WebView)findViewById(R.id.webview_detail);

        webDefiner = new CylafenCoreDefaultWebDefiner(this,mProgressBar,webView,videoFullView);

        // Must come before initControlWebAction, because the bridge client is created only during
        // that call.
        if (isNeedWebJsBridge()){
            webDefiner.setNeedWebJsBridge();
        }

        webDefiner.initControlWebAction();

    }


    @Override
    protected void onPause() {
        super.onPause();
        webDefiner.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webDefiner.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before initControlRootShowAction created the
        // definer.
        if (webDefiner != null){
            webDefiner.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The codes match the ones the chrome client used to start the picker. Results with any
        // other code are neither handled here nor passed to super.
        if (requestCode == CylafenCoreChromeClient.FILECHOOSER_RESULTCODE) {
            webDefiner.getWebChromeClient().mUploadMessage(intent,resultCode);
        }else if (requestCode == CylafenCoreChromeClient.FILECHOOSER_RESULTCODE_FOR_ANDROID_5){
            webDefiner.getWebChromeClient().mUploadMessageForAndroid5(intent,resultCode);
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {// 覆盖默认的後退鍵
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A back key while video is full screen only leaves full screen. Other keys, and back
            // when the activity finishes, return false.
            if (webDefiner.getWebChromeClient().inCustomView()) {
                webDefiner.hideCustomView();
                return true;
            }
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                webView.loadUrl("about:blank");
                finish();
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Follows the same order as onKeyDown, but with a null check on the chrome client; when
        // there is no history it defers to the default back handling.
        if (webDefiner.getWebChromeClient() != null && webDefiner.getWebChromeClient().inCustomView()) {
            webDefiner.hideCustomView();
        }else if (webView.canGoBack()){
            webView.goBack();
        }else{
            webView.loadUrl("about:blank");
            super.onBackPressed();
        }
    }

    @Override
    public void setTitle(String string) {
        // about:blank is loaded when leaving, so its reported title is kept off the toolbar.
        if (!"about:blank".equals(string)) {
            super.setTitle(string);
        }
    }

    public void setReceivedTitle(boolean receivedTitle) {
        if (webDefiner != null)
            webDefiner.setReceivedTitle(receivedTitle);
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public AppCompatActivity getHostActivity() {
        return this;
    }
}
