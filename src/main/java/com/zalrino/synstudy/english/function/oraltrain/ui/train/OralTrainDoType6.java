/*
 * Runs one oral question with a single recording through a fixed chain of timed stages:
 * instruction audio, reading time, prompt tone, then recording. begin() starts the first playback,
 * and startSuc() turns each playback start into a countdown on the shared OraltrainProgresHelp
 * singleton. Each countdown handler updates its view stage (1 to 4) while ticking and, once its
 * flag is true, launches the next stage. The evaluation result is scaled into the parent's score,
 * and the static OralTrainDoControl index then moves on to the next big question.
 */
package com.zalrino.synstudy.english.function.oraltrain.ui.train;

import android.util.Log;

import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion6Bean;
import com.zalrino.synstudy.english.function.oraltrain.logic.OraltrainProgresHelp;

public class OralTrainDoType6 extends OralTrainDoTypeFather implements OraltrainProgresHelp.OraltrainItem1ProgressCallback {//一小题一录音
    private OralTrainQuestion6Bean oralTrainQuestion6Bean = null;
    private String TAG = "OralTrainDoType6";
    private OralTrainEventCallBack oralTrainEventCallBack = null;

    /**
     * The data must be an OralTrainQuestion6Bean or the cast throws ClassCastException; null data
     * makes getParent() return null, so every stage does nothing. Registering with the progress
     * singleton routes its countdown callbacks to this instance.
     */
    public OralTrainDoType6(Object data, OralTrainEventCallBack oralTrainEventCallBack) {
        this.oralTrainQuestion6Bean = (OralTrainQuestion6Bean) data;
        this.oralTrainEventCallBack = oralTrainEventCallBack;
        OraltrainProgresHelp.getInstance().setData(this);
    }

    @Override
    public void contentSpeak(int time, boolean stata) {
    }

    @Override
    public void tipContentSpeak(int time, boolean stata, String str) {
    }

    @Override
    public void titleSpeak(int time, boolean stata) {
        // A true flag means the instruction countdown finished, so stage 1 is shown done at 00:00
        // and the reading countdown starts with the parent's ready time; a false flag is a tick
        // that only refreshes the remaining time.
        if (stata) {//题目说明  结束
            oralTrainEventCallBack.setViewState(1, true, "题目说明: " + "00:00");
            Log.e(TAG, "题型6，题目说明  结束，阅题  开始");
            OralTrainQuestion6Bean.Parent parent = getParent();
            if (parent != null) {
                int readyTime = parent.getReadyTime();
                OraltrainProgresHelp.getInstance().startWait(readyTime);
            }
        } else {
            oralTrainEventCallBack.setViewState(1, false, "题目说明: " + dataHelp.timeParse(time));
        }
    }

    @Override
    public void startWait(int time, boolean stata) {
        if (stata) {//阅题  结束
            oralTrainEventCallBack.setViewState(2, true, "阅题: " + "00:00");
            Log.e(TAG, "题型6，阅题  结束，提示音  开始");
            OralTrainQuestion6Bean.Parent parent = getParent();
            if (parent != null) {
                // The tag "startWait" is the case startSuc matches to start the prompt-tone
                // countdown with the ready audio's duration.
                viewHelp.startPlay(parent.getReadyAudio(), 6, "startWait");
            }
        } else {
            oralTrainEventCallBack.setViewState(2, false, "阅题: " + dataHelp.timeParse(time));
        }
    }

    @Override
    public void signSpeak(int time, boolean stata) {
        if (stata) {//提示音  结束
            oralTrainEventCallBack.setViewState(3, true, "提示音: " + "00:00");
            Log.e(TAG, "题型6，提示音  结束，录音  开始");
            // The record countdown is not started here but in startRecodSuc, with the parent's
            // recording time.
            startRecordAction();
        } else {
            oralTrainEventCallBack.setViewState(3, false, "提示音: " + dataHelp.timeParse(time));
        }
    }


