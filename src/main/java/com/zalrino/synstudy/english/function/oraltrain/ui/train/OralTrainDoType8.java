/*
 * Runs one type 8 oral question as a chain of timed phases: the description audio, the content
 * audio, a reading wait, the ready audio, then recording. A phase starts either through
 * viewHelp.startPlay, whose tag startSuc turns into the matching OraltrainProgresHelp timer, or by
 * starting a timer directly. The progress callbacks refresh the view on each tick. When their
 * statu flag is true, they start the next phase. The current item comes only from the static
 * counters in OralTrainDoControl, which evaluateSuccess advances after scoring.
 */
package com.zalrino.synstudy.english.function.oraltrain.ui.train;

import android.util.Log;

import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion8Bean;
import com.zalrino.synstudy.english.function.oraltrain.logic.OraltrainProgresHelp;

import java.util.List;

public class OralTrainDoType8 extends OralTrainDoTypeFather implements OraltrainProgresHelp.OraltrainItem1ProgressCallback {
    private OralTrainQuestion8Bean oralTrainQuestion8Bean = null;
    private String TAG = "OralTrainDoType8";
    private OralTrainEventCallBack oralTrainEventCallBack = null;

    /**
     * The bean arrives as Object and is cast here, so any other non-null type fails with
     * ClassCastException at construction; a null bean makes startSuc do nothing.
     */
    public OralTrainDoType8(Object oralTrainQuestion8Bean, OralTrainEventCallBack oralTrainEventCallBack) {
        this.oralTrainQuestion8Bean = (OralTrainQuestion8Bean) oralTrainQuestion8Bean;
        this.oralTrainEventCallBack = oralTrainEventCallBack;
        // Hands this instance to the shared OraltrainProgresHelp as its progress callback, so the
        // timers started below report back to these methods.
        OraltrainProgresHelp.getInstance().setData(this);
    }

    @Override
    public void titleSpeak(int time, boolean statu) {
        // With statu true the content-audio phase is over and its label resets to zero. Otherwise
        // time is only formatted into the slot 1 label.
        if (statu) {
            oralTrainEventCallBack.setViewState(1, true, "题目说明: 00:00");
            Log.e(TAG, "题型8，题目说明  结束，阅题  开始");
            OralTrainQuestion8Bean.Parent parent = getThisParent();
            if (parent != null) {
                int dtime = parent.getReadyTime();
                // The reading wait is a timer of the parent's ready time with no audio; its ticks
                // and end arrive in startWait.
                OraltrainProgresHelp.getInstance().startWait(dtime);
            }
        } else {
            oralTrainEventCallBack.setViewState(1, false, "题目说明: " + dataHelp.timeParse(time));
        }
    }

    @Override
    public void contentSpeak(int time, boolean statu) {

    }

    @Override
    public void startWait(int time, boolean statu) {
        if (statu) {
            oralTrainEventCallBack.setViewState(2, true, "阅题: 00:00");
            Log.e(TAG, "题型8，阅题  结束，提示音  开始");
            OralTrainQuestion8Bean.Parent parent = getThisParent();
            if (parent != null) {
                // startSuc turns the "startWait" tag into the prompt timer, which runs for the
                // ready audio's duration and ends in signSpeak.
                viewHelp.startPlay(parent.getReadyAudio(), 3, "startWait");
            }
        } else {
            oralTrainEventCallBack.setViewState(2, false, "阅题: " + dataHelp.timeParse(time));
        }
    }

    @Override
    public void signSpeak(int time, boolean statu) {
        if (statu) {
            oralTrainEventCallBack.setViewState(3, true, "提示音: 00:00");
            Log.e(TAG, "题型8，提示音  结束，录音  开始");
            // Recording is requested only once the prompt phase ends. The recording timer itself
            // is started separately, by startRecodSuc.
            startRecordAction();
        } else {
            oralTrainEventCallBack.setViewState(3, false, "提示音: " + dataHelp.timeParse(time));
        }
    }

    @Override
    public void record(int time, boolean statu) {
        if (statu) {
            oralTrainEventCallBack.setViewState(4, true, "正在录音: 00:00");
            // Ending the recording timer stops the recorder but does not move on; advancing is
            // left to evaluateSuccess.
            oralTrainEventCallBack.recordManagerStop();
            Log.e(TAG, "题型8，录音  结束，下一大题  开始");
        } else {
            oralTrainEventCallBack.setViewState(4, false, "正在录音: " + dataHelp.timeParse(time));
        }
    }

    @Override
    public void tipContentSpeak(int time, boolean statu, String type) {
        if (statu) {
            // After the description phase, the type 8 layout is shown and the content audio plays
            // under "startTitleSpeak", whose timer ends in titleSpeak.
            oralTrainEventCallBack.changeType8View();
            oralTrainEventCallBack.setViewState(1, true, "题目说明: 00:00");
            Log.e(TAG, "题型8，题目描述  结束，题目说明  开始");
            OralTrainQuestion8Bean.Parent parent = getThisParent();
            if (parent != null) {
                viewHelp.startPlay(parent.getContentAudio(), 3, "startTitleSpeak");
            }
        } else {
            oralTrainEventCallBack.setViewState(1, false, "题目说明: " + dataHelp.timeParse(time));
        }
    }

