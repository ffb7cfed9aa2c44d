/*
 * Hosts a web view inside a fragment and delegates its setup, lifecycle and progress to a
 * CylafenCoreDefaultWebDefiner built when the root view is shown. The hoster is resolved in
 * onAttach from the context, or a fallback that takes the fragment's activity, supplies no video
 * view and ignores titles. Back handling leaves full-screen video first, then walks web history,
 * and finally blanks the page and finishes the activity.
 */
package com.cylafen.kinsun.ui.core.web;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebView;
import com.cylafen.zalrino.ui.core.R;
import com.cylafen.kinsun.ui.core.CylafenCoreFragment;

/**
 * Fragment showing a web view.
 * If the host context implements CylafenCoreWebFragmentHoster it supplies the activity,
 * the full screen video view and the title; otherwise a default hoster is used.
 */
public abstract class CylafenCoreWebFragment extends CylafenCoreFragment implements CylafenCoreWebDefinerHoster {

    /**
     * Set in onAttach, which runs before initControlRootShowAction reads it.
     */
    CylafenCoreWebFragmentHoster webHoster ;

    FrameLayout videoFullView;
    ProgressBar mProgressBar ;
    WebView webView ;

    /**
     * Null until initControlRootShowAction runs, which is why the visibility and destroy callbacks
     * check it.
     */
    CylafenCoreDefaultWebDefiner webDefiner;

    @Override
    public final int getUserLayoutId() {
        return R.layout.core_webview_activity;
    }

    @Override
    public final void setContentViewCreated(ViewDataBinding... contentView) { }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        checkObjectIsWebHoster( context );
    }

    @Override
    public WVJBWebViewClient jsBridge() {
        return webDefiner.getWVJBWebViewClient() ;
    }

    @Override
    public boolean isNeedWebJsBridge() {
        // Subclasses return true to enable the bridge; it is read once during init, so changing it
        // later has no effect.
        return false;
    }

    @Override
    protected final void initControlRootShowAction( View rootView ) {
        // With the fallback hoster this is null, so no full-screen video container is passed to
        // the definer.
        videoFullView = webHoster.getVideoFullView() ;
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.pb_progress);
        webView = (WebView) rootView.findViewById(R.id.webview_detail);
        webDefiner = new CylafenCoreDefaultWebDefiner( this, mProgressBar,  webView, videoFullView );
        // The bridge flag is set before initControlWebAction so that the setup can take it into
        // account.
        if (isNeedWebJsBridge()) {
            webDefiner.setNeedWebJsBridge();
        }
        webDefiner.initControlWebAction();
    }

    @Override
    public void onInvisible() {
        if( webDefiner != null ) {
            webDefiner.onPause();
        }
    }

    @Override
    public void onVisible() {
        if( webDefiner != null ) {
            webDefiner.onResume();
        }
    }

    @Override
    public void onDestroyView() {
        if( webDefiner != null ){
            // The definer is released before super so the web view is torn down while its views
            // still exist.
            webDefiner.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // File-chooser results are routed by request code to the pre-Android-5 or Android-5 upload
        // callback; other codes are ignored.
        if (requestCode == CylafenCoreChromeClient.FILECHOOSER_RESULTCODE) {
            webDefiner.getWebChromeClient().mUploadMessage(data, resultCode);
        } else if (requestCode == CylafenCoreChromeClient.FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            webDefiner.getWebChromeClient().mUploadMessageForAndroid5(data, resultCode);
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Full-screen video is closed first, and only then does the key go back in web
            // history.
            if (webDefiner.getWebChromeClient().inCustomView()) {
                webDefiner.hideCustomView();
                return true;
            }
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                // The page is blanked before finishing; setTitle skips the "about:blank" title so
                // the host title is not overwritten. This branch still returns false.
                webView.loadUrl("about:blank");
                getHostActivity().finish();
            }
        }
        return false;
    }

    public void onBackPressed() {
        // Unlike onKeyDown, this checks that the chrome client exists before asking about a custom
        // view.
        if (webDefiner.getWebChromeClient() != null && webDefiner.getWebChromeClient().inCustomView()) {
            webDefiner.hideCustomView();
        }else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            webView.loadUrl("about:blank");
            getHostActivity().finish();
        }
    }

    @Override
    public AppCompatActivity getHostActivity() {
        return webHoster.getHostActivity() ;
    }

    @Override
    public void setTitle(String title) {
        // Titles equal to "about:blank" are dropped, which covers the blank page loaded when
        // leaving.
        if (! "about:blank".equals(title)) {
            webHoster.setTitle( title );
        }
    }

    public WebView getWebView(){
        return webView ;
    }

    private void checkObjectIsWebHoster(Context context){
        if( context instanceof CylafenCoreWebFragmentHoster ){
            webHoster = (CylafenCoreWebFragmentHoster)context ;
        }else{
            // The fallback lets the fragment work in any activity, but without a video view or
            // title updates.
            webHoster = new CylafenCoreWebFragmentHoster(){

                @Override
                public FrameLayout getVideoFullView() {
                    return null;
                }

                @Override
                public void setTitle(String title) { }

                @Override
                public AppCompatActivity getHostActivity() {
                    return (AppCompatActivity) CylafenCoreWebFragment.this.getActivity();
                }
            } ;
        }
    }

}