    @Override
    public void record(int time, boolean stata) {
        if (stata) {//录音  结束
            oralTrainEventCallBack.setViewState(4, true, "正在录音: " + "00:00");
            Log.e(TAG, "题型6，录音  结束，下一题  开始");
            // Stopping the recorder ends the timed flow; scoring and advancing happen in
            // evaluateSuccess.
            oralTrainEventCallBack.recordManagerStop();
        } else {
            oralTrainEventCallBack.setViewState(4, false, "正在录音: " + dataHelp.timeParse(time));
        }
    }

    @Override
    public void begin() {//答题开始
        Log.e(TAG, "题型6，题目说明  开始");
        OralTrainQuestion6Bean.Parent parent = getParent();
        if (parent != null) {
            // Tagged "startTitleSpeak" so startSuc starts the instruction countdown with the
            // content audio's duration.
            viewHelp.startPlay(parent.getContentAudio(), 6, "startTitleSpeak");
        }
    }

    @Override
    public void startRecordAction() {
        OralTrainQuestion6Bean.Parent parent = getParent();
        if (parent != null) {
            // With one recording per question, the file path is keyed by the parent id and an
            // empty child id.
            oralTrainEventCallBack.recordManagerStart(parent.getEvaluateStd(), dataHelp.getTralItemFilePath(getParent().getId() + "", ""));
        }
    }

    @Override
    void startRecodSuc() {
        OralTrainQuestion6Bean.Parent parent = getParent();
        if (parent != null) {
            int recordingTime = parent.getRecordingTime();
            OraltrainProgresHelp.getInstance().record(recordingTime);
        }
    }

    @Override
    public void startSuc(int duration, String str) {
        // Only the tags "startWait" and "startTitleSpeak" lead anywhere; any other tag, or a null
        // bean, is ignored.
        if(oralTrainQuestion6Bean!=null){
            switch (str){
                case "startWait":
                    OralTrainQuestion6Bean.Parent parent1 = getParent();
                    if (parent1 != null) {
                        int readyAudioDuration = parent1.getReadyAudioDuration();
                        OraltrainProgresHelp.getInstance().signSpeak(readyAudioDuration);
                    }
                    break;
                case "startTitleSpeak":

                    OralTrainQuestion6Bean.Parent parent2 = getParent();
                    if (parent2 != null) {
                        int contentDuration = parent2.getContentDuration();
                        OraltrainProgresHelp.getInstance().startTitleSpeak(contentDuration);
                    }
                    break;
            }
        }
    }

    @Override
    public void evaluateSuccess(double score, String url, String resultJson) {
        OralTrainQuestion6Bean.Parent parent = getParent();
        if (parent != null) {
            // The evaluated score is used as a percentage of the question's full score: a full
            // score of 5 and a score of 80 give 5*80/100 = 4.0, which passes through getFloatData
            // before it is stored.
            float v = (float) ((parent.getScore()*score)/100);
            parent.setScore_evaluate(dataHelp.getFloatData(v));
            parent.setSound_url(url);
        }
        // A single recording finishes the question, so the big-question index advances and the
        // small-question index resets to 0 before the cache is saved and the view changes
        // question.
        OralTrainDoControl.OralTrainDoControl_point = OralTrainDoControl.OralTrainDoControl_point + 1;
        Log.e(TAG, "下一大题" + (OralTrainDoControl.OralTrainDoControl_point+1));
        OralTrainDoControl.OralTrainDoControl_point_smail = 0;
        oralTrainEventCallBack.saveCacher();
        oralTrainEventCallBack.questionChange();
    }

    @Override
    public OralTrainQuestion6Bean.Parent getParent() {
        if (oralTrainQuestion6Bean != null) {
            return oralTrainQuestion6Bean.getParent();
        }
        return null;
    }

    @Override
    public Object getChild() {
        return null;
    }

}
