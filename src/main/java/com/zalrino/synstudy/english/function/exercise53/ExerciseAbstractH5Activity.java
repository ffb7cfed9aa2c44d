/*
 * Base activity for exercise pages shown in a web view; the subclass supplies the page address
 * through getUrl(). onViewCreated hides the toolbar and wires the JavaScript bridge. It then sends
 * the page a JSON description of the book, module and homework context, and resends it on each
 * script-added callback until isFinished is set. After that it builds the speech-evaluation
 * recorder, registers the recording handlers and asks for microphone permission. The page itself
 * loads only once permission is granted. The page drives recording through putcontent, startRecord
 * and stopRecord and gets results back via RecordDataCallBack. onResume, onPause and getTaskMsg
 * log foreground time as start,end pairs through ExerciseHistoryTimeHelp.
 */
package com.zalrino.synstudy.english.function.exercise53;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.google.gson.JsonObject;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.exercise53.net.Exercise53Constant;
import com.zalrino.synstudy.english.function.support.FunctionBaseWebActivity;
import com.tencent.smtt.sdk.WebView;
import com.unisound.edu.oraleval.sdk.sep15.SDKError;
import com.cylafen.zalrino.media.evalvoice.DubRecordManager;
import com.cylafen.zalrino.media.evalvoice.EvaluateResult;
import com.cylafen.zalrino.media.evalvoice.MultiDubRecordListener;
import com.cylafen.kinsun.core.util.StringUtils;
import com.cylafen.kinsun.core.util.TimerUtils;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;
import com.cylafen.kinsun.ui.core.util.Permission;
import com.cylafen.kinsun.ui.core.util.ToastUtil;
import com.cylafen.kinsun.ui.core.web.WVJBWebViewClient;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * des：h5 页面的基类
 * 和web 交互，在此类中实现。
 */

public abstract class ExerciseAbstractH5Activity extends FunctionBaseWebActivity {
    private WebView webView;
    private String baseUrl;
    private DubRecordManager recordManager;

    @Autowired
    protected String moduleID;//参数-模块ID
    @Autowired
    protected String modelID;//参数-模块类型(功能)ID
    @Autowired
    protected String catalogueID;//参数-点击的目录ID
    @Autowired
    protected String BookID;//参数-教材ID

    /**
     * These fields are only read in this class. They feed the getSelfLearnInfo payload, the
     * getTaskMsg reply and the submitResult check.
     */
    protected String marketBookCatalogID;//目录ID
    protected String selfLearnStarState;//内容星级
    protected String parentModuleID;//上层moduleID
    protected String parentSelfLearnStarState;//上层内容星级
    protected String moduleName;//模块名称
    protected String SetHomeworkID;//老师下发的作业ID
    protected boolean isReport = false;
    protected boolean isDoWork = false;
    protected String SetHomeworkItemID = "";
    @Autowired
    protected boolean isArrangeWork = false;
    protected String isCompleteByModule = "0";

    /**
     * Set when a recording has been stopped and a score is pending, and cleared in both recorder
     * callbacks. While it is true, new recording requests are refused with a toast.
     */
    private boolean isStopingForResult = false;
    /**
     * Used as the recording text when startRecord has no content. A result tagged with it is
     * reported as score "-2" with no scoring toast.
     */
    private final String specialEvaluateText = "SynStudy";
    /**
     * Guards the resend of the context payload on script callbacks. It is not assigned in this
     * class.
     */
    protected boolean isFinished = false;
    private WVJBWebViewClient webViewClient;
    public abstract String getUrl();

