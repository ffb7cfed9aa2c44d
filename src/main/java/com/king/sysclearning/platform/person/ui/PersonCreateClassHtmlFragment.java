/*
 * Web screen that loads the add-information H5 page with the current user and app ids in the query
 * string. onViewCreated gets the bridge client, registers four handlers through loadData and only
 * then loads the URL, so the handlers exist before the page can call them. startWebPage answers
 * with the ids as JSON, studentIdentity is ignored, finish closes the host activity, and
 * shareThirdparty only shows a toast.
 */
package com.king.sysclearning.platform.person.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.king.sysclearning.platform.person.logic.PersonModuleService;
import com.king.sysclearning.platform.person.net.PersonConstant;
import com.king.sysclearning.platform.support.PlatformBaseWebFragment;
import com.tencent.smtt.sdk.WebView;
import com.cylafen.kinsun.ui.core.util.ToastUtil;
import com.cylafen.kinsun.ui.core.web.WVJBWebViewClient;

import java.util.HashMap;

/**
 * 加载完善信息的H5页面
 */
public class PersonCreateClassHtmlFragment extends PlatformBaseWebFragment {

    /**
     * Set in onAttach. The finish handler closes this activity.
     */
    Activity classInfoJSActy;
    private WebView webView;
    private WVJBWebViewClient webViewClient;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.classInfoJSActy = activity;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view) {
        webView = getWebView();
        // Returning true consumes every long press, which suppresses the WebView's default
        // long-press behaviour.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // webViewClient must be set before loadData, because loadData registers its handlers on
        // it.
        webViewClient = jsBridge();
        loadData();
        // For example, user "42" and app "7" give host +
        // "/Account/AddInformation.html?UserID=42&AppID=7".
        String web_new_class = PersonModuleService.getInstance().getH5IpAddress() + PersonConstant.ACCOUNT_ADD_INFORMATION_HTML + "?UserID=" + iUser().getUserID() + "&AppID=" + moduleService().getAppId();

        webView.loadUrl(web_new_class);
    }


    /**
     * 注册h5调用的处理方法
     */
    private void loadData() {
        // 接收js传递过来的数据并在native做处理
        webViewClient.registerHandler("startWebPage", new WVJBWebViewClient.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
                // These keys are "UserId" and "AppId", which differ in case from the URL's
                // "UserID" and "AppID". The page receives, for example,
                // {"UserId":"42","AppId":"7"}, and the key order is not fixed because the map is a
                // HashMap.
                HashMap<String, String> map = new HashMap<>();
                map.put("UserId", iUser().getUserID());
                map.put("AppId", moduleService().getAppId());
                Gson gson = new Gson();
                String strGson = gson.toJson(map);
                callback.callback(strGson);
            }
        });

        // 接收js传递过来的数据，不做处理
        webViewClient.registerHandler("studentIdentity", new WVJBWebViewClient.WVJBHandler() {
            // The incoming data is ignored and the callback is never called.
            @Override
            public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
            }
        });
        // 接收js传递过来的数据并在native做处理
        webViewClient.registerHandler("finish", new WVJBWebViewClient.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
                // Closes the activity captured in onAttach, which takes this fragment with it. The
                // callback is not answered.
                classInfoJSActy.finish();
                Log.e("finish", "finish调用成功");
            }
        });
        webViewClient.registerHandler("shareThirdparty", new WVJBWebViewClient.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
                // Only a toast is shown. The data is ignored and no response is sent back.
                ToastUtil.ToastString(getActivity(), "哎哟，分享功能暂时用不了啦~");
            }
        });
    }


    @Override
    public String getModuleName() {
        return PersonConstant.MODULE_NAME;
    }


    /**
     * Tells the base web fragment that this page uses the JS bridge.
     */
    @Override
    public boolean isNeedWebJsBridge() {
        return true;
    }
}
