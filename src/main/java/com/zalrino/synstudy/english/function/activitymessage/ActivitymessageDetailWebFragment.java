/*
 * Loads a detail page in a web view and talks to the page over a JavaScript bridge. newInstance
 * stores the URL and the activity id in the fragment arguments. onViewCreated reads them back,
 * takes the web view and bridge client from the base class, loads the URL and then calls the
 * page's getAppInfoJSIOS handler with user and app details. clickShare calls the page's
 * shareContent handler.
 */
package com.zalrino.synstudy.english.function.activitymessage;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.gson.JsonObject;
import com.zalrino.synstudy.english.function.support.FunctionBaseWebFragment;
import com.tencent.smtt.sdk.WebView;
import com.cylafen.kinsun.core.util.AppUtils;
import com.cylafen.kinsun.ui.core.util.ToastUtil;
import com.cylafen.kinsun.ui.core.web.WVJBWebViewClient;

public class ActivitymessageDetailWebFragment extends FunctionBaseWebFragment {

    private String loadUrl = "";
    private WebView wv_detail;
    private WVJBWebViewClient webViewClient;
    private String activityId;

    public static ActivitymessageDetailWebFragment newInstance(String activityId, String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("activityId", activityId);
        ActivitymessageDetailWebFragment fragment = new ActivitymessageDetailWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view) {
        showContentView();
        // getArguments must be non-null here, so the fragment has to be created through
        // newInstance.
        loadUrl = getArguments().getString("url");
        activityId = getArguments().getString("activityId");

        wv_detail = getWebView();

        // Kept in a field because both callHandlers and clickShare send through this bridge
        // client.
        webViewClient = jsBridge();
        wv_detail.loadUrl(loadUrl);

        //回调js方法
        callHandlers();
    }

    private void callHandlers() {
        // With no logged-in user, a toast is shown and nothing is sent to the page.
        boolean ret = iUser() == null;
        if (ret) {
            ToastUtil.ToastString(rootActivity, "当前用户未登录");
            return;
        }

        PackageInfo packageInfo;
        packageInfo = AppUtils.getPackageInfo(rootActivity);

        // Carries the user id and phone, the package name and version name, a fixed device type of
        // "1", the module's app id and the app label.
        JsonObject object = new JsonObject();
        object.addProperty("UserID", iUser().getUserID());
        object.addProperty("packageName", packageInfo.packageName);
        object.addProperty("AppVersionNumber", packageInfo.versionName);
        object.addProperty("Devicetype", "1");
        object.addProperty("AppID", moduleService().getAppId());
        object.addProperty("telephone", iUser().getTelePhone());


        // The app name is resolved from the label resource in the package's application info.
        int labelRid = packageInfo.applicationInfo.labelRes;
        String appNameByPKG = rootActivity.getResources().getString(labelRid);
        object.addProperty("AppName", appNameByPKG);
        // The page's reply is only logged.
        webViewClient.callHandler("getAppInfoJSIOS", object, new WVJBWebViewClient.WVJBResponseCallback() {
            @Override
            public void callback(Object data) {
                Log.d("getAppInfoJSIOS", "success: " + data);
            }
        });
    }

    public void clickShare() {
        // The toast is shown from the response callback, so it appears only after the page answers
        // the shareContent call.
        webViewClient.callHandler("shareContent", "shareContent", new WVJBWebViewClient.WVJBResponseCallback() {
            @Override
            public void callback(Object data) {
                ToastUtil.ToastString(getActivity(), "哎哟，分享功能暂时用不了啦~");

            }
        });

    }

    @Override
    public String getModuleName() {
        return "activitymessage";
    }

    @Override
    public boolean isNeedWebJsBridge() {
        return true;
    }


}