    @Override
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public void onViewCreated(Bundle savedInstanceState) {
        showContentView();
        findViewById(R.id.tool_bar).setVisibility(View.GONE);
        baseUrl = getUrl();
        webView = getWebView();
        //禁止滑动时出现阴影
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Returning true consumes the long press, so the web view's own long-press handling does
        // not run.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        webViewClient = jsBridge();
        webViewClient.registerHandler("backClick", (data, function) -> {
            finish();
        });
        webViewClient.registerHandler("submitResult", (data, function) -> {
            // The homework-finished flag is raised only when doing homework with module completion
            // "1".
            if (isDoWork && isCompleteByModule.equals("1")) {
                Exercise53Constant.EXERCISE_DOWORK_END = true;
            }
            ExerciseHistoryTimeHelp.getInstance().deleteFile();
            OwnStatistics.markOnceModuleStatistics(rootActivity);
        });
        JsonObject jsonObj = new JsonObject();
        // isDoWork is checked first and wins over isArrangeWork. Doing homework sends WorkType
        // "2", arranging sends "1", and both use the intent's BookID. Otherwise WorkType is "0"
        // and the book ID comes from the current digital book.
        if (isDoWork) {
            if (!isReport) {
                ExerciseHistoryTimeHelp.getInstance().setIsStart(true);
            }
            jsonObj.addProperty("MarketBookID", BookID);
            jsonObj.addProperty("WorkType", "2");
        } else if (isArrangeWork) {
            jsonObj.addProperty("MarketBookID", BookID);
            jsonObj.addProperty("WorkType", "1");
        } else {
            jsonObj.addProperty("MarketBookID", iDigitalBooks().getBookID());
            jsonObj.addProperty("WorkType", "0");
        }
        jsonObj.addProperty("MarketBookCatalogID", marketBookCatalogID);
        // With an empty parentModuleID the page gets this module's ID and star state. Otherwise it
        // gets the parent's.
        if (StringUtils.isEmpty(parentModuleID)) {
            jsonObj.addProperty("SelfLearnStarState", selfLearnStarState);
            jsonObj.addProperty("ModuleID", moduleID);
        } else {
            jsonObj.addProperty("SelfLearnStarState", parentSelfLearnStarState);
            jsonObj.addProperty("ModuleID", parentModuleID);
        }
        jsonObj.addProperty("ModelID", modelID);
        jsonObj.addProperty("ModuleName", moduleName);
        jsonObj.addProperty("SetHomeworkItemID", SetHomeworkItemID);
        //转义后放入 js 的单引号字符串中
        String fuc = "javascript:getSelfLearnInfo('" + jsonObj.toString().replace("\\", "\\\\").replace("'", "\\'") + "')";
        webView.loadUrl(fuc);
        webViewClient.setAddScriptCallBack((data) -> {
            if (!isFinished) {
                webView.loadUrl(fuc);
            }
        });
        // The recorder and handlers are set up before the permission request. The page URL loads
        // only in doAfterRequestMicrophonePerm.
        initRecordManager();
        registerHandlers();
        microphonePermissonTask();
    }

    /**
     * 初始化录音端。
     */
    private void initRecordManager() {
        recordManager = new DubRecordManager(ExerciseAbstractH5Activity.this, new MultiDubRecordListener() {
            @Override
            public void onError(SDKError error, Object msg) {
                // A msg equal to specialEvaluateText gets the recording-failed toast, and any
                // other gets the scoring-failed one. Either way the page receives score "-1" and
                // the pending flag is cleared.
                if (msg != null && specialEvaluateText.equals(msg.toString())) {
                    ToastUtil.ToastString(rootActivity, "录音失败，请重试");
                } else {
                    ToastUtil.ToastString(rootActivity, "评分失败,请检查网络");
                }
                recordResultCallBack("-1", "");
                isStopingForResult = false;
                OwnStatistics.addLog(rootActivity, 1, error.toString());
            }

            @Override
            public void onSuccess(EvaluateResult mResult, Object msg, String recordPath) {
                // A null result sends nothing to the page, but the pending flag is still cleared
                // below.
                if (mResult != null) {
                    if (specialEvaluateText.equals(msg)) {
                        recordResultCallBack("-2", recordPath);
                    } else {
                        recordResultCallBack(mResult.getScore() + "", recordPath);
                        ToastUtil.ToastString(rootActivity, "评测完成");
                    }
                }
                isStopingForResult = false;
            }

            @Override
            public void startRecodSuc() {

            }
        });
    }

