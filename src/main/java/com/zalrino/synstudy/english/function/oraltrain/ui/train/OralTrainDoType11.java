/*
 * Runs one kind of oral-training question, a parent passage with a list of child items, as a chain
 * of timed audio, wait and recording stages. When a progress callback from the
 * OraltrainProgresHelp singleton reports its stage finished, it updates the practice screen
 * through OralTrainEventCallBack and starts the next play, wait or recording step. startSuc turns
 * a play tag into the matching timer, taking the duration from the bean. The current position
 * lives in the static indices of OralTrainDoControl (question, parent, child); getParent and
 * getChild read them, and evaluateSuccess advances them after each child is scored.
 */
package com.zalrino.synstudy.english.function.oraltrain.ui.train;

import android.util.Log;

import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion11Bean;
import com.zalrino.synstudy.english.function.oraltrain.logic.OraltrainProgresHelp;

import java.util.List;

public class OralTrainDoType11 extends OralTrainDoTypeFather implements OraltrainProgresHelp.OraltrainItem1ProgressCallback {

    /**
     * Cast from the constructor's Object argument; when it is null, getTypeDetails returns null,
     * so every lookup below yields null.
     */
    private OralTrainQuestion11Bean oralTrainQuestion11Bean = null;
    private String TAG = "OralTrainDoType11";
    /**
     * Set to 1 by titleSpeak and to 2 by contentSpeak, so the shared startWait callback knows
     * whether the finished wait leads to the second tip tone or to recording. The constructor and
     * begin reset it to 0, and then a finished wait only updates the view.
     */
    private int waitStateItem5Type = 0;
    private OralTrainEventCallBack oralTrainEventCallBack = null;

    //0---没操作
    //1---阅读大题
    //2---阅读小题


    public OralTrainDoType11(Object oralTrainQuestion11Bean,
                      OralTrainEventCallBack oralTrainEventCallBack//接口回调 去练习页面更新UI
    ) {
        this.oralTrainQuestion11Bean = (OralTrainQuestion11Bean) oralTrainQuestion11Bean;
        this.oralTrainEventCallBack = oralTrainEventCallBack;
        // Hands this object to the singleton as its OraltrainItem1ProgressCallback.
        OraltrainProgresHelp.getInstance().setData(this);
        waitStateItem5Type = 0;
    }

    @Override
    public void titleSpeak(int progres, boolean isState) {

        if (isState) {
            oralTrainEventCallBack.setViewState(1, true, "题目说明: 00:00");
            Log.e(TAG, "题型11，题目说明  结束，阅题  开始");
            // Once the title explanation ends, the parent's view time becomes the reading wait.
            // State 1 is set afterwards so the end of that wait plays the tip tone.
            OralTrainQuestion11Bean.Parent parent = getParent();
            if (parent != null) {
                int time = parent.getViewTime();
                OraltrainProgresHelp.getInstance().startWait(time);
            }

            waitStateItem5Type = 1;

        } else {
            oralTrainEventCallBack.setViewState(1, false, "题目说明: " + dataHelp.timeParse(progres));

        }
    }

    @Override
    public void contentSpeak(int progres, boolean isState) {
        if (isState) {
            // The shown item number is the child index plus one, so index 0 reads as item 1.
            oralTrainEventCallBack.setViewState(1, true, "第" + (OralTrainDoControl.OralTrainDoControl_point_smail + 1) + "题: 00:00");
            Log.e(TAG, "题型11，小题音频  结束，阅题小题  开始");
            OralTrainQuestion11Bean.Childlist child = getChild();
            if (child != null) {
                // The child's ready time starts a second wait; state 2 makes its end start
                // recording.
                int time = child.getReadyTime();
                OraltrainProgresHelp.getInstance().startWait(time);

            }

            waitStateItem5Type = 2;

        } else {
            oralTrainEventCallBack.setViewState(1, false, "第" + (OralTrainDoControl.OralTrainDoControl_point_smail + 1) + "题: " + dataHelp.timeParse(progres));

        }

    }

    @Override
    public void startWait(int progres, boolean isState) {

        if (isState) {
            oralTrainEventCallBack.setViewState(2, true, "阅题: 00:00");

            // State 1 plays the parent's second tip audio tagged startWait, which startSuc maps to
            // the signSpeak timer using tipDuration2.
            if (waitStateItem5Type == 1) {
                Log.e(TAG, "题型11，阅题大题  结束，提示音  开始");
                OralTrainQuestion11Bean.Parent parent = getParent();
                if (parent != null) {
                    viewHelp.startPlay(parent.getTipAudio2(), 5, "startWait");
                }
            } else if (waitStateItem5Type == 2) {
                Log.e(TAG, "题型11，阅题小题  结束，录音  开始");
                // State 2 means the child's reading wait is over, so recording begins.
                startRecordAction();
            }


        } else {
            oralTrainEventCallBack.setViewState(2, false, "阅题: " + dataHelp.timeParse(progres));

        }

    }

