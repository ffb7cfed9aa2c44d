/*
 * Shows a web page in the base web activity and connects a JavaScript bridge to it. onViewCreated
 * reads url and title from the intent and sets up the WebView. It then registers bridge handlers
 * for sharing, title updates and user lookup. Finally it either closes on an empty url or loads
 * the page from the H5 host with a timestamp query. One user/app JSON string, built once, is
 * shared by the getuserid handler and the script call made after the bridge script is added.
 */
package com.king.sysclearning.platform.mainlist.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.mainlist.logic.MainlistModuleService;
import com.zalrino.synstudy.english.function.support.FunctionBaseWebActivity;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.cylafen.kinsun.ui.core.util.ToastUtil;
import com.cylafen.kinsun.ui.core.web.WVJBWebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/mainlist/MainlistTestingWork")
public class MainlistTestingWorkActivity extends FunctionBaseWebActivity {

    @Autowired
    String url;

    @Autowired
    String title;

    private WebView webview;

    /**
     * Time in milliseconds of the last accepted sharereport call; starting at 0 means the first
     * call always passes the 700 ms check.
     */
    long shareTime = 0;

    @Override
    public int getUserLayoutId() {
        return super.getUserLayoutId();

    }

    @Override
    protected int getBackIconId() {
        return R.drawable.mainlist_icon_back;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (null != intent) {
            // Re-reads the extras straight from the intent; a missing extra sets the field to
            // null, and a null url leads to the finish branch below.
            url = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
        }

        setTitle(title);
        webview = getWebView();
        webview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Returning true consumes long presses, so the WebView's default long-press handling does
        // not run.
        webview.setOnLongClickListener(v -> true);
        setReceivedTitle(false);

        // Built by plain string concatenation, e.g. userid 42 and appid 7 give
        // {"userid":"42","appid":"7"}.
        String userJson = "{\"userid\":\"" + iUser().getUserID() + "\",\"appid\":\"" + moduleService().getAppId() + "\"}";
        WVJBWebViewClient bridge = jsBridge();
        if (bridge != null) {

            bridge.registerHandler("sharereport", (s, cylafenJsCallback) -> {
                long times = System.currentTimeMillis();
                // throttle repeated share taps
                if ((times - shareTime) > 700) {
                    // Only accepted calls move shareTime, so with calls at 0, 500 and 800 ms the
                    // 500 ms call is dropped and the 800 ms call shows the toast again.
                    shareTime = times;
                    ToastUtil.ToastString(MainlistTestingWorkActivity.this, "哎哟，分享功能暂时用不了啦~");
                }
            });
            bridge.registerHandler("puttitle", (s, cylafenJsCallback) -> {
                String title = s.toString();
                if (title != null) {
                    try {
                        // Expects a payload such as {"title":"Unit 1"}; malformed text or a
                        // missing "title" key throws JSONException, which is printed and leaves
                        // the title unchanged.
                        String val = new JSONObject(title).get("title").toString();
                        if (val != null) setTitle(val);
                    } catch (JSONException e) {

                        e.printStackTrace();
                    }
                }
            });

            bridge.registerHandler("getuserid", (o, cylafenJsCallback) -> {
                if (null != cylafenJsCallback)
                    cylafenJsCallback.callback(userJson);
            });
            // Once the bridge script is added, calls the page's anzhuotest function with the user
            // JSON as an object literal argument.
            bridge.setAddScriptCallBack(o -> {
                String loadUrl = "javascript:anzhuotest(" + userJson + ")";
                webview.loadUrl(loadUrl);

            });
        }

        if (TextUtils.isEmpty(url)) {
            ToastUtil.ToastString(this, "地址为空");
            finish();
        } else {
            // With host h, url u and time t the request is h + u + "?time=" + t, so each load asks
            // for a distinct URL.
            webview.loadUrl(MainlistModuleService.getInstance().getH5IpAddress() + url + "?time=" + System.currentTimeMillis());
        }
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    @Override
    public void setTitle(String title) {
        // When toolbarSupport is null the title is dropped without error.
        if (toolbarSupport != null) {
            toolbarSupport.setTitle(title);
        }
    }

    @Override
    public String getModuleName() {
        return "mainlist";
    }

    @Override
    public boolean isNeedWebJsBridge() {
        return true;
    }
}
