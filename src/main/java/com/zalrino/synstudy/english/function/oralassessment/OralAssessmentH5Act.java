/*
 * Hosts an H5 oral test in a WebView and records and scores speech for it through a JS bridge. The
 * page calls "putcontent" to start a recording of the given text and length, and a second call
 * inside that window stops it early; otherwise a delayed task stops it when the time runs out.
 * DubRecordManager reports the score, or "-1" on error, and recordResultCallBack pushes it back
 * through javascript:RecordDataCallBack. The back key is handed to the page, which closes the
 * activity through "backClick".
 */
package com.zalrino.synstudy.english.function.oralassessment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.oralassessment.entity.OralAssessmentH5Entity;
import com.zalrino.synstudy.english.function.oralassessment.logic.OralassessmentModuleService;
import com.zalrino.synstudy.english.function.support.FunctionBaseWebActivity;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.unisound.edu.oraleval.sdk.sep15.SDKError;
import com.cylafen.zalrino.media.evalvoice.DubRecordManager;
import com.cylafen.zalrino.media.evalvoice.EvaluateResult;
import com.cylafen.zalrino.media.evalvoice.MultiDubRecordListener;
import com.cylafen.kinsun.core.util.WeakHandler;
import com.cylafen.kinsun.ui.core.util.ToastUtil;
import com.cylafen.kinsun.ui.core.web.WVJBWebViewClient;

@Route(path = "/h5learn/OralAssessmentH5Act")
public class OralAssessmentH5Act extends FunctionBaseWebActivity implements WVJBWebViewClient.WVJBHandler {

    WebView webView;
    private WVJBWebViewClient webViewClient;
    private DubRecordManager recordManager;

    @Override
    public int getColorThemeId() {
        return iResource().getColorId("oralassessment_bg_color_blue");
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        showContentView();
        findViewById(R.id.tool_bar).setVisibility(View.GONE);

        // Without an intent the activity closes before any WebView or recorder is set up.
        if (getIntent() == null) {
            finish();
            return;
        }
        webView = getWebView();
        // 避免没跟多内容时滑过头，出现空白区域
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //避免长按事件出现
        webView.setOnLongClickListener(view -> true);
        webViewClient = jsBridge();
        webViewClient.setStringReplaceType(1);
        //注册一个Handler，供js调用
        webViewClient.registerHandler("putcontent", this);
        //webview中退出事件回调
        webViewClient.registerHandler("backClick", (data, responseCallback) ->
                finish()
        );

        recordManager = new DubRecordManager(this, new MultiDubRecordListener() {
            @Override
            public void startRecodSuc() {
                //空实现
            }

            @Override
            public void onError(SDKError e, Object objParam) {
                isRecordingNetResult = false;
                showToast("评分失败,请检查网络");
                recordResultCallBack("-1", "");
            }

            @Override
            public void onSuccess(EvaluateResult result, Object objParam, String playUrl) {
                isRecordingNetResult = false;
                if (result != null) {
                    showToast("评测完成");
                    recordResultCallBack(result.getScore() + "", playUrl);
                }
            }
        });
        String url = OralassessmentModuleService.getInstance().getH5IpAddress() + "/oraltest/#/67/" + iUser().getUserID();
        webView.loadUrl(url);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    @SuppressLint("ShowToast")
    public void showToast(String toast) {
        ToastUtil.ToastString(this, toast);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed and handed to the page's save routine; other keys return false
            // without reaching super.
            webView.loadUrl("javascript:BackSaveData()");
            return true;
        }
        return false;
    }

    /**
     * shareTime is the last accepted bridge call, used for the one-second debounce. allRecordTime
     * is nonzero while a recording window is open.
     */
    long shareTime = 0;
    long allRecordTime = 0;
    /**
     * isSkipCloseRecord tells the timer whether it should still stop the recording, and
     * isRecordingNetResult blocks new requests until a score arrives.
     */
    boolean isSkipCloseRecord = false;
    boolean isRecordingNetResult = false;
    WeakHandler handler = new WeakHandler(msg -> {
        return false;
    });


    @Override
    public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
        //录音方法
        long currrentTime = System.currentTimeMillis();
        //防重复点击
        if ((currrentTime - shareTime) < 1000) {
            return;
        }
        if (isRecordingNetResult) {
            showToast("评测中请稍候");
            return;
        }
        shareTime = currrentTime;
        Log.e("OralAssessmentH5Act", "接收数据：" + data.toString());
        OralAssessmentH5Entity oralAssessmentH5Entity = new Gson().fromJson(data.toString(), OralAssessmentH5Entity.class);
        if (oralAssessmentH5Entity == null) {
            showToast("数据解析异常");
            return;
        }
        if (recordManager != null) {
            if (allRecordTime == 0) {
                //开始录音
                showToast("开始录音");
                recordManager.recording(oralAssessmentH5Entity.content, "", null);
            } else {
                isSkipCloseRecord = false;
                allRecordTime = 0;
                isRecordingNetResult = true;
                recordManager.stop();
                handler.removeCallbacksAndMessages(null);
                return;
            }
        }


        int recordTimeLength = oralAssessmentH5Entity.time;

        // If the activity is finishing the recording is cancelled, not stopped, so no result is
        // sent back.
        handler.postDelayed(() -> {
            if (OralAssessmentH5Act.this.isFinishing()) {
                recordManager.cancel();
                return;
            }
            allRecordTime = 0;
            if (isSkipCloseRecord) {
                isRecordingNetResult = true;
                recordManager.stop();
            }
        }, recordTimeLength);
        // Opens the window only on a start; the early-stop branch has already returned.
        if (allRecordTime == 0) {
            allRecordTime = shareTime + recordTimeLength;
            isSkipCloseRecord = true;
        }
    }

    /**
     * Builds the JSON by concatenation; for example score 85 yields
     * {"score":"85","playUrl":"..."}, and errors send "-1" with an empty playUrl.
     */
    private void recordResultCallBack(String score, String playUrl) {
        //评分结果回传h5
        String json = "{\"score\":\"" + score + "\",\"playUrl\":\"" + playUrl + "\"}";
        String url = "javascript:RecordDataCallBack(" + json + ")";
        webView.loadUrl(url);
    }

    @Override
    public String getModuleName() {
        return "oralassessment";
    }

    @Override
    public boolean isNeedWebJsBridge() {
        return true;
    }
}
