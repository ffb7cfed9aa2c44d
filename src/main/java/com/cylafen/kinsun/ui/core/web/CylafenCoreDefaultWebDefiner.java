/*
 * Implements the definer that the activity and chrome client share. It configures the X5 WebView
 * settings, installs CylafenCoreChromeClient and CylafenCoreWebClient, and owns the progress bar,
 * the full-screen video container and lifecycle forwarding. The host must call setNeedWebJsBridge,
 * if wanted, before initControlWebAction, because the bridge client is created only inside that
 * call. Progress values run up to 1000: startProgress90 animates to 900 on a timer, chrome-client
 * progress only takes effect above 900, and startProgress90to100 completes the run once the page
 * is marked finished.
 */
package com.cylafen.kinsun.ui.core.web;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.cylafen.zalrino.ui.core.R;

public class CylafenCoreDefaultWebDefiner implements CylafenCoreWebViewDefiner{
    CylafenCoreWebDefinerHoster communicator;
    AppCompatActivity appCompatActivity;
    ProgressBar mProgressBar;
    WebView webView;

    FrameLayout videoFullView;


    //设置是否初始化js交互，默认不开启
    boolean mStartJsBridge;


    //The JavaScript interface， 交互桥脚本
    WVJBWebViewClient wvjbWebViewClient;

    CylafenCoreWebClient coreWebClient;
    CylafenCoreChromeClient mWebChromeClient;
    /**
     * Set by setProgressFinish. startProgress90 checks it once its animation reaches 900 to decide
     * whether to continue to 1000.
     */
    boolean mPageFinish;

    public CylafenCoreDefaultWebDefiner(CylafenCoreWebDefinerHoster communicator,ProgressBar mProgressBar,WebView mWebView, FrameLayout mVideoFullView){
        this.mProgressBar = mProgressBar;
        this.webView = mWebView;
        this.videoFullView = mVideoFullView;
        this.communicator = communicator;
        appCompatActivity = communicator.getHostActivity();

    }


    @Override
    public void setNeedWebJsBridge() {
        mStartJsBridge = true;
    }

    @Override
    public WVJBWebViewClient getWVJBWebViewClient() {
        return wvjbWebViewClient;
    }

    protected void initControlWebAction() {
        mProgressBar.setVisibility(View.VISIBLE);

        // Consuming every long press (returning true) suppresses the web view's default long-press
        // handling.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        WebSettings webSettings = webView.getSettings();
        //设置是否为可视窗口
        webSettings.setLoadWithOverviewMode(false);
        //设置是否支持表单数据保存
        webSettings.setSaveFormData(true);
        //设置是否支持缩放
        webSettings.setSupportZoom(false);
        //设置是否支持内建的缩放控制组件
        webSettings.setBuiltInZoomControls(true);
        //设置自带的缩放显示控件是否显示 默认为真即显示无论 setBuiltInZoomControls()为真还是假
        //主要用来监听手势缩放（pinge zoom）时显示缩放控件
        webSettings.setDisplayZoomControls(false);
        //设置是否支持缓存
        webSettings.setAppCacheEnabled(true);
        //设置 webview中是否使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置window 宽度 其他大小
        webSettings.setUseWideViewPort(true);
        //移动设备设置屏幕缩放比例
        webView.setInitialScale(1);

        //设置是否可以运行javascript
        webSettings.setJavaScriptEnabled(true);

        //设置是否可以读取文件
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        //设置是否开启定位功能
        webSettings.setGeolocationEnabled(true);
        // Only below KitKat is a private "database" app directory given as the database path.
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT) {
            webSettings.setDatabasePath(appCompatActivity.getApplicationContext().getDir("database",Context.MODE_PRIVATE).getPath());
        }
        //是否阻塞加载网络图片
        webSettings.setBlockNetworkImage(false);

        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webSettings.setSupportMultipleWindows(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(webSettings
                    .getMixedContentMode());
        }
        webSettings.setTextZoom(100);

        // The chrome client reads the host activity from this definer in its constructor; the
        // constructor here has already set appCompatActivity.
        mWebChromeClient = new CylafenCoreChromeClient(this);
        webView.setWebChromeClient(mWebChromeClient);

        coreWebClient = new CylafenCoreWebClient(this);
        // Without an earlier setNeedWebJsBridge, no bridge is created and getWVJBWebViewClient
        // returns null.
        if (mStartJsBridge){
            wvjbWebViewClient = new WVJBWebViewClient(webView);
            coreWebClient.setWVJBWebViewClient(wvjbWebViewClient);
        }
        webView.setWebViewClient(coreWebClient);

