/*
 * Wraps one shared speech-scoring engine. initSet builds and starts the engine on background
 * threads, setEvalvoiceMsg loads the start parameters for each run from the mode and the text, and
 * startEvalvoice, recordStop and cancel drive a single recording. The engine listener reports
 * either onResult or onEnd. A result is parsed off the main thread and handed to the callback on
 * the main thread, while a nonzero end code posts a failure and a toast. recordStop also arms a
 * 10-second timer that reports failure if neither listener method has fired. The flags isOnResult,
 * isEnd and haveCallBack are shared by these paths and are reset at the start of each run.
 */
package com.cylafen.zalrino.media.evalvoice_xs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.constraint.CoreProvideTypeEnum;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylafen.zalrino.media.evalvoice_xs.bean.EvalvoiceResultShowBean;
import com.cylafen.zalrino.media.evalvoice_xs.bean.EvalvoiceResultShowItem;
import com.cylafen.zalrino.media.evalvoice_xs.bean.sentbean.ChSentBean;
import com.cylafen.zalrino.media.evalvoice_xs.bean.sentbean.SentBean;
import com.cylafen.zalrino.media.evalvoice_xs.bean.wordbean.Details;
import com.cylafen.zalrino.media.evalvoice_xs.bean.wordbean.WordBean;
import com.xs.BaseSingEngine;
import com.xs.SingEngine;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/**
 * 语音评测
 */
public class EvalvoiceUtils {

    private String TAG = "EvalvoiceUtils";

    /**
     * Created lazily by getInstance under the class lock. Every caller shares the same engine,
     * mode and callback.
     */
    private static EvalvoiceUtils instance;

    private Context mContext = null;//上下文
    private Handler handler = null;//主线程消息处理handler

    protected SingEngine mEngine = null;//评测引擎

    private Disposable disposable = null;

    private String finlePath = "";//语音文件保存路径
    private String evalContent = "";//需评测的内容
    /**
     * Only the value "cn.pred.score" is kept as given. Any other value is overwritten by
     * setEvalvoiceMsg with "Sentence" or "Word". parseJsonResult later uses this value to pick the
     * bean type, so Chinese mode has to be set again with setMode after an English run has
     * overwritten it.
     */
    private String type;//评测模式
    /**
     * Copied into the start parameters only inside setEvalvoiceMsg, so a change takes effect at
     * the next setEvalvoiceMsg call.
     */
    private float rateScale = 1.1f;//评测难度系数

    private EvalvoiceResultCallBack evalvoiceResultCallBack = null;//评测结果回调

    /**
     * isOnResult and isEnd let the timeout tell whether the engine answered. haveCallBack, which
     * the timeout sets, keeps onEnd from reporting a second failure.
     */
    private boolean isOnResult = false;//是否有onResult回调
    private boolean isEnd = false;//是否有onEnd回调
    private boolean haveCallBack = false;//是否已经回调过错误

    private JSONObject jsonResult = null;//评测结果

    /**
     * Bound to the main looper so that onEnd failures and their toasts run on the UI thread,
     * whatever thread the engine calls back on.
     */
    private EvalvoiceUtils() {
        handler = new Handler(Looper.getMainLooper());
    }

    public static EvalvoiceUtils getInstance() {
        synchronized (EvalvoiceUtils.class) {
            if (instance == null) {
                instance = new EvalvoiceUtils();
            }
        }
        return instance;
    }

    /**
     * 设置评测--难度系数
     *
     * @param rateScale
     */
    public void setRateScale(float rateScale) {
        this.rateScale = rateScale;
    }

    /**
     * 设置评测模式
     *
     * @param type
     */
    public void setMode(String type) {
        this.type = type;
    }

