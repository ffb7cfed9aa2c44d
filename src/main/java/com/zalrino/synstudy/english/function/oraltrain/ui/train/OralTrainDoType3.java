/*
 * Runs a type-3 oral question with a single recording: question audio, reading time, a tip sound,
 * then one recording scored against the parent's evaluation standard. Steps follow the same
 * pattern as the other question types: startPlay with a tag, then startSuc starts the matching
 * countdown in the OraltrainProgresHelp singleton. The finish callbacks titleSpeak, startWait and
 * signSpeak chain to the next step. After evaluation the static question pointer moves on; the
 * sub-item callbacks do nothing and getChild is always null.
 */
package com.zalrino.synstudy.english.function.oraltrain.ui.train;

import android.util.Log;

import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion3Bean;
import com.zalrino.synstudy.english.function.oraltrain.logic.OraltrainProgresHelp;

/**
 * type3型题目
 */
public class OralTrainDoType3 extends OralTrainDoTypeFather implements OraltrainProgresHelp.OraltrainItem1ProgressCallback  {

    private OralTrainQuestion3Bean oralTrainQuestion3Bean = null;
    private String TAG = "OralTrainDoType3";

    private OralTrainEventCallBack oralTrainEventCallBack = null;



    public OralTrainDoType3(Object dataentity , OralTrainEventCallBack oralTrainEventCallBack){
        this.oralTrainQuestion3Bean = (OralTrainQuestion3Bean) dataentity;
        this.oralTrainEventCallBack = oralTrainEventCallBack;
        // Registering with the singleton sends all later countdown callbacks to this instance.
        OraltrainProgresHelp.getInstance().setData(this);
    }

    /**
     * 音频开始播放回调
     *
     * @param duration
     * @param fn
     */
    @Override
    public void startSuc(int duration, String fn) {
        if (oralTrainQuestion3Bean == null) return;
        // Only the two tags this class plays are handled; any other tag starts no countdown.
        switch (fn) {
            case "startTitleSpeak":
                OraltrainProgresHelp.getInstance().startTitleSpeak(oralTrainQuestion3Bean.getParent().getContentDuration()); //题目说明 题目
                break;
            case "startWait":
                int tipTime2 = oralTrainQuestion3Bean.getParent().getReadyAudioDuration();
                OraltrainProgresHelp.getInstance().signSpeak(tipTime2); //提示音
                break;
        }
    }

    /**
     * 题目音频结束
     *
     * @param time
     * @param finish
     */
    @Override
    public void titleSpeak(int time, boolean finish) {
        if (finish) {
            oralTrainEventCallBack.setViewState(1,true,"题目说明: 00:00");
            Log.e(TAG,"题型3，题目说明  结束，阅题  开始");

            // The intro countdown is done, so the reading countdown starts with getReadyTime.
            int readyTime = oralTrainQuestion3Bean.getParent().getReadyTime();
            OraltrainProgresHelp.getInstance().startWait(readyTime);
        } else {
            oralTrainEventCallBack.setViewState(1,false,"题目说明: "+dataHelp.timeParse(time));
        }
    }

    /**
     * 阅题
     * 短暂停
     *
     * @param time
     * @param finish
     */
    @Override
    public void startWait(int time, boolean finish) {
        if (finish) {
            oralTrainEventCallBack.setViewState(2,true,"阅题: 00:00");
            Log.e(TAG,"题型3，阅题  结束，提示音  开始");
            // The tip sound is the parent's ready audio; its countdown uses getReadyAudioDuration
            // in startSuc.
            viewHelp.startPlay(oralTrainQuestion3Bean.getParent().getReadyAudio(),3,"startWait"); //提示音
        } else {
            oralTrainEventCallBack.setViewState(2,false,"阅题: "+dataHelp.timeParse(time));
        }
    }

    /**
     * 提示音
     *
     * @param time
     * @param finish
     */
    @Override
    public void signSpeak(int time, boolean finish) {
        if (finish) {
            oralTrainEventCallBack.setViewState(3,true,"提示音: 00:00");
            Log.e(TAG,"题型3，提示音  结束，录音  开始");
            // This question type has no passage or sub-item stage, so the end of the tip sound
            // leads straight to recording.
            startRecordAction();
        } else {
            oralTrainEventCallBack.setViewState(3,false,"提示音: "+dataHelp.timeParse(time));
        }
    }

    /**
     * 录音结束
     *
     * @param time
     * @param finish
     */
    @Override
    public void record(int time, boolean finish) {
        if (finish) {
            oralTrainEventCallBack.setViewState(4,true,"正在录音: 00:00");
            //录音结束
            oralTrainEventCallBack.recordManagerStop();
            Log.e(TAG,"题型3，录音  结束，下一大题  开始");
        } else {
            oralTrainEventCallBack.setViewState(4,false,"正在录音: "+dataHelp.timeParse(time));
        }
    }

    /**
     * 题型开始（题目说明）
     */
    @Override
    void begin() {
        Log.e(TAG,"题型3，题目说明  开始");
        viewHelp.startPlay(oralTrainQuestion3Bean.getParent().getContentAudio(),3,"startTitleSpeak"); //题目说明
    }

    /**
     * 开始录音，并评测
     */
    @Override
    void startRecordAction() {
        // The sub-item part of the path is empty because this type has no sub-items, so one file
        // is kept per question.
        oralTrainEventCallBack.recordManagerStart(oralTrainQuestion3Bean.getParent().getEvaluateStd(),
                dataHelp.getTralItemFilePath(getParent().getId()+"",""));
    }

    /**
     * 录音--调用录音播放成功回调
     */
    @Override
    void startRecodSuc() {
        int recodTime = oralTrainQuestion3Bean.getParent().getRecordingTime();
        OraltrainProgresHelp.getInstance().record(recodTime);
    }

    @Override
    public OralTrainQuestion3Bean.Parent getParent() {
        if (oralTrainQuestion3Bean != null)
            return oralTrainQuestion3Bean.getParent();
        else
            return null;
    }

    /**
     * 评测结束
     * @param score
     * @param filePath
     * @param scoremodel
     */
    @Override
    public void evaluateSuccess(double score, String filePath, String scoremodel) {
        if (oralTrainQuestion3Bean != null && oralTrainQuestion3Bean.getParent() != null) {
            // Full marks are scaled by the percentage score; for example, 10 marks at 65 give 6.5.
            float scf = (float) (oralTrainQuestion3Bean.getParent().getScore() * score / 100.0);
            oralTrainQuestion3Bean.getParent().setScore_evaluate(dataHelp.getFloatData(scf));
            oralTrainQuestion3Bean.getParent().setSound_url(filePath);
        }

        // The question is done after one evaluation, so the question pointer always advances and
        // the sub-item pointer resets before the position is saved.
        OralTrainDoControl.OralTrainDoControl_point ++;
        Log.e(TAG,"下一大题"+(OralTrainDoControl.OralTrainDoControl_point+1));
        OralTrainDoControl.OralTrainDoControl_point_smail = 0;
        //保存当前进度，缓存
        oralTrainEventCallBack.saveCacher();
        //大题变化
        oralTrainEventCallBack.questionChange();
    }

    @Override
    public void tipContentSpeak(int time, boolean finish, String fn) {

    }

    @Override
    public void contentSpeak(int time, boolean finish) {

    }

    @Override
    public Object getChild() {
        // Type 3 has no sub-items, so there is never a child to return.
        return null;
    }
}