    @Override
    public void signSpeak(int progres, boolean isState) {

        if (isState) {
            oralTrainEventCallBack.setViewState(3, true, "提示音: 00:00");
            Log.e(TAG, "题型11，提示音2  结束，小题音频  开始");
            // After the tip tone, the current child's item audio plays with tag signSpeak, and
            // startSuc then runs the contentSpeak timer for the item duration.
            OralTrainQuestion11Bean.Childlist child = getChild();
            if (child != null) {
                viewHelp.startPlay(child.getItemAudio(), 5, "signSpeak");
            }
        } else {
            oralTrainEventCallBack.setViewState(3, false, "提示音: " + dataHelp.timeParse(progres));

        }
    }

    @Override
    public void record(int progres, boolean isState) {
        if (isState) {
            oralTrainEventCallBack.setViewState(4, true, "正在录音: 00:00");
            Log.e(TAG, "题型11，录音  结束，下一题  开始");

            // Stopping the recorder ends this child; advancing the indices is left to
            // evaluateSuccess.
            oralTrainEventCallBack.recordManagerStop();

        } else {
            oralTrainEventCallBack.setViewState(4, false, "正在录音: " + dataHelp.timeParse(progres));

        }

    }

    @Override
    public void tipContentSpeak(int progres, boolean isState, String msg) {
        if (isState) {
            // The description stage ends by switching to the type-11 view and playing the parent's
            // tip audio tagged startTitleSpeak.
            oralTrainEventCallBack.changeType11View();
            oralTrainEventCallBack.setViewState(1, true, "题目说明: 00:00");
            Log.e(TAG, "题型11，题目描述  结束，题目说明  开始");
            OralTrainQuestion11Bean.Parent parent = getParent();
            if (parent != null) {
                viewHelp.startPlay(parent.getTipAudio(), 5, "startTitleSpeak");
            }
        } else {
            oralTrainEventCallBack.setViewState(1, false, "题目说明: " + dataHelp.timeParse(progres));

        }
    }

    @Override
    void begin() {
        waitStateItem5Type = 0;

        // A nonzero child index means a resumed position. The parent description and tips are
        // skipped, and the child's item audio plays with tag record, which startSuc treats like
        // signSpeak.
        if (OralTrainDoControl.OralTrainDoControl_point_smail != 0) {

            Log.e(TAG, "题型11，有缓存，小题开始");
            OralTrainQuestion11Bean.Childlist child = getChild();
            if (child != null) {
                oralTrainEventCallBack.changeType11View();
                viewHelp.startPlay(child.getItemAudio(), 5, "record");
            }
        } else {

            // For any parent after the first, the view is switched before the description plays.
            if (OralTrainDoControl.OralTrainDoControl_parent_point != 0) {
                oralTrainEventCallBack.changeType11View();
            }

            Log.e(TAG, "题型11，题目描述  开始");
            OralTrainQuestion11Bean.Parent parent = getParent();
            if (parent != null) {
                viewHelp.startPlay(parent.getAudioDescription(), 5, "tipContentSpeak");
            }

        }
    }


    //开始录音动作
    @Override
    public void startRecordAction() {
        OralTrainQuestion11Bean.Childlist child = getChild();
        if (child != null) {
            // Starts recording against the child's evaluation standard, with a file path built
            // from the parent and child ids as strings.
            oralTrainEventCallBack.recordManagerStart(child.getEvaluateStd(), dataHelp.getTralItemFilePath("" + getParent().getId(), "" + child.getId()));

        }
    }

    @Override
    void startRecodSuc() {
        OralTrainQuestion11Bean.Childlist child = getChild();
        if (child != null) {
            int time = child.getRecordingTime();
            // The recording timer runs for the child's recording time.
            OraltrainProgresHelp.getInstance().record(time);

        }
    }

