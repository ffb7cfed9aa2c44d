/*
 * Runs a question made of several parents, each holding a list of child items recorded one at a
 * time, through timed stages with an extra item-audio stage per child. Position lives in static
 * OralTrainDoControl counters: OralTrainDoControl_parent_point selects the entry in getDetails(),
 * and OralTrainDoControl_point_smail selects the child in that entry's child list. getParent() and
 * getChild() therefore read whatever those counters point at. Each parent plays its tip audio,
 * then each child goes through item audio, reading time, prompt tone and recording.
 * evaluateSuccess scores the child and moves the counters on to the next child, the next parent or
 * the next big question.
 */
package com.zalrino.synstudy.english.function.oraltrain.ui.train;

import android.util.Log;

import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion7Bean;
import com.zalrino.synstudy.english.function.oraltrain.logic.OraltrainProgresHelp;

import java.util.List;

public class OralTrainDoType7 extends OralTrainDoTypeFather implements OraltrainProgresHelp.OraltrainItem1ProgressCallback {//一大题多小题
    private OralTrainQuestion7Bean oralTrainQuestion7Bean = null;
    private String TAG = "OralTrainDoType7";
    private OralTrainEventCallBack oralTrainEventCallBack = null;

    /**
     * A non-OralTrainQuestion7Bean argument throws ClassCastException; registering with the
     * progress singleton routes countdown callbacks to this instance.
     */
    public OralTrainDoType7(Object data, OralTrainEventCallBack oralTrainEventCallBack) {
        this.oralTrainQuestion7Bean = (OralTrainQuestion7Bean) data;
        this.oralTrainEventCallBack = oralTrainEventCallBack;
        OraltrainProgresHelp.getInstance().setData(this);
    }

    @Override
    public void contentSpeak(int time, boolean stata) {
        // A true flag ends the child's item-audio countdown and starts its reading countdown; the
        // label counts children from 1, so index 0 is shown as item 1.
        if (stata) {//读音频 结束
            oralTrainEventCallBack.setViewState(1, true, "第" + (OralTrainDoControl.OralTrainDoControl_point_smail + 1) + "题: 00:00");
            Log.e(TAG, "题型7，读音频 结束，阅题 开始");
            OralTrainQuestion7Bean.Childlist child = getChild();
            if (child != null) {
                int readyTime = child.getReadyTime();
                OraltrainProgresHelp.getInstance().startWait(readyTime);
            }
        } else {
            // On every tick the type-7 view is refreshed along with the stage-1 label.
            oralTrainEventCallBack.changeType7View();
            oralTrainEventCallBack.setViewState(1, false, "第" + (OralTrainDoControl.OralTrainDoControl_point_smail + 1) + "题: " + dataHelp.timeParse(time));
        }
    }

    @Override
    public void tipContentSpeak(int time, boolean stata, String str) {
    }

    @Override
    public void titleSpeak(int time, boolean stata) {
        // Once the parent's tip countdown ends, the current child's item audio plays; its
        // "titleSpeak" tag sends startSuc into the item-audio countdown.
        if (stata) {//题目说明 结束，读音频  开始
            oralTrainEventCallBack.setViewState(1, true, "题目说明: " + "00:00");
            Log.e(TAG, "题型7，题目说明结束，读音频  开始");
            OralTrainQuestion7Bean.Childlist child = getChild();
            if (child != null) {
                viewHelp.startPlay(child.getItemAudio(), 7, "titleSpeak");
            }
        } else {
            oralTrainEventCallBack.setViewState(1, false, "题目说明: " + dataHelp.timeParse(time));
        }
    }

    @Override
    public void startWait(int time, boolean stata) {
        if (stata) {//阅题  结束，提示音  开始
            oralTrainEventCallBack.setViewState(2, true, "阅题: " + "00:00");
            viewHelp.setStateFrameAnim(2, true);
            Log.e(TAG, "题型7，阅题  结束，提示音  开始");
            OralTrainQuestion7Bean.Childlist child = getChild();
            if (child != null) {
                // Tagged "startWait" so startSuc starts the prompt-tone countdown with this
                // child's ready-audio duration.
                viewHelp.startPlay(child.getReadyAudio(), 7, "startWait");
            }
        } else {
            oralTrainEventCallBack.setViewState(2, false, "阅题: " + dataHelp.timeParse(time));
        }
    }

