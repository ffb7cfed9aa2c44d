/*
 * Runs one type 4 question by stepping each child item through scene audio, a reading wait, ready
 * audio and a recording. Playback goes through the inherited viewHelp with a key, and startSuc
 * turns that key into the next countdown on the shared OraltrainProgresHelp instance. The
 * countdown callbacks update the view and, when isZero is set, start the following stage. The
 * current child and question indexes are static fields of OralTrainDoControl that evaluateSuccess
 * advances, and the caller's OralTrainEventCallBack receives view, recording and cache events.
 */
package com.zalrino.synstudy.english.function.oraltrain.ui.train;

import android.util.Log;

import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion4Bean;
import com.zalrino.synstudy.english.function.oraltrain.logic.OraltrainProgresHelp;

import java.util.List;

/**
 * 口语训练题型4
 */

public class OralTrainDoType4 extends OralTrainDoTypeFather implements OraltrainProgresHelp.OraltrainItem1ProgressCallback {
    /**
     * Question data cast from the constructor argument; getParent, getChild and getChildlist
     * return null while it is null.
     */
    private OralTrainQuestion4Bean oralTrainQuestion4Bean = null;
    private String TAG = "OralTrainDoType4";
    private OralTrainEventCallBack oralTrainEventCallBack = null;

    /**
     * The cast throws ClassCastException for any other bean type. Passing this to setData hands
     * this instance, as the progress callback, to the shared OraltrainProgresHelp instance.
     */
    public OralTrainDoType4(Object oralTrainQuestionBean, OralTrainEventCallBack oralTrainEventCallBack) {
        this.oralTrainQuestion4Bean = (OralTrainQuestion4Bean) oralTrainQuestionBean;
        this.oralTrainEventCallBack = oralTrainEventCallBack;
        OraltrainProgresHelp.getInstance().setData(this);
    }

    @Override
    public void titleSpeak(int total, boolean isZero) {
        // When the title countdown ends, the current child's scene audio plays with key
        // titleSpeak, which startSuc turns into the contentSpeak countdown; with no child at the
        // current index the sequence stops here.
        if (isZero) {
            oralTrainEventCallBack.setViewState(1, true, "题目说明: 00:00");
            Log.e(TAG, "题型4，题目说明  结束，小题音频  开始");
            OralTrainQuestion4Bean.Childlist child = getChild();
            if (child == null) return;
            viewHelp.startPlay(child.getSceneAudio(), 4, "titleSpeak");
        } else {
            oralTrainEventCallBack.setViewState(1, false, "题目说明: " + dataHelp.timeParse(total));
        }
    }

    @Override
    public void contentSpeak(int total, boolean isZero) {
        if (isZero) {
            // The label numbers items from 1, so child index 0 shows as item 1.
            oralTrainEventCallBack.setViewState(1, true, "第" + (OralTrainDoControl.OralTrainDoControl_point_smail + 1) + "题: 00:00");
            Log.e(TAG, "题型4，小题音频  结束，阅题  开始");
            OralTrainQuestion4Bean.Childlist child = getChild();
            if (child == null) return;
            int readyTime = child.getReadyTime();
            // The child's readyTime sizes the reading wait, whose end arrives in startWait.
            OraltrainProgresHelp.getInstance().startWait(readyTime);
        } else {
            oralTrainEventCallBack.setViewState(1, false, "第" + (OralTrainDoControl.OralTrainDoControl_point_smail + 1) + "题: " + dataHelp.timeParse(total));
        }
    }

    @Override
    public void startWait(int total, boolean isZero) {
        if (isZero) {
            oralTrainEventCallBack.setViewState(2, true, "阅题: 00:00");
            Log.e(TAG, "题型4，阅题  结束，提示音  开始");
            OralTrainQuestion4Bean.Childlist child = getChild();
            if (child == null) return;
            // Key startWait makes startSuc run the signSpeak countdown for the ready audio's
            // duration.
            viewHelp.startPlay(child.getReadyAudio(), 4, "startWait");
        } else {
            oralTrainEventCallBack.setViewState(2, false, "阅题: " + dataHelp.timeParse(total));
        }
    }

    @Override
    public void signSpeak(int total, boolean isZero) {
        if (isZero) {
            oralTrainEventCallBack.setViewState(3, true, "提示音: 00:00");
            Log.e(TAG, "题型4，提示音  结束，录音  开始");
            // The recording countdown is not started here but in startRecodSuc.
            startRecordAction();
        } else {
            oralTrainEventCallBack.setViewState(3, false, "提示音: " + dataHelp.timeParse(total));
        }
    }

    /**
     * Type 4 has no tip-content stage, so this callback does nothing.
     */
    @Override
    public void tipContentSpeak(int total, boolean isZero, String extra) {

    }

    @Override
    public void record(int total, boolean isZero) {
        if (isZero) {
            oralTrainEventCallBack.setViewState(4, true, "正在录音: 00:00");
            Log.e(TAG, "题型4，录音  结束，下一题  开始");
            // Only the recorder is stopped here; moving to the next child happens in
            // evaluateSuccess.
            oralTrainEventCallBack.recordManagerStop();

        } else {
            oralTrainEventCallBack.setViewState(4, false, "正在录音: " + dataHelp.timeParse(total));
        }
    }