    /**
     * 注册和 web 端交互接口。
     */
    private void registerHandlers() {
        webViewClient.registerHandler("putcontent", new WVJBWebViewClient.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebViewClient.WVJBResponseCallback function) {
                String text = "";
                long validTime = 0;
                // If parsing fails, text stays empty and the empty-content toast ends the request.
                // If only "time" is missing, text is already set and validTime stays 0.
                try {
                    JSONObject obj = new JSONObject(data.toString());
                    text = obj.getString("content");
                    validTime = obj.getLong("time");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.ToastString(rootActivity, "评测内容不能为空");
                    return;
                }
                if (isStopingForResult) {
                    ToastUtil.ToastString(rootActivity, "正在获取评测结果，请稍后");
                    return;
                }
                if (recordManager != null) {
                    recordManager.recording(text, "", null);
                }
                //录音的时间控制。
                TimerUtils.getInstance().timer(TAG, validTime, new TimerUtils.TimerDoNext() {
                    @Override
                    public void doNext() {
                        if (recordManager != null) {
                            if (isFinishing()) {
                                recordManager.cancel();
                            } else {
                                isStopingForResult = true;
                                recordManager.stop();
                            }
                        }
                    }
                });
            }
        });
        webViewClient.registerHandler("startRecord", new WVJBWebViewClient.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebViewClient.WVJBResponseCallback function) {
                String content = "";
                try {
                    JSONObject obj = new JSONObject(data.toString());
                    content = obj.getString("content");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Empty content falls back to specialEvaluateText, the value the recorder listener
                // compares msg against to mark recording-only results.
                if (TextUtils.isEmpty(content)) {
                    content = specialEvaluateText;
                }
                if (isStopingForResult) {
                    ToastUtil.ToastString(rootActivity, "正在获取评测结果，请稍后");
                    return;
                }
                if (recordManager != null) {
                    recordManager.recording(content, content, null);
                }
            }
        });
        webViewClient.registerHandler("stopRecord", new WVJBWebViewClient.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebViewClient.WVJBResponseCallback function) {
                if (recordManager != null) {
                    // The flag is set before stop() so requests arriving while the score is
                    // pending are refused.
                    isStopingForResult = true;
                    recordManager.stop();
                }
            }
        });
        webViewClient.registerHandler("getTaskMsg", (data, function) -> {
            if (function != null) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("SetHomeworkID", SetHomeworkID);
                jsonObject.addProperty("SetHomeworkItemID", SetHomeworkItemID);
                jsonObject.addProperty("IsCompleteByModule", isCompleteByModule);
                // Closes the current interval and starts a new one at the current time. For
                // example, saveTime "1000" at time 5000 saves "1000,5000\t" and resets saveTime to
                // "5000". The reply is skipped entirely when there is no callback.
                ExerciseHistoryTimeHelp.getInstance().saveData(saveTime + "," + System.currentTimeMillis() + "\t");
                saveTime = System.currentTimeMillis() + "";
                jsonObject.addProperty("Duration", ExerciseHistoryTimeHelp.getInstance().getData());
                String url = "javascript:getTaskMsg('" + jsonObject.toString().replace("\\", "\\\\").replace("'", "\\'") + "')";
                if (webView != null) {
                    webView.loadUrl(url);
                }
            }
        });
    }

    @Override
    public void doAfterRequestMicrophonePerm() {
        super.doAfterRequestMicrophonePerm();
        // The timestamp makes the query string different on every load.
        String url = baseUrl + "?time=" + System.currentTimeMillis();
        webView.loadUrl(url);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        // A denial that is not permanent closes the page after a toast. When some permission is
        // permanently denied, nothing more happens here.
        if (requestCode == Permission.RC_MICROPHONE_PERM) {
            if (!EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                ToastUtil.ToastString(rootActivity, "请允许录音权限，禁用可能会影响到做题~");
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the app settings screen runs the microphone permission request again.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            microphonePermissonTask();
        }
    }

    /**
     * 录音结束时的 js 回调。
     */
    private void recordResultCallBack(String score, String playUrl) {
        // Builds a JavaScript object literal, for example
        // RecordDataCallBack({"score":"85","playUrl":"/path"}).
        String value = "{\"score\":\"" + score + "\",\"playUrl\":\"" + playUrl + "\"}";
        String fuc = "javascript:RecordDataCallBack(" + value + ")";
        if (webView != null) {
            webView.loadUrl(fuc);
        }
    }

    public void backSaveData() {
        if (webView != null) {
            webView.loadUrl("javascript:BackSaveData()");
        }
    }

    /**
     * Calls finish() when there is no intent but still returns that null.
     */
    public Intent getThisIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        return intent;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending putcontent timer and the recorder, so neither acts after the
        // activity is gone.
        TimerUtils.getInstance().cancel(TAG);
        if (recordManager != null) {
            recordManager.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume starts a foreground interval and onPause closes it. For example, a resume at
        // 1000 and a pause at 4000 save "1000,4000\t".
        saveTime = System.currentTimeMillis() + "";
    }

    @Override
    protected void onPause() {
        super.onPause();
        saveTime += "," + System.currentTimeMillis() + "\t";
        ExerciseHistoryTimeHelp.getInstance().saveData(saveTime);
    }

    /**
     * Starts empty; onResume sets it before any interval is closed in normal lifecycle order.
     */
    private String saveTime = "";
    private final String TAG = "ExerciseAbstractH5Activity";

    /**
     * 系统 back 事件。
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is not called. Back asks the page to run exit() and finishes, and every key
        // returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null) {
                webView.loadUrl("javascript:exit()");
            }
            finish();
        }
        return false;
    }
}
