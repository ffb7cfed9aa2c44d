/*
 * Shows a share H5 page in a Tencent X5 WebView. onViewCreated collects the link, app id, activity
 * id, user id and user name. They come from a serialized OwnPushInfoEntity extra "actBean" if
 * present; otherwise from string extras, with the activity id parsed out of the URL. If a required
 * value is empty, it shows a toast and finishes. Otherwise it registers JS bridge handlers and an
 * "android" JavaScript interface, then loads the link with user parameters appended. The page can
 * pass back a base64 PNG, which is decoded on an RxJava IO thread; onDestroy disposes that
 * subscription.
 */
package com.zalrino.synstudy.english.function.prereader;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.prereader.logic.Base64ImageUtills;
import com.zalrino.synstudy.english.function.prereader.net.PrereaderActionDo;
import com.zalrino.synstudy.english.function.support.FunctionBaseWebActivity;
import com.tencent.smtt.sdk.WebView;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.util.StringUtils;
import com.cylafen.kinsun.net.core.OwnPushInfoEntity;
import com.cylafen.kinsun.ui.core.util.ToastUtil;
import com.cylafen.kinsun.ui.core.web.WVJBWebViewClient;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享h5页面
 */
@Route(path = "/prereader/PreReaderShareH5Activity")
public class PreReaderShareH5Activity extends FunctionBaseWebActivity {

    private String TAG = "PreReaderShareH5Activity";

    private WebView webView;
    private WVJBWebViewClient webViewClient;
    @Autowired
    String userId;
    @Autowired
    String appId;
    /**
     * Taken from the "activityID" query pair of the URL, or from the entity's activity; it must
     * not be empty.
     */
    private String activityId;

    /**
     * 分享数据
     */
    private OwnPushInfoEntity mShareActBean=null;
    /**
     * 标记该页面是否已经关闭
     */
    private boolean isFinished = false;

    /**
     * Holds the latest decode subscription; a new share click replaces it.
     */
    private Disposable disposable=null;
    @Autowired
    String baseUrl;
    @Autowired
    String userName;
    /**
     * Time of the last "sharereport" toast, used for the 700 ms throttle; starting at 0 means the
     * first report always shows.
     */
    long shareTime = 0;
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        showContentView();
        findViewById(R.id.tool_bar);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        mShareActBean = (OwnPushInfoEntity) intent.getSerializableExtra("actBean");
        // If there is no entity, or it has no activity, every value comes from the plain string
        // extras.
        if (mShareActBean == null||mShareActBean.getActivity()==null) {
            // Reads the same extras the injector already copied into these fields.
            baseUrl = intent.getStringExtra("baseUrl");
            userId = intent.getStringExtra("userId");
            appId = intent.getStringExtra("appId");
            userName = intent.getStringExtra("userName");
            // 活动id信息由url获取到,从url获取失败，则跳过改界面
            if (!TextUtils.isEmpty(baseUrl)) {
                activityId = getActivityIdFromUrl();
            }
        }else{
            // Entity path: the link comes from the entity, and the app and user values come from
            // the module service and the current user.
            baseUrl = mShareActBean.getLink();
            appId=""+moduleService().getAppId();
            activityId=""+mShareActBean.getActivity().getActivityID();
            userId=iUser().getUserID();
            userName=iUser().getTrueName();
        }

        // userName is not checked; any of the four checked values being empty closes the page with
        // "参数异常".
        if (TextUtils.isEmpty(baseUrl) || TextUtils.isEmpty(appId) ||TextUtils.isEmpty(activityId)||TextUtils.isEmpty(userId)) {
            ToastUtil.ToastString(rootActivity,"参数异常");
            finish();
            return;
        }

        webView = getWebView();

        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // h5禁止长按菜单
        webView.setOnLongClickListener(v -> true);


        webViewClient = jsBridge();
        webViewClient.enableLogging();
        // The page's back button closes this activity.
        webViewClient.registerHandler("backClick", (data, callback) -> {
            finish();
        });
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setDomStorageEnabled(true);

        // Handlers and the "android" interface are set before loadUrl so the first page load can
        // reach them.
        registerHandlers();