        // Remote debugging of page contents is turned on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled(
                (appCompatActivity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    @Override
    public void onPause() {

        webView.onPause();
    }

    @Override
    public void onResume() {

        webView.onResume();
        // resumeTimers restarts JavaScript timers, which apply to every web view in the process,
        // not just this one.
        webView.resumeTimers();

        // Landscape is left as it is, so a full-screen video keeps its orientation after resume;
        // any other orientation is forced to portrait.
        if (appCompatActivity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            appCompatActivity.setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    @Override
    public void onDestroy() {
        if (videoFullView != null) {
            videoFullView.removeAllViews();
        }

        // Teardown order: detach from the parent, clear children, load a blank page and stop
        // loading, drop both clients so no callbacks reach them, then destroy. Nulling the field
        // makes a second call skip this block.
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null)
                parent.removeView(webView);
            webView.removeAllViews();
            webView.loadUrl("about:blank");
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);

            webView.destroy();
            webView = null;
        }
    }

    @Override
    public AppCompatActivity getHostActivity() {
        return appCompatActivity;
    }

    @Override
    public void setTitle(String title) {
        if (communicator != null){
            communicator.setTitle(title);
        }
    }

    @Override
    public void showWebView() {
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hindWebView() {
        webView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showVideoFullView() {
        if (videoFullView != null) {
            videoFullView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hindVideoFullView() {
        if (videoFullView != null) {
            videoFullView.setVisibility(View.GONE);
        }
    }

    @Override
    public void fullViewAddView(View view) {
        if (videoFullView != null) {
            // Runs only when a container was passed at construction. That container is then
            // replaced by a new CylafenCoreFullScreenHolder added to the window's decor view, and
            // getVideoFullView returns the new holder from then on. The cast requires the decor
            // view to be a FrameLayout.
            FrameLayout decor = (FrameLayout) appCompatActivity.getWindow().getDecorView();
            videoFullView = new CylafenCoreFullScreenHolder(appCompatActivity);
            videoFullView.addView(view);
            decor.addView(videoFullView);
        }
    }

    @Override
    public void hideCustomView() {
        mWebChromeClient.onHideCustomView();
        // onHideCustomView sets portrait only when a view was showing; this call also covers the
        // case where none was.
        appCompatActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    @Override
    public FrameLayout getVideoFullView() {
        return videoFullView;
    }

    @Override
    public int getLaodingProgress() {
        return R.layout.core_webview_ui_progress;
    }


    @Override
    public void startProgress() {
        if (mProgressBar!=null){
            mProgressBar.setVisibility(View.VISIBLE);
        }
        startProgress90();
    }





    @Override
    public void hindProgressBar() {
        if (mProgressBar!=null){
            mProgressBar.setProgress(0);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public int getCurrentProgress() {
        if (mProgressBar != null) {
            return mProgressBar.getProgress();
        }else {
            return 0;
        }
    }

    @Override
    public void setProgressFinish(boolean finish) {
        mPageFinish = finish;
        // Marking the page finished also resets the bar to 0 and hides it at once.
        hindProgressBar();
    }

    @Override
    public void progressChanged(int newProgress) {
        // Below 900 the timed animation owns the bar and page progress is ignored. From 900 up,
        // newProgress is scaled by 10: 95 becomes 950 and is applied, 100 becomes 1000 and hides
        // the bar, and 90 gives 900, which is not above 900 and is skipped.
        if (getCurrentProgress() < 900) {

        } else {
            int mTieneo = newProgress * 10;
            if (mTieneo > 900) {
                mProgressBar.setProgress(mTieneo);
                if (mTieneo == 1000) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        }
    }

    public void startProgress90() {
        // Returns unless the bar is at 0, so a running animation is not restarted; hindProgressBar
        // puts it back to 0.
        if (getCurrentProgress() != 0) {
            return;
        }
        // Posts 900 runnables, where step k sets progress k after 2k ms, so 900 is reached at 1800
        // ms.
        for (int i = 0; i < 900; i++) {
            final int progress = i + 1;
            mProgressBar.postDelayed(new Runnable() {

                @Override
                public void run() {
                    mProgressBar.setProgress(progress);
                    // Only the final step checks mPageFinish. If the page finishes later, the bar
                    // stays at 900 until progressChanged or hindProgressBar moves it.
                    if (progress == 900) {
                        if (mPageFinish) {
                            startProgress90to100();
                        }
                    }
                }
            }, (i + 1) * 2);
        }
    }

    public void startProgress90to100() {
        // Delays count from this call: i = 900 sets 901 at 1802 ms, and i = 999 sets 1000 at 2000
        // ms and hides the bar.
        for (int i = 900; i <= 1000; i++) {
            final int progress = i + 1;

            mProgressBar.postDelayed(new Runnable() {

                @Override
                public void run() {
                    mProgressBar.setProgress(progress);
                    if (progress == 1000) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                }
            }, (i + 1) * 2);
        }
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public CylafenCoreChromeClient getWebChromeClient() {
        return mWebChromeClient;
    }

    @Override
    public CylafenCoreWebClient getCoreWebClient() {
        return coreWebClient;
    }

    public void setReceivedTitle(boolean receivedTitle) {
        // Before initControlWebAction there is no chrome client, so the flag is dropped.
        if (mWebChromeClient != null)
            mWebChromeClient.setReceivedTitle(receivedTitle);
    }

}
