/*
 * Shows the class-list web page in a WebView and answers calls that the page makes through the JS
 * bridge. onViewCreated takes the host activity, registers every handler through loadData, and
 * only then loads a URL built from the user id and app id. The handlers give the page the ids,
 * store the class count on the user entity, close the host on "finish", and show a toast for
 * sharing.
 */
package com.king.sysclearning.platform.person.ui.grade;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.king.sysclearning.platform.person.entity.PersonUserEntity;
import com.king.sysclearning.platform.person.logic.PersonModuleService;
import com.king.sysclearning.platform.support.PlatformBaseWebFragment;
import com.tencent.smtt.sdk.WebView;
import com.cylafen.kinsun.ui.core.util.ToastUtil;
import com.cylafen.kinsun.ui.core.web.WVJBWebViewClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 班级管理
 **/

public class PersonGradeTeacherClassManagerFragment extends PlatformBaseWebFragment {
    PersonGradeTeacherClassManagerActivity classInfoJSActy;
    private WebView webView;
    private WVJBWebViewClient webViewClient;

    @Override
    public String getModuleName() {
        return "person";
    }

    @Override
    public boolean isNeedWebJsBridge() {
        return true;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onViewCreated(View rootView) {

        // Assumes the fragment is hosted by PersonGradeTeacherClassManagerActivity; any other host
        // throws ClassCastException here.
        classInfoJSActy = (PersonGradeTeacherClassManagerActivity) rootActivity;
        webView = getWebView();
        // Returning true consumes long presses, which suppresses the WebView's default long-press
        // handling.
        webView.setOnLongClickListener(v -> true);
        webViewClient = jsBridge();
        // Handlers are registered before loadUrl, so they exist as soon as the page starts calling
        // them.
        loadData();
        String userId = iUser().getUserID();
        // With an empty user id the page is never loaded and showContentView is not called here.
        if (moduleService().isEmpty(userId)) return;
        // For example, user id 42 and app id 7 give H5 host +
        // "/Class/ClassList.html?UserID=42&AppID=7".
        String webUrl = PersonModuleService.getInstance().getH5IpAddress() +
                "/Class/ClassList.html?UserID=" + userId + "&AppID=" + moduleService().getAppId();
        webView.loadUrl(webUrl);
        showContentView();
    }

    @Override
    public PersonUserEntity iUser() {
        return (PersonUserEntity) super.iUser();
    }

    private void loadData() {

        // Replies with a JSON object such as {"UserId":"42","AppId":"7"}; the key order follows
        // the HashMap and is not fixed.
        webViewClient.registerHandler("startWebPage", (data, call) -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("UserId", iUser().getUserID());
            map.put("AppId", moduleService().getAppId());
            Gson gson = new Gson();
            String json = gson.toJson(map);
            call.callback(json);
        });
        webViewClient.registerHandler("GetClassCount", (data, call) -> {
            try {
                // Expects a payload like {"data":{"Count":3}}; getString turns 3 into "3". A
                // missing key throws JSONException, which is only logged, and the stored count
                // stays unchanged.
                JSONObject object = new JSONObject(data.toString());
                JSONObject object1 = object.getJSONObject("data");
                String classNumber = object1.getString("Count");
                iUser().setClassListNum("" + classNumber);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        webViewClient.registerHandler("studentIdentity", (data, call) -> {
            //H5通知学员身份
        });
        webViewClient.registerHandler("finish", (data, call) -> {
            // Goes through the host's onBackPressed, so closing from the page also reports the OK
            // result.
            classInfoJSActy.onBackPressed();
            Log.e("finish", "finish调用成功");
        });
        webViewClient.registerHandler("shareThirdparty", (data, call) -> {
            ToastUtil.ToastString(getActivity(), "哎哟，分享功能暂时用不了啦~");

        });
    }
}
