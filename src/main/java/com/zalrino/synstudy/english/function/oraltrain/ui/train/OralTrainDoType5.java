/*
 * Runs one type 5 question: once per question a title tip audio, a question-level reading wait and
 * a second tip audio, then for each child its item audio, a per-item reading wait and a recording.
 * Playback through the inherited viewHelp carries a key that startSuc turns into the matching
 * countdown on the shared OraltrainProgresHelp instance, and each countdown callback updates the
 * view and, when isZero is set, starts the next stage. startWait serves both reading waits, so
 * waitStateItem5Type records which one is running. The child and question indexes are static
 * fields of OralTrainDoControl, advanced in evaluateSuccess after each recording is scored.
 */
package com.zalrino.synstudy.english.function.oraltrain.ui.train;

import android.util.Log;

import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion5Bean;
import com.zalrino.synstudy.english.function.oraltrain.logic.OraltrainProgresHelp;

import java.util.List;

/*
口语训练题型5

1、题目说明
2、大题阅题时间
3、提示音2
4、小题音频
5、小题阅题时间
6、录音
*/

public class OralTrainDoType5 extends OralTrainDoTypeFather implements OraltrainProgresHelp.OraltrainItem1ProgressCallback {

    private OralTrainQuestion5Bean oralTrainQuestion5Bean = null;
    /**
     * Which reading wait is counting: 0 none yet, 1 the question-level wait set in titleSpeak, 2
     * the per-item wait set in contentSpeak; after the first child it stays 2 for the rest of the
     * question.
     */
    private int waitStateItem5Type = 0;
    private String TAG = "OralTrainDoType5";
    private OralTrainEventCallBack oralTrainEventCallBack = null;

    public OralTrainDoType5(Object oralTrainQuestionBean, OralTrainEventCallBack oralTrainEventCallBack) {
        this.oralTrainQuestion5Bean = (OralTrainQuestion5Bean) oralTrainQuestionBean;
        this.oralTrainEventCallBack = oralTrainEventCallBack;
        // Passing this to setData hands this instance, as the progress callback, to the shared
        // OraltrainProgresHelp instance.
        OraltrainProgresHelp.getInstance().setData(this);
        waitStateItem5Type = 0;
    }

    @Override
    public void titleSpeak(int total, boolean isZero) {
        if (isZero) {
            oralTrainEventCallBack.setViewState(1, true, "题目说明: 00:00");
            Log.e(TAG, "题型5，题目说明  结束，阅题  开始");
            OralTrainQuestion5Bean.Parent parent = getParent();
            // The question-level wait uses the parent's viewTime; with no parent no wait starts,
            // yet the state is still set to 1.
            if (parent != null) {
                int viewTime = parent.getViewTime();
                OraltrainProgresHelp.getInstance().startWait(viewTime);
            }
            waitStateItem5Type = 1;
        } else {
            oralTrainEventCallBack.setViewState(1, false, "题目说明: " + dataHelp.timeParse(total));
        }
    }

    @Override
    public void contentSpeak(int total, boolean isZero) {
        if (isZero) {
            // The label numbers items from 1, so child index 0 shows as item 1.
            oralTrainEventCallBack.setViewState(1, true, "第" + (OralTrainDoControl.OralTrainDoControl_point_smail + 1) + "题: 00:00");
            Log.e(TAG, "题型5，小题音频  结束，阅题小题  开始");
            OralTrainQuestion5Bean.Childlist child = getChild();
            if (child != null) {
                int readyTime = child.getReadyTime();
                OraltrainProgresHelp.getInstance().startWait(readyTime);
            }
            // State 2 makes the end of this wait start recording instead of playing the second tip
            // audio.
            waitStateItem5Type = 2;
        } else {
            oralTrainEventCallBack.setViewState(1, false, "第" + (OralTrainDoControl.OralTrainDoControl_point_smail + 1) + "题: " + dataHelp.timeParse(total));
        }
    }

    @Override
    public void startWait(int total, boolean isZero) {
        if (isZero) {
            oralTrainEventCallBack.setViewState(2, true, "阅题: 00:00");
            // The state set before the wait began picks the next step: state 1 plays tipAudio2
            // with key startWait, which startSuc turns into the signSpeak countdown, and state 2
            // starts recording; with state 0 only the view is updated.
            if (waitStateItem5Type == 1) {
                Log.e(TAG, "题型5，阅题大题  结束，提示音  开始");
                OralTrainQuestion5Bean.Parent parent = getParent();
                if (parent == null) return;
                viewHelp.startPlay(parent.getTipAudio2(), 5, "startWait");
            } else if (waitStateItem5Type == 2) {
                Log.e(TAG, "题型5，阅题小题  结束，录音  开始");
                startRecordAction();
            }
        } else {
            oralTrainEventCallBack.setViewState(2, false, "阅题: " + dataHelp.timeParse(total));
        }
    }

    @Override
    public void signSpeak(int total, boolean isZero) {
        if (isZero) {
            oralTrainEventCallBack.setViewState(3, true, "提示音: 00:00");
            Log.e(TAG, "题型5，提示音2  结束，小题音频  开始");
            OralTrainQuestion5Bean.Childlist child = getChild();
            if (child == null) return;
            // After the second tip the current child's item audio plays with key signSpeak, which
            // startSuc maps to the contentSpeak countdown of itemDuration.
            viewHelp.startPlay(child.getItemAudio(), 5, "signSpeak");
        } else {
            oralTrainEventCallBack.setViewState(3, false, "提示音: " + dataHelp.timeParse(total));
        }
    }