    @Override
    public void signSpeak(int time, boolean stata) {
        if (stata) {//提示音  结束，录音  开始
            oralTrainEventCallBack.setViewState(3, true, "提示音: " + "00:00");
            Log.e(TAG, "题型7，提示音  结束，录音  开始");
            // Once recording starts, startRecodSuc starts the record countdown with the child's
            // recording time.
            startRecordAction();
        } else {
            oralTrainEventCallBack.setViewState(3, false, "提示音: " + dataHelp.timeParse(time));
        }
    }

    @Override
    public void record(int time, boolean stata) {
        if (stata) {//录音  结束，下一小题  开始
            oralTrainEventCallBack.setViewState(4, true, "正在录音: " + "00:00");
            // Stopping the recorder ends this child's timed flow; evaluateSuccess then picks the
            // next child.
            oralTrainEventCallBack.recordManagerStop();
            Log.e(TAG, "题型7，录音  结束，下一小题  开始");
        } else {
            oralTrainEventCallBack.setViewState(4, false, "正在录音: " + dataHelp.timeParse(time));
        }
    }

    @Override
    public void begin() {//答题开始
        // A nonzero child index means the run resumed partway through a parent, so the tip audio
        // is skipped and the current child's item audio plays at once, tagged "record" to reach
        // the same countdown as "titleSpeak".
        if (OralTrainDoControl.OralTrainDoControl_point_smail != 0) {
            Log.e(TAG, "题型7，有缓存，小题开始");
            OralTrainQuestion7Bean.Childlist child = getChild();
            if (child != null) {
                oralTrainEventCallBack.changeType7View();
                viewHelp.startPlay(child.getItemAudio(), 7, "record");
            }
        } else {
            // The first parent keeps the current view; any later parent refreshes the type-7 view
            // before its tip audio.
            if (OralTrainDoControl.OralTrainDoControl_parent_point != 0) {
                oralTrainEventCallBack.changeType7View();
            }
            Log.e(TAG, "题型7，题目说明  开始");
            OralTrainQuestion7Bean.Parent parent = getParent();
            if (parent != null) {
                // "startTitleSpeak" makes startSuc start the tip countdown with this parent's tip
                // duration.
                viewHelp.startPlay(parent.getTipAudio(), 7, "startTitleSpeak");
            }
        }
    }

    @Override
    void startRecordAction() {
        OralTrainQuestion7Bean.Childlist child = getChild();
        if (child != null) {
            // Each child gets its own file, keyed by parent id and child id, and is recorded
            // against the child's evaluation standard.
            oralTrainEventCallBack.recordManagerStart(child.getEvaluateStd(), dataHelp.getTralItemFilePath(getParent().getId() + "", child.getId() + ""));
        }
    }

    @Override
    void startRecodSuc() {
        OralTrainQuestion7Bean.Childlist child = getChild();
        if (child != null) {
            int recordingTime = child.getRecordingTime();
            OraltrainProgresHelp.getInstance().record(recordingTime);
        }
    }

    @Override
    public void startSuc(int duration, String str) {
        if (oralTrainQuestion7Bean != null) {
            switch (str) {
                // Both tags start the item-audio countdown: "titleSpeak" after a tip, "record"
                // when moving to a later child or resuming.
                case "titleSpeak":
                case "record":
                    OralTrainQuestion7Bean.Childlist child1 = getChild();
                    if (child1 != null) {
                        int itemDuration = child1.getItemDuration();
                        OraltrainProgresHelp.getInstance().contentSpeak(itemDuration);
                    }
                    break;
                case "startWait":
                    OralTrainQuestion7Bean.Childlist child2 = getChild();
                    if (child2 != null) {
                        int readyAudioDuration = child2.getReadyAudioDuration();
                        OraltrainProgresHelp.getInstance().signSpeak(readyAudioDuration);
                    }
                    break;
                case "startTitleSpeak":
                    OralTrainQuestion7Bean.Details itemDetail = getItemDetail();
                    if (itemDetail != null) {
                        int itemDuration = itemDetail.getParent().getTipDuration();
                        OraltrainProgresHelp.getInstance().startTitleSpeak(itemDuration);
                    }
                    break;
            }
        }
    }