    void begin() {
        Log.e(TAG, "题型8，题目描述  开始");
        // The layout is switched only for later items; for the first item (parent_point 0) the
        // view is left as it is.
        if (OralTrainDoControl.OralTrainDoControl_parent_point != 0) {
            oralTrainEventCallBack.changeType8View();
        }
        OralTrainQuestion8Bean.Parent parent = getThisParent();
        if (parent != null) {
            // Starts the chain: startSuc turns the "tipContentSpeak" tag into the description
            // timer, which ends in tipContentSpeak.
            viewHelp.startPlay(parent.getAudioDescription(), 3, "tipContentSpeak");
        }
    }

    @Override
    void startRecordAction() {
        OralTrainQuestion8Bean.Parent parent = getThisParent();
        if (parent != null) {
            // Type 8 items have no sub-item, so the key from getTralItemFilePath is built from the
            // parent id and an empty second part.
            oralTrainEventCallBack.recordManagerStart(parent.getEvaluateStd(), dataHelp.getTralItemFilePath(getParent().getId() + "", ""));
        }
    }

    @Override
    void startRecodSuc() {
        OralTrainQuestion8Bean.Parent parent = getThisParent();
        if (parent != null) {
            int dtime = parent.getRecordingTime();
            // Runs the recording timer for the parent's recording time; its ticks and end arrive
            // in record.
            OraltrainProgresHelp.getInstance().record(dtime);
        }
    }

    @Override
    public void startSuc(int player, String type) {
        if (oralTrainQuestion8Bean == null) {
            return;
        }
        // Each tag picks the duration of the audio just started (content, ready audio or
        // description) and the timer that goes with it.
        switch (type) {
            //题目说明
            case "startTitleSpeak":
                OralTrainQuestion8Bean.Parent parent = getThisParent();
                if (parent != null) {
                    int dtime = parent.getContentDuration();
                    OraltrainProgresHelp.getInstance().startTitleSpeak(dtime);
                }
                break;
            case "startWait":
                OralTrainQuestion8Bean.Parent parents = getThisParent();
                if (parents != null) {
                    int dtime = parents.getReadyAudioDuration();
                    OraltrainProgresHelp.getInstance().signSpeak(dtime);
                }
                break;
            //题目描述
            case "tipContentSpeak":
                OralTrainQuestion8Bean.Parent parentDi = getThisParent();
                if (parentDi != null) {
                    int dtime = parentDi.getAudioDescripDuration();
                    OraltrainProgresHelp.getInstance().tipContentSpeak(dtime, "tipContentSpeak");
                }
                break;

        }
    }

    OralTrainQuestion8Bean.Parent getParent() {
        return getThisParent();
    }

    /**
     * Type 8 items are single-level, so there is never a child.
     */
    Object getChild() {
        return null;
    }

    @Override
    public void evaluateSuccess(double score, String fileName, String evaluateType) {
        OralTrainQuestion8Bean.Parent parents = getThisParent();
        if (parents != null) {
            // Scales the engine score, read as a percentage, to the item's full marks. For
            // example, full marks 5 and score 80 give 5 * 80 / 100 = 4.0 before getFloatData.
            float score_evaluate = (float) (parents.getScore() * score / 100.0);
            parents.setScore_evaluate(dataHelp.getFloatData(score_evaluate));
            parents.setSound_url(fileName);
        }
        //准备下一个
        OralTrainDoControl.OralTrainDoControl_parent_point++;
        OralTrainDoControl.OralTrainDoControl_point_smail = 0;
        // Example: with 2 details, parent_point becomes 2 and no parent is found. The big-question
        // counter then advances, parent_point resets to 0, and questionChange hands off.
        if (getThisParent() != null) {
            oralTrainEventCallBack.saveCacher();
            oralTrainEventCallBack.changeType8View();
            begin();
        } else {
            OralTrainDoControl.OralTrainDoControl_point++;
            OralTrainDoControl.OralTrainDoControl_parent_point = 0;
            Log.e(TAG, "下一大题" + (OralTrainDoControl.OralTrainDoControl_point + 1));
            OralTrainDoControl.OralTrainDoControl_point_smail = 0;
            oralTrainEventCallBack.saveCacher();
            oralTrainEventCallBack.questionChange();
        }
    }

    private OralTrainQuestion8Bean.Parent getThisParent() {
        OralTrainQuestion8Bean.Details itemDetail = getItemDetail();
        if (itemDetail != null) {
            return itemDetail.getParent();
        }
        return null;
    }

    private OralTrainQuestion8Bean.Details getItemDetail() {
        List<OralTrainQuestion8Bean.Details> tip = getType8Details();
        // The index is the static parent_point, shared through OralTrainDoControl; an index at or
        // past the list size gives null, which every caller here treats as no current item.
        if (tip != null && tip.size() > OralTrainDoControl.OralTrainDoControl_parent_point) {
            return tip.get(OralTrainDoControl.OralTrainDoControl_parent_point);
        }
        return null;
    }


    private List<OralTrainQuestion8Bean.Details> getType8Details() {
        if (oralTrainQuestion8Bean != null) {
            return oralTrainQuestion8Bean.getDetails();
        }
        return null;
    }
}