    /**
     * 实例化评测引擎
     */
    public void initSet(Context mContext) {
        // The application context is kept so the long-lived singleton does not hold an Activity.
        // dealWithError also uses it for its toasts.
        this.mContext = mContext.getApplicationContext();
        // The key is built on an io thread and the engine is set up on a new thread. mEngine stays
        // null until this finishes, so calls made right after initSet are skipped by their null
        // checks. Any exception during setup is only printed.
        disposable = Observable.create(new ObservableOnSubscribe<SdkKey>() {
            @Override
            public void subscribe(ObservableEmitter<SdkKey> e) throws Exception {
                SdkKey key = new SdkKey("YOUR_APP_KEY", "YOUR_SECRET_KEY");
                e.onNext(key);
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Consumer<SdkKey>() {
            @Override
            public void accept(SdkKey key) throws Exception {
                try {
                    mEngine = SingEngine.newInstance(EvalvoiceUtils.this.mContext);
                    // The listener is attached before createEngine so that every engine event
                    // reaches mResultListener.
                    mEngine.setListener(mResultListener);
                    // 设置服务类型
                    mEngine.setServerType(CoreProvideTypeEnum.CLOUD);
                    // 设置vad参数
                    mEngine.setOpenVad(false, null);
                    // 构建init参数，登录appkey,secretkey
                    JSONObject cfgJson = mEngine.buildInitJson(key.getAk(), key.getSk());
                    // 加载cfg配置
                    mEngine.setNewCfg(cfgJson);
                    // 初始化
                    mEngine.createEngine();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 评测监听回调接口
     *
     * @param evalvoiceResultCallBack 回调实体
     */
    public void setCallBack(EvalvoiceResultCallBack evalvoiceResultCallBack) {
        // A null argument is ignored, so only destroy clears a registered callback.
        if (evalvoiceResultCallBack != null) {
            this.evalvoiceResultCallBack = evalvoiceResultCallBack;
        }
    }

    /**
     * 页面销毁之前，调用
     */
    public void destroy() {
        // cancel runs before deleteSafe so a running recording is stopped first. The timer is
        // cancelled at the end so a pending timeout cannot report after destroy.
        if (mEngine != null) {
            mEngine.cancel();
            mEngine.deleteSafe();
            mEngine = null;
        }
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        evalvoiceResultCallBack = null;
        EvalvoiceTimerUtils.cancel(TAG);
    }

    /**
     * 设置需要评测的内容
     *
     * @param evalContent
     */
    public void setEvalvoiceMsg(String evalContent, String finlePath) {
        // Does nothing until initSet has created the engine. Example: "hello world" contains a
        // space and becomes Sentence with en.sent.score, while "hello" becomes Word with phoneme
        // and syllable detail. Chinese scoring is chosen only if type already equals
        // "cn.pred.score".
        if (mEngine != null) {
            boolean startCfgSet = false;
            try {
                JSONObject psot_json = new JSONObject();
                if ("cn.pred.score".equals(type)) {
                    psot_json.put("coreType", type);//中文
                } else if (evalContent.contains(" ")) {
                    type = "Sentence";
                    psot_json.put("coreType", "en.sent.score");
                    psot_json.put("symbol", 1);
                } else {
                    type = "Word";
                    psot_json.put("coreType", "en.word.score");
                    psot_json.put("phdet", 1);
                    psot_json.put("syldet", 1);
                }
                // refText, rank 100, rateScale and precision 0.1 are sent in every mode.
                psot_json.put("refText", evalContent); // 测评文本，需要评测的语音对应的内容
                psot_json.put("rank", 100);
                psot_json.put("rateScale", this.rateScale);
                psot_json.put("precision", 0.1);

                // 构建start参数
                JSONObject cfgJson = mEngine.buildStartJson("guest", psot_json);
                // 加载cfg配置
                mEngine.setStartCfg(cfgJson);
                startCfgSet = true;

                // Content and path are stored only after the start config has been accepted, so a
                // failed call keeps the previous values.
                this.evalContent = evalContent;
                this.finlePath = finlePath;
                // The parent directory is created now so that the rename in setResultCallBack has
                // a destination folder.
                File file = new File(this.finlePath);
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The previous start config is dropped, so start() fails through onEnd instead of
                // scoring against the previous content.
                if (!startCfgSet) {
                    mEngine.setStartCfg(null);
                }
            }
        }
    }


    /**
     * 开始录音
     */
    public void startEvalvoice() {
        if (mEngine != null) {
            mEngine.start();
        }
        // Per-run state is cleared so that flags or a result left from an earlier run do not count
        // for this one.
        isOnResult = false;
        isEnd = false;
        haveCallBack = false;
        jsonResult = null;
    }

    /**
     * 停止录音
     */
    public void recordStop() {
        isOnResult = false;
        isEnd = false;
        haveCallBack = false;
        jsonResult = null;
        if (mEngine != null) {
            mEngine.stop();
        }
        // Armed after stop so the 10 seconds count from the moment scoring is requested.
        setTimeoutDeal();
    }

    /**
     * 取消录音
     */
    public void cancel() {
        if (mEngine != null) {
            mEngine.cancel();
        }
        isOnResult = false;
        isEnd = false;
        haveCallBack = false;
        jsonResult = null;
        // The timer is stopped so that a cancelled run produces no timeout failure.
        EvalvoiceTimerUtils.cancel(TAG);
    }

    /**
     * 播放本次录音
     */
    public void playRecordBack() {
        if (mEngine != null) {
            mEngine.playback();
        }
    }

    /**
     * 停止播放本次录音
     */
    private void stopPlayBack() {
        if (mEngine != null) {
            mEngine.stopPlayBack();
        }
    }

    /**
     * 评测结果回调监听
     */
    BaseSingEngine.ResultListener mResultListener = new BaseSingEngine.ResultListener() {

        @Override
        public void onBegin() {
        }

        @Override
        public void onBackVadTimeOut() {
        }

        @Override
        public void onRecordingBuffer(byte[] data, int size) {
        }

        @Override
        public void onReady() {
        }

        @Override
        public void onFrontVadTimeOut() {
        }

        @Override
        public void onRecordLengthOut() {
            Log.e(TAG, "threadId: " + Thread.currentThread().getId() + "  onRecordLengthOut: 录音超时");
        }

        @Override
        public void onUpdateVolume(int volume) {
        }

        @Override
        public void onPlayCompeleted() {
        }

        @Override
        public void onRecordStop() {
        }

        //评测结果回调
        @Override
        public void onResult(JSONObject j) {
            Log.e(TAG, "onResult");
            // The result is stored and the flag set before parsing starts, so a timeout firing
            // during parsing sees that the engine answered.
            jsonResult = j;
            isOnResult = true;
            setResultCallBack();
        }

        //评测结束回调，正常错误结束
        @Override
        public void onEnd(int errorCode, String errorMsg) {
            Log.e(TAG, "onEnd===code=" + errorCode + ",msg=" + errorMsg);
            isEnd = true;
            // A zero code is a normal end, and its result arrives through onResult. A nonzero code
            // reports failure unless the timeout has already reported one.
            if (errorCode != 0 && !haveCallBack) {
                final int code = errorCode;
                final String msg = errorMsg;
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG, " onEnd threadId: " + Thread.currentThread().getName());
                        if (evalvoiceResultCallBack != null) {
                            evalvoiceResultCallBack.evalvoiceFail("code=" + code + ",msg=" + msg, evalContent);
                        }
                        // The toast is shown after the callback, on the main thread.
                        dealWithError(code);
                    }
                };
                handler.post(task);
            }
        }
    };

    /**
     * Returns null when type is unset or unknown, when the JSON has no result, or when parsing
     * throws, because the exception is caught and printed. Detail scores are divided by 10 while
     * the overall score is copied unchanged; for example, a detail score of 85 becomes 8.5. Word
     * items are given type 0, and sentence and Chinese items keep their default type.
     */
    public EvalvoiceResultShowBean parseJsonResult(String result) {
        EvalvoiceResultShowBean evalvoiceResultShowBean = null;
        try {
            if ("Word".equals(type)) {
                WordBean wordBean = new Gson()
                        .fromJson(result,
                                new TypeToken<WordBean>() {
                                }.getType());
                if (wordBean != null && wordBean.getResult() != null) {
                    evalvoiceResultShowBean = new EvalvoiceResultShowBean();
                    evalvoiceResultShowBean.setUrl(wordBean.getAudioUrl());
                    evalvoiceResultShowBean
                            .setSorce(wordBean.getResult().getOverall());
                    ArrayList<Details> list = wordBean.getResult().getDetails();
                    ArrayList<EvalvoiceResultShowItem> itemList = new ArrayList<EvalvoiceResultShowItem>();
                    for (Details details : list) {
                        EvalvoiceResultShowItem item = new EvalvoiceResultShowItem();
                        item.setType(0);
                        item.setScore(details.getScore() / 10.0);
                        item.setText(details.getText());
                        itemList.add(item);
                    }
                    evalvoiceResultShowBean.setRefText(wordBean.getRefText());
                    evalvoiceResultShowBean.setEvalvoiceResultShowItemList(itemList);
                }
            } else if ("Sentence".equals(type)) {
                SentBean sentBean = new Gson()
                        .fromJson(result,
                                new TypeToken<SentBean>() {
                                }.getType());
                if (sentBean != null && sentBean.getResult() != null) {
                    evalvoiceResultShowBean = new EvalvoiceResultShowBean();
                    evalvoiceResultShowBean.setUrl(sentBean.getAudioUrl());
                    evalvoiceResultShowBean
                            .setSorce(sentBean.getResult().getOverall());

                    ArrayList<com.cylafen.zalrino.media.evalvoice_xs.bean.sentbean.Details> list = sentBean.getResult().getDetails();
                    ArrayList<EvalvoiceResultShowItem> itemList = new ArrayList<EvalvoiceResultShowItem>();
                    for (com.cylafen.zalrino.media.evalvoice_xs.bean.sentbean.Details details : list) {
                        EvalvoiceResultShowItem item = new EvalvoiceResultShowItem();
                        item.setScore(details.getScore() / 10.0);
                        item.setText(details.getText());
                        itemList.add(item);
                    }
                    evalvoiceResultShowBean.setRefText(sentBean.getRefText());
                    evalvoiceResultShowBean.setEvalvoiceResultShowItemList(itemList);
                }
            } else if ("cn.pred.score".equals(type)) {
                ChSentBean chSentBean = new Gson()
                        .fromJson(result,
                                new TypeToken<ChSentBean>() {
                                }.getType());
                if (chSentBean != null && chSentBean.getResult() != null) {
                    evalvoiceResultShowBean = new EvalvoiceResultShowBean();
                    evalvoiceResultShowBean.setUrl(chSentBean.getAudioUrl());
                    evalvoiceResultShowBean.setSorce(chSentBean.getResult().getOverall());
                    // Only the Chinese mode sets the wave time on the bean.
                    evalvoiceResultShowBean.setWavetime(chSentBean.getResult().getWavetime());

                    List<ChSentBean.ResultBean.DetailsBean> list = chSentBean.getResult().getDetails();
                    ArrayList<EvalvoiceResultShowItem> itemList = new ArrayList<EvalvoiceResultShowItem>();
                    for (ChSentBean.ResultBean.DetailsBean details : list) {
                        EvalvoiceResultShowItem item = new EvalvoiceResultShowItem();
                        item.setScore(details.getScore() / 10.0);
                        item.setText(details.getText());
                        // Each Chinese item carries the audio URL and duration of the whole
                        // recording. Example: a wavetime of 2500 becomes 2.5f.
                        item.setVideoFilePath(chSentBean.getAudioUrl());
                        item.setVideoTime(chSentBean.getResult().getWavetime() / 1000.0f);
                        itemList.add(item);
                    }
                    evalvoiceResultShowBean.setRefText(chSentBean.getRefText());
                    evalvoiceResultShowBean.setEvalvoiceResultShowItemList(itemList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return evalvoiceResultShowBean;
    }

    /**
     * The JSON is turned into a string before the thread switch, so a later reset of jsonResult
     * does not affect this delivery. doThread parses the result and, on success, moves the
     * engine's recorded file to finlePath. doMain then reports success or failure.
     */
    private void setResultCallBack() {
        if (jsonResult != null) {
            final String jsonResultStr = jsonResult.toString();
            EvalvoiceTimerUtils.changeThreadToMain("setResultCallBack", new EvalvoiceTimerUtils.ThreadChange() {
                @Override
                public EvalvoiceResultShowBean doThread() {
                    EvalvoiceResultShowBean evalvoiceResultShowBean = parseJsonResult(jsonResultStr);
                    if (evalvoiceResultShowBean != null) {
                        if (mEngine != null) {
                            String path = mEngine.getWavPath();
                            if (!StringUtils.isEmpty(path) && !StringUtils.isEmpty(finlePath)) {
                                File file = new File(path);
                                file.renameTo(new File(finlePath));
                            }
                        }
                    }
                    return evalvoiceResultShowBean;
                }

                @Override
                public void doMain(EvalvoiceResultShowBean evalvoiceResultShowBean) {
                    // destroy sets the callback to null, so a result that arrives after destroy is
                    // dropped.
                    if (evalvoiceResultCallBack == null) {
                        return;
                    }
                    if (evalvoiceResultShowBean != null) {
                        evalvoiceResultCallBack.evalvoiceSuc(evalvoiceResultShowBean);
                        // The timeout is cancelled on either outcome so it cannot also report a
                        // failure.
                        EvalvoiceTimerUtils.cancel(TAG);
                    } else {
                        evalvoiceResultCallBack.evalvoiceFail(jsonResultStr, evalContent);
                        EvalvoiceTimerUtils.cancel(TAG);
                    }
                }
            });

        }
    }

    /**
     * Any earlier timer is cancelled first so that only one timeout is pending for TAG. After
     * 10000 ms it fails only if neither onEnd nor onResult has fired. It then sets haveCallBack so
     * that a later onEnd error is not reported twice.
     */
    private void setTimeoutDeal() {
        EvalvoiceTimerUtils.cancel(TAG);
        EvalvoiceTimerUtils.timer(TAG, 10 * 1000L, new EvalvoiceTimerUtils.TimerDoNext() {
            @Override
            public void doNext() {
                Log.e(TAG, "setTimeoutDeal: " + isEnd + "===" + isOnResult);
                if (!isEnd && !isOnResult) {
                    if (evalvoiceResultCallBack != null) {
                        evalvoiceResultCallBack.evalvoiceFail("评测超时，超过10s自动失败", evalContent);
                    }
                    haveCallBack = true;
                }
            }
        });
    }

    /**
     * 处理评测错误，如果有请在case里面加入
     *
     * @param errorCode
     */
    private void dealWithError(int errorCode) {
        // 16385, 16386 and 16388 share one message. 70001 and every code not listed share the
        // generic retry message. The toast uses mContext, so initSet must have run first.
        switch (errorCode) {
            case 16385:
            case 16386:
            case 16388:
                Toast.makeText(mContext, "请检查网络连接", Toast.LENGTH_SHORT).show();
                break;
            case 70001:
                Toast.makeText(mContext, "评测出现了问题,请重试", Toast.LENGTH_SHORT).show();
                break;
            case 70006:
                Toast.makeText(mContext, "暂无录音权限,请打开后重试", Toast.LENGTH_SHORT).show();
                break;
            case 70013:
                Toast.makeText(mContext, "系统内存不足", Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(mContext, "评测出现了问题,请重试", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