    @Override
    public void tipContentSpeak(int total, boolean isZero, String ext) {

    }

    @Override
    public void record(int total, boolean isZero) {
        if (isZero) {
            oralTrainEventCallBack.setViewState(4, true, "正在录音: 00:00");
            Log.e(TAG, "题型5，录音  结束，下一题  开始");
            // Only the recorder is stopped here; moving to the next child happens in
            // evaluateSuccess.
            oralTrainEventCallBack.recordManagerStop();

        } else {
            oralTrainEventCallBack.setViewState(4, false, "正在录音: " + dataHelp.timeParse(total));
        }
    }

    @Override
    void begin() {
        // A non-zero child index means restored progress: all three question-level stages are
        // skipped and the item audio plays with key record, which startSuc handles like signSpeak.
        if (OralTrainDoControl.OralTrainDoControl_point_smail != 0) {// 有缓存，从当前小题开始
            Log.e(TAG, "题型5，有缓存，小题开始");
            OralTrainQuestion5Bean.Childlist child = getChild();
            if (child == null) return;
            viewHelp.startPlay(child.getItemAudio(), 5, "record");
        } else {
            Log.e(TAG, "题型5，题目说明  开始");
            OralTrainQuestion5Bean.Parent parent = getParent();
            if (parent == null) return;
            // Fresh start plays the parent's tip audio with key startTitleSpeak, leading to a
            // title countdown of tipDuration.
            viewHelp.startPlay(parent.getTipAudio(), 5, "startTitleSpeak");
        }
    }

    @Override
    public void startRecordAction() {
        OralTrainQuestion5Bean.Childlist child = getChild();
        if (child == null) return;
        // The parent and child ids become strings by concatenation with an empty string before
        // building the recording file path.
        oralTrainEventCallBack.recordManagerStart(child.getEvaluateStd(), dataHelp.getTralItemFilePath(getParent().getId() + "", child.getId() + ""));
    }

    @Override
    void startRecodSuc() {
        // Starts the recording countdown sized by the child's recordingTime; its end arrives in
        // record.
        OralTrainQuestion5Bean.Childlist child = getChild();
        if (child == null) return;
        int recordingTime = child.getRecordingTime();
        OraltrainProgresHelp.getInstance().record(recordingTime);
    }

    @Override
    public void startSuc(int position, String key) {
        if (oralTrainQuestion5Bean == null) return;
        // startTitleSpeak starts the title countdown of tipDuration, startWait the signSpeak
        // countdown of tipDuration2, and signSpeak or record the contentSpeak countdown of
        // itemDuration; any other key is ignored.
        switch (key) {
            case "startTitleSpeak":
                OralTrainQuestion5Bean.Parent parent = getParent();
                if (parent == null) return;
                int tipDuration = parent.getTipDuration();
                OraltrainProgresHelp.getInstance().startTitleSpeak(tipDuration);
                break;
            case "startWait":
                OralTrainQuestion5Bean.Parent parent2 = getParent();
                if (parent2 == null) return;
                int tipDuration2 = parent2.getTipDuration2();
                OraltrainProgresHelp.getInstance().signSpeak(tipDuration2);
                break;
            case "signSpeak":
            case "record":
                OralTrainQuestion5Bean.Childlist child = getChild();
                if (child == null) return;
                int itemDuration = child.getItemDuration();
                OraltrainProgresHelp.getInstance().contentSpeak(itemDuration);
                break;
        }
    }

    @Override
    public void evaluateSuccess(double result, String sound_url, String evaluateResult) {
        OralTrainQuestion5Bean.Childlist child = getChild();
        if (child != null) {
            // The child's full score is scaled by the percentage result, e.g. score 5 with result
            // 60 gives 5 * 60 / 100 = 3.0, before dataHelp.getFloatData is applied.
            float evaluate = (float) (child.getScore() * result / 100);
            child.setScore_evaluate(dataHelp.getFloatData(evaluate));
            child.setSound_url(sound_url);
        }
        // The index advances even when no current child was found; getChild returning null past
        // the end marks the question as finished.
        OralTrainDoControl.OralTrainDoControl_point_smail++;
        OralTrainQuestion5Bean.Childlist child1 = getChild();
        if (child1 != null) {// 继续播放小题音频
            oralTrainEventCallBack.saveCacher();
            Log.e(TAG, "下一小题" + (OralTrainDoControl.OralTrainDoControl_point_smail + 1));
            // The next child goes straight to its item audio, so the question-level stages run
            // only once per question.
            viewHelp.startPlay(child1.getItemAudio(), 5, "record");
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
    public OralTrainQuestion5Bean.Parent getParent() {
        if (oralTrainQuestion5Bean != null) {
            return oralTrainQuestion5Bean.getParent();
        }
        return null;
    }

    @Override
    public OralTrainQuestion5Bean.Childlist getChild() {
        List<OralTrainQuestion5Bean.Childlist> childlist = getChildlist();
        // Returns the child at the shared index, or null when the list is missing or the index is
        // past its end, e.g. index 2 with two children.
        if (childlist != null && childlist.size() > OralTrainDoControl.OralTrainDoControl_point_smail) {
            OralTrainQuestion5Bean.Childlist child = childlist.get(OralTrainDoControl.OralTrainDoControl_point_smail);
            return child;
        }
        return null;
    }

    private List<OralTrainQuestion5Bean.Childlist> getChildlist() {
        if (oralTrainQuestion5Bean != null) {
            List<OralTrainQuestion5Bean.Childlist> childlist = oralTrainQuestion5Bean.getChildlist();
            return childlist;
        }
        return null;
    }
}