    @Override
    public void startSuc(int progress, String name) {
        if (oralTrainQuestion11Bean != null) {
            OralTrainQuestion11Bean.Parent parent;
            OralTrainQuestion11Bean.Childlist child;
            // The tag given to startPlay picks the next timer. Unknown tags do nothing, and
            // nothing happens when no bean is set.
            switch (name) {
                case "startTitleSpeak":
                    parent = getParent();
                    if (parent != null) {
                        int time = parent.getTipDuration();
                        OraltrainProgresHelp.getInstance().startTitleSpeak(time);
                    }
                    break;
                case "startWait":
                    parent = getParent();
                    if (parent != null) {
                        int time = parent.getTipDuration2();
                        OraltrainProgresHelp.getInstance().signSpeak(time);
                    }
                    break;
                case "signSpeak":
                case "record":
                    child = getChild();
                    if (child != null) {
                        int time = child.getItemDuration();
                        OraltrainProgresHelp.getInstance().contentSpeak(time);
                    }
                    break;
                case "tipContentSpeak":
                    parent = getParent();
                    if (parent != null) {
                        int time = parent.getAudioDescripDuration();
                        OraltrainProgresHelp.getInstance().tipContentSpeak(time, "tipContentSpeak");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void evaluateSuccess(double score, String url, String path) {


        OralTrainQuestion11Bean.Childlist child = getChild();
        if (child != null) {
            // The child's marks are scaled by the percentage score: a child worth 10 that scores
            // 85 gives 8.5 before getFloatData formats it.
            float s = (float) (child.getScore() * score / 100);
            child.setScore_evaluate(dataHelp.getFloatData(s)); //保留子题评测分数
            child.setSound_url(url);
        }

        //改变小题位置
        OralTrainDoControl.OralTrainDoControl_point_smail++;

        // After the increment, getChild returns the next child, or null once the index has passed
        // the end of the list. A next child is saved and played directly with tag record.
        child = getChild();
        if (child != null) {//下一小题
            //保存
            oralTrainEventCallBack.saveCacher();
            Log.e(TAG, "下一小题" + (OralTrainDoControl.OralTrainDoControl_point_smail + 1));
            oralTrainEventCallBack.changeType11View();
            viewHelp.startPlay(child.getItemAudio(), 5, "record");

        } else {//大题开始

            // Out of children: move to the next parent with child index 0. If it has a first
            // child, restart through begin, which plays its description because the child index is
            // 0.
            OralTrainDoControl.OralTrainDoControl_parent_point++;
            OralTrainDoControl.OralTrainDoControl_point_smail = 0;
            child = getChild();
            if (child != null) {//下一大题小题
                //保存
                oralTrainEventCallBack.saveCacher();
                Log.e(TAG, "下一小题parent=" + (OralTrainDoControl.OralTrainDoControl_parent_point + 1));
                oralTrainEventCallBack.changeType11View();
                begin();
            } else {//下一大题
                // No further parent with children: advance the question index, reset both inner
                // indices, save, and let the callback change question.
                OralTrainDoControl.OralTrainDoControl_point++;
                Log.e(TAG, "下一大题" + (OralTrainDoControl.OralTrainDoControl_point + 1));
                OralTrainDoControl.OralTrainDoControl_parent_point = 0;
                OralTrainDoControl.OralTrainDoControl_point_smail = 0;
                //保存
                oralTrainEventCallBack.saveCacher();
                oralTrainEventCallBack.questionChange();

            }
        }
    }


    @Override
    public OralTrainQuestion11Bean.Parent getParent() {
        OralTrainQuestion11Bean.Details parent = getItemDetail();
        if (parent != null) {
            return parent.getParent();
        }
        return null;

    }

    @Override
    public OralTrainQuestion11Bean.Childlist getChild() {
        List<OralTrainQuestion11Bean.Childlist> parent = getThisChildlist();
        // Returns null when the index is at or past the list end; this is how evaluateSuccess
        // detects the last child.
        if (parent != null && parent.size() > OralTrainDoControl.OralTrainDoControl_point_smail) {
            return parent.get(OralTrainDoControl.OralTrainDoControl_point_smail);
        }
        return null;

    }

    private List<OralTrainQuestion11Bean.Childlist> getThisChildlist() {
        OralTrainQuestion11Bean.Details parent = getItemDetail();
        if (parent != null) {
            return parent.getParent().getChildlist();
        }
        return null;

    }


    //获取bean
    private OralTrainQuestion11Bean.Details getItemDetail() {
        List<OralTrainQuestion11Bean.Details> parent = getTypeDetails();
        // Same bound check on the parent index. A null here makes getParent and getChild return
        // null too.
        if (parent != null && parent.size() > OralTrainDoControl.OralTrainDoControl_parent_point) {
            return parent.get(OralTrainDoControl.OralTrainDoControl_parent_point);
        }
        return null;
    }

    private List<OralTrainQuestion11Bean.Details> getTypeDetails() {
        if (oralTrainQuestion11Bean != null) {
            return oralTrainQuestion11Bean.getDetails();
        }
        return null;
    }


}