    @Override
    void begin() {
        // A non-zero child index means progress was restored, so the title stage is skipped and
        // the scene audio plays with key record, which startSuc handles the same way as
        // titleSpeak.
        if (OralTrainDoControl.OralTrainDoControl_point_smail != 0) {// 有缓存，从当前小题开始
            Log.e(TAG, "题型4，有缓存，小题开始");
            OralTrainQuestion4Bean.Childlist child = getChild();
            if (child == null) return;
            oralTrainEventCallBack.changeType4View();
            viewHelp.startPlay(child.getSceneAudio(), 4, "record");
        } else {
            Log.e(TAG, "题型4，题目说明  开始");
            // Fresh start: the parent's content audio plays with key startTitleSpeak, leading to a
            // title countdown of contentDuration.
            viewHelp.startPlay(oralTrainQuestion4Bean.getParent().getContentAudio(), 4, "startTitleSpeak");
        }
    }

    @Override
    void startRecordAction() {
        OralTrainQuestion4Bean.Childlist child = getChild();
        if (child == null) return;
        // The parent and child ids become strings by concatenation with an empty string before
        // building the recording file path.
        oralTrainEventCallBack.recordManagerStart(child.getEvaluateStd(), dataHelp.getTralItemFilePath(getParent().getId() + "", child.getId() + ""));
    }

    /**
     * Starts the recording countdown sized by the child's recordingTime; its end arrives in
     * record.
     */
    @Override
    void startRecodSuc() {
        OralTrainQuestion4Bean.Childlist child = getChild();
        if (child == null) return;
        int recordingTime = child.getRecordingTime();
        OraltrainProgresHelp.getInstance().record(recordingTime);
    }

    @Override
    public void startSuc(int position, String key) {
        if (oralTrainQuestion4Bean == null) return;
        // Each key names the step that requested the playback; an unknown key is ignored and the
        // sequence does not advance.
        switch (key) {
            case "startTitleSpeak":
                int contentDuration = oralTrainQuestion4Bean.getParent().getContentDuration();
                OraltrainProgresHelp.getInstance().startTitleSpeak(contentDuration);
                break;
            case "titleSpeak":
            case "record":
                oralTrainEventCallBack.changeType4View();
                OralTrainQuestion4Bean.Childlist child1 = getChild();
                if (child1 == null) return;
                int sceneAudioDuration = child1.getSceneAudioDuration();
                OraltrainProgresHelp.getInstance().contentSpeak(sceneAudioDuration);
                break;
            case "startWait":
                OralTrainQuestion4Bean.Childlist child2 = getChild();
                if (child2 == null) return;
                int readyAudioDuration = child2.getReadyAudioDuration();
                OraltrainProgresHelp.getInstance().signSpeak(readyAudioDuration);
                break;
        }
    }

    @Override
    public void evaluateSuccess(double result, String sound_url, String evaluateResult) {
        OralTrainQuestion4Bean.Childlist child = getChild();
        if (child != null) {
            // The child's full score is scaled by the percentage result, e.g. score 10 with result
            // 85 gives 10 * 85 / 100 = 8.5, before dataHelp.getFloatData is applied.
            float evaluate = (float) (child.getScore() * result / 100);
            child.setScore_evaluate(dataHelp.getFloatData(evaluate));
            child.setSound_url(sound_url);
        }
        // The index advances even when no current child was found; getChild returning null past
        // the end is what marks the question as finished.
        OralTrainDoControl.OralTrainDoControl_point_smail++;
        OralTrainQuestion4Bean.Childlist child1 = getChild();
        if (child1 != null) {// 继续播放小题音频
            // Progress is cached with the advanced index before the next child's scene audio
            // starts.
            oralTrainEventCallBack.saveCacher();
            Log.e(TAG, "下一小题" + (OralTrainDoControl.OralTrainDoControl_point_smail + 1));
            viewHelp.startPlay(child1.getSceneAudio(), 4, "record");
        } else {// 下一大题
            OralTrainDoControl.OralTrainDoControl_point++;
            Log.e(TAG, "下一大题" + (OralTrainDoControl.OralTrainDoControl_point + 1));
            // The child index is reset to 0 before caching, so the next question's begin takes the
            // fresh-start branch.
            OralTrainDoControl.OralTrainDoControl_point_smail = 0;
            oralTrainEventCallBack.saveCacher(); // 存缓存
            oralTrainEventCallBack.questionChange();
        }
    }

    @Override
    public OralTrainQuestion4Bean.Parent getParent() {
        if (oralTrainQuestion4Bean != null) {
            return oralTrainQuestion4Bean.getParent();
        }
        return null;
    }

    @Override
    public OralTrainQuestion4Bean.Childlist getChild() {
        List<OralTrainQuestion4Bean.Childlist> childlist = getChildlist();
        // Returns the child at the shared index, or null when the list is missing or the index is
        // past its end, e.g. index 3 with three children.
        if (childlist != null && childlist.size() > OralTrainDoControl.OralTrainDoControl_point_smail) {
            OralTrainQuestion4Bean.Childlist child = childlist.get(OralTrainDoControl.OralTrainDoControl_point_smail);
            return child;
        }
        return null;
    }

    private List<OralTrainQuestion4Bean.Childlist> getChildlist() {
        if (oralTrainQuestion4Bean != null) {
            List<OralTrainQuestion4Bean.Childlist> childlist = oralTrainQuestion4Bean.getChildlist();
            return childlist;
        }
        return null;
    }
}
