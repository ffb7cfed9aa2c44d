/*
 * Adapts a DubRecordManager to the EvalParent contract: init creates the manager, the other calls
 * forward to it, and setEvalCallBack turns its results into EvalResultCallBack calls tagged with
 * engine type 1. Every call is skipped while no manager exists. So init must come before
 * setEvalCallBack, setDifficuty or start, and destroy ends use until init runs again.
 */
package com.cylafen.zalrino.media.eval;

import android.content.Context;

import com.unisound.edu.oraleval.sdk.sep15.SDKError;
import com.cylafen.zalrino.media.evalvoice.DubRecordManager;
import com.cylafen.zalrino.media.evalvoice.EvaluateResult;
import com.cylafen.zalrino.media.evalvoice.LineResult;
import com.cylafen.zalrino.media.evalvoice.MultiDubRecordListener;
import com.cylafen.zalrino.media.evalvoice.WordResult;
import com.cylafen.zalrino.media.evalvoice_xs.bean.EvalvoiceResultShowBean;
import com.cylafen.zalrino.media.evalvoice_xs.bean.EvalvoiceResultShowItem;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;

import java.util.ArrayList;
import java.util.List;

/**
 * @类描述:调用云之声评测引擎
 */

public class EvalYzs extends EvalParent {
    //录音控件
    private DubRecordManager recordManager = null;
    /**
     * Used only for OwnStatistics logging.
     */
    private Context context = null;

    @Override
    public void init(Context context) {
        recordManager = new DubRecordManager(context);
        this.context = context;
    }


    @Override
    public void start(String refText, String outPutPath) {
        if (null != recordManager) {
            recordManager.recording(refText, "", outPutPath);
        }
    }

    @Override
    public void stop() {
        if (null != recordManager) {
            recordManager.stop();
        }
    }

    @Override
    public void cancel() {
        if (null != recordManager) {
            recordManager.cancel();
        }
    }

    @Override
    public void destroy() {
        // Cancels any recording in progress, then drops the manager so later calls become no-ops.
        if (null != recordManager) {
            recordManager.cancel();
            recordManager = null;
        }
    }


    public  void setEvalCallBack(final EvalResultCallBack resultCallBack) {
        // Without a manager the callback is silently not registered, so this must follow init.
        if (null != recordManager) {
            recordManager.setMultiDubRecordListener(new MultiDubRecordListener() {
                @Override
                public void startRecodSuc() {
                }

                @Override
                public void onSuccess(EvaluateResult evaluateResult, Object referencedata, String url) {
                    if (resultCallBack != null) {
                        // The overall score is the mean of the line scores, and the word items of
                        // all lines are flattened in order into one list. Example: lines scoring
                        // 80 and 60 give 70, with the first line's words listed before the
                        // second's.
                        double score = 0;
                        List<LineResult> results = evaluateResult.getLines();
                        if (results != null && results.size() > 0) {
                            EvalvoiceResultShowBean resultShowBean = new EvalvoiceResultShowBean();
                            ArrayList<EvalvoiceResultShowItem> list = new ArrayList<>();
                            for (int i = 0; i < results.size(); i++) {
                                LineResult lineResult = results.get(i);
                                score += lineResult.getScore();
                                List<WordResult> wordResultList = lineResult.getWords();
                                for (WordResult wordResult : wordResultList) {
                                    EvalvoiceResultShowItem item = new EvalvoiceResultShowItem();
                                    item.setScore(wordResult.getScore());
                                    item.setType(wordResult.getType());
                                    item.setText(wordResult.getText());
                                    list.add(item);
                                }
                            }
                            score = score / results.size();
                            resultShowBean.setUrl(url);
                            resultShowBean.setSorce(score);
                            resultShowBean.setEvalvoiceResultShowItemList(list);
                            resultCallBack.onSuccess(1, score, url, referencedata, resultShowBean);
                        } else {
                            // An empty or missing line list is reported as an error rather than as
                            // a zero score.
                            OwnStatistics.addLog(context, 1, "返回内容为空");
                            resultCallBack.onError("返回内容为空", 1, referencedata);
                        }
                    } else {
                        // With no callback set, the result is only logged.
                        OwnStatistics.addLog(context, 1, "返回内容为空");
                    }
                }

                @Override
                public void onError(SDKError sdkError, Object referencedata) {
                    // The SDK error's text is both logged and passed on as the message.
                    OwnStatistics.addLog(context, 1, sdkError.toString());
                    if (resultCallBack != null) {
                        resultCallBack.onError(sdkError.toString(), 1, referencedata);
                    }
                }
            });
        }
    }

    //设置难度系数
    @Override
    public void setDifficuty(float difficuty) {
        if(recordManager!=null){
            // Difficulty maps to the manager's score adjustment, and it is lost if called before
            // init.
            recordManager.setScoreAdjuest(difficuty);
        }
    }

    @Override
    public void setMode(String mode) {
        // The base method does nothing, so this engine ignores the mode.
        super.setMode(mode);
    }
}