    @Override
    public void evaluateSuccess(double score, String url, String resultJson) {
        OralTrainQuestion7Bean.Childlist child = getChild();
        if (child != null) {
            // The score is scaled as a percentage of the child's full score: a full score of 2 and
            // a score of 75 give 1.5.
            float v = (float) ((child.getScore() * score) / 100);
            child.setScore_evaluate(dataHelp.getFloatData(v));
            child.setSound_url(url);
        }
        // The index is advanced before getChild() is called again, so newChild is the next item in
        // the same parent, or null past the last one.
        OralTrainDoControl.OralTrainDoControl_point_smail = OralTrainDoControl.OralTrainDoControl_point_smail + 1;
        OralTrainQuestion7Bean.Childlist newChild = getChild();
        if (newChild != null) {//还有小题
            oralTrainEventCallBack.saveCacher();
            Log.e(TAG, "下一小题" + (OralTrainDoControl.OralTrainDoControl_point_smail + 1));
            oralTrainEventCallBack.changeType7View();
            // A following child skips the parent's tip and goes straight to its item audio.
            viewHelp.startPlay(newChild.getItemAudio(), 7, "record");


        } else {
            // With this parent's children used up, the counters point at the next parent's first
            // child; getChild() is null if there is no further parent or that parent has no
            // children.
            OralTrainDoControl.OralTrainDoControl_parent_point = OralTrainDoControl.OralTrainDoControl_parent_point + 1;
            OralTrainDoControl.OralTrainDoControl_point_smail = 0;
            OralTrainQuestion7Bean.Childlist childList = getChild();
            if (childList != null) {
                oralTrainEventCallBack.saveCacher();
                Log.e(TAG, "下一小题parent=" + (OralTrainDoControl.OralTrainDoControl_parent_point + 1));
                oralTrainEventCallBack.changeType7View();
                // begin() sees child index 0, so the new parent starts with its tip audio.
                begin();
            } else {
                // Example: with 2 parents, after the last child of parent index 1 the parent index
                // becomes 2, getItemDetail() returns null, and the big-question index advances
                // with both inner counters reset to 0.
                OralTrainDoControl.OralTrainDoControl_point = OralTrainDoControl.OralTrainDoControl_point + 1;
                Log.e(TAG, "下一大题"+(OralTrainDoControl.OralTrainDoControl_point+1));
                OralTrainDoControl.OralTrainDoControl_parent_point = 0;
                OralTrainDoControl.OralTrainDoControl_point_smail = 0;
                oralTrainEventCallBack.saveCacher();
                oralTrainEventCallBack.questionChange();
            }

        }
    }

    @Override
    public OralTrainQuestion7Bean.Parent getParent() {
        OralTrainQuestion7Bean.Details itemDetail = getItemDetail();
        if (itemDetail != null) {
            return itemDetail.getParent();
        }
        return null;
    }

    @Override
    public OralTrainQuestion7Bean.Childlist getChild() {
        List<OralTrainQuestion7Bean.Childlist> thisChildlist = getThisChildlist();
        // The index must be below the list size, so an index equal to the size or a missing list
        // yields null, which evaluateSuccess uses to detect the end of a parent.
        if (thisChildlist != null && thisChildlist.size() > OralTrainDoControl.OralTrainDoControl_point_smail) {
            return thisChildlist.get(OralTrainDoControl.OralTrainDoControl_point_smail);
        }
        return null;
    }

    private List<OralTrainQuestion7Bean.Childlist> getThisChildlist() {
        OralTrainQuestion7Bean.Details itemDetail = getItemDetail();
        if (itemDetail != null) {
            return itemDetail.getParent().getChildlist();
        }
        return null;

    }

    private OralTrainQuestion7Bean.Details getItemDetail() {
        List<OralTrainQuestion7Bean.Details> type7Details = getType7Details();
        // The same bounds rule applies to the parent index, which yields null once it passes the
        // last detail.
        if (type7Details != null && type7Details.size() > OralTrainDoControl.OralTrainDoControl_parent_point) {
            return type7Details.get(OralTrainDoControl.OralTrainDoControl_parent_point);
        }
        return null;
    }

    private List<OralTrainQuestion7Bean.Details> getType7Details() {
        if (oralTrainQuestion7Bean != null) {
            return oralTrainQuestion7Bean.getDetails();
        }
        return null;
    }
}