        clickShare();
        // Parameters are added with "&", so baseUrl is expected to carry a query already. Example:
        // "p?activityID=7" becomes
        // "p?activityID=7&AppID=…&shareUserID=…&nickname=…&type=1&time=…". The time value changes
        // on each load.
        String url =baseUrl+"&AppID="+appId+
                "&shareUserID="+userId+"&nickname="+Uri.encode(userName)+"&type=1"+"&time="+System.currentTimeMillis();
        webView.loadUrl(url);
    }

    private void registerHandlers() {
        // JSON literal {"userid":…,"appid":…} built once and shared by getuserid and the injected
        // script.
        final String userInfo = "{\"userid\":\"" + iUser().getUserID() + "\",\"appid\":\"" + moduleService().getAppId() + "\"}";
        if (webViewClient != null) {
            webViewClient.registerHandler("sharereport", (data, callback) -> {
                long shareTime1 = System.currentTimeMillis();
                // Toasts at most once per 700 ms. Example: calls at 1000 and 1500 give one toast;
                // a call at 1800 shows again (800 > 700).
                if (shareTime1 - shareTime > 700) {
                    shareTime = shareTime1;

                    ToastUtil.ToastString(PreReaderShareH5Activity.this,"哎哟，分享功能暂时用不了啦~");
                }
            });
            webViewClient.registerHandler("puttitle", (data, callback) -> {
                String title = data.toString();
                if (title != null) {
                    try {
                        JSONObject object = new JSONObject(title);
                        // JSONObject.get throws JSONException when "title" is missing; the catch
                        // below then leaves the title unchanged.
                        Object objTitle = object.get("title");
                        String gradeName = "";
                        if (objTitle != null) {
                            gradeName = objTitle.toString();
                            setTitle(gradeName);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            webViewClient.registerHandler("getuserid", (data, callback) -> {
                if (callback != null) {
                    // Answers the page with userInfo; nothing is sent if no callback was given.
                    callback.callback(userInfo);
                }
            });

            webViewClient.setAddScriptCallBack(url -> {
                // Calls the page's anzhuotest function with userInfo as a JavaScript object
                // literal.
                String jsFun = "javascript:anzhuotest(" + userInfo + ")";
                webView.loadUrl(jsFun);
            });
        }
    }

    /**
     * Takes the text after the last "?" (or the whole URL if there is none) and splits it on "&".
     * It returns the first pair containing "activityID", with "activityID=" removed. Example:
     * "p?grade=3&activityID=42" gives "42". With no match it returns "".
     */
    private String getActivityIdFromUrl() {
        String activityId = "";
        if (!TextUtils.isEmpty(baseUrl)) {
            String url = baseUrl;
            String[] address = url.split("\\?");
            if (address.length > 0) {
                String[] addressSplit = address[address.length - 1].split("&");
                for (String idKey : addressSplit) {
                    if (idKey.contains("activityID")) {
                        activityId = idKey.replace("activityID=", "");
                        break;
                    }
                }
            }
        }
        return activityId;
    }

    @Override
    public void finish() {
        // Set before super.finish() so the flag is already true for any callback that runs after
        // closing begins.
        isFinished = true;
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(disposable!=null){
            // Stops a pending decode so its result is not delivered after destruction.
            disposable.dispose();
        }
    }

    private String base64String = "";
    private void clickShare() {
        // The object is visible to page scripts as window.android; giveMsg is the method the page
        // calls.
        webView.addJavascriptInterface(new JsToAndroidFunction(new JsToAndroidFunction.JsGiveAndroidMsgInterface() {
            @Override
            public void giveMsg(String str) {
                Log.e(TAG,"点击分享");
                base64String = str;
                // Only strings carrying the PNG data-URL prefix are decoded; anything else is
                // ignored.
                if (!StringUtils.isEmpty(base64String) && base64String.contains("data:image/png;base64,")) {
                    base64String = base64String.replace("data:image/png;base64,", "");
                    // Decodes on Schedulers.io and delivers the result on the main thread; a
                    // decode error is only logged.
                    disposable = Observable.create(new ObservableOnSubscribe<Bitmap>() {
                        @Override
                        public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                            e.onNext(Base64ImageUtills.base64ToBitmap(base64String));
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
                        @Override
                        public void accept(Bitmap bitmap) throws Exception {
                            if (!isFinished) {
                            }
                        }
                    }, throwable -> Log.e(TAG, "base64ToBitmap failed", throwable));
                }
            }
        }), "android");
    }

    /**
     * 上传分享记录
     */
    private void upShareHistory() {
        // Posts a share record for appId, activityId and userId; a failure is ignored.
        PrereaderActionDo actionDo = new PrereaderActionDo();
        actionDo.setListener(new NetSuccessFailedListener() {

            @Override
            public void onSuccess(AbstractNetRecevier queue, String action, String msg) {

                Log.e(TAG, "upShareHistory onSuccess msg=" + msg);
                // This toast shows for any successful reply, whatever the result inside it.
                ToastUtil.toastShow("分享成功");
                // The paysucceed broadcast with shareSuc=1 is sent only when the reply text
                // contains "Results":1.
                if (msg.contains("\"Results\":1")) {//上传成功
                    Intent intent = new Intent("com.zalrino.synstudy.english.pay.paysucceed");
                    intent.putExtra("shareSuc", "1");
                    sendBroadcast(intent);
                }

            }

            @Override
            public void onFailed(AbstractNetRecevier queue, String action, String msg) {
            }
        });
        actionDo.upShareHistory(appId, activityId, userId);

    }


    @Override
    public boolean isNeedWebJsBridge() {
        return true;
    }

    @Override
    public String getModuleName() {
        return "prereader";
    }
}
