/*
 * Runs a type 10 question: a list of details entries, each holding one parent item that is
 * recorded and scored as a whole, with no child items. For each entry it plays an audio
 * description, then the content audio with its countdown, a reading countdown, a prompt sound and
 * a recording. The stages are chained as in type 1: a mark given to startPlay is matched in
 * startSuc, which starts a countdown on OraltrainProgresHelp, and the callbacks move on when last
 * is true. The static OralTrainDoControl_parent_point selects the current entry; evaluateSuccess
 * advances it and runs begin again until the list runs out.
 */
package com.zalrino.synstudy.english.function.oraltrain.ui.train;

import android.util.Log;

import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion10Bean;
import com.zalrino.synstudy.english.function.oraltrain.logic.OraltrainProgresHelp;

import java.util.List;

public class OralTrainDoType10 extends OralTrainDoTypeFather implements OraltrainProgresHelp.OraltrainItem1ProgressCallback {


    private OralTrainQuestion10Bean oralTrainQuestion10Bean=null;
    private String TAG="OralTrainDoType7";
    private OralTrainEventCallBack oralTrainEventCallBack = null;

    public OralTrainDoType10(Object data, OralTrainEventCallBack oralTrainEventCallBack) {
        this.oralTrainQuestion10Bean= (OralTrainQuestion10Bean) data;
        this.oralTrainEventCallBack = oralTrainEventCallBack;
        OraltrainProgresHelp.getInstance().setData(this);
    }

    @Override
    public void titleSpeak(int total, boolean last) {
        // The content countdown has ended. Unlike type 1, no item audio follows; the reading
        // countdown of readyTime starts directly.
        if(last) {
            oralTrainEventCallBack.setViewState(1, true, "题目说明: " + "00:00");
            Log.e(TAG,"题型10，题目说明  结束，阅题  开始");
            OralTrainQuestion10Bean.Parent parent=getParent();
            if(parent!=null){
                int time = parent.getReadyTime();
                OraltrainProgresHelp.getInstance().startWait(time);
            }
        }else{
            oralTrainEventCallBack.setViewState(1,false,"题目说明: "+dataHelp.timeParse(total));
        }
    }

    @Override
    public void contentSpeak(int total, boolean last) {
    }

    @Override
    public void startWait(int total, boolean last) {
        if(last){
            oralTrainEventCallBack.setViewState(2,true,"阅题: "+"00:00");
            Log.e(TAG,"题型10，阅题  结束，提示音  开始");
            OralTrainQuestion10Bean.Parent parent=getParent();
            if(parent!=null){
                // Plays the prompt audio with mark startWait. startSuc then starts a prompt
                // countdown of readyAudioDuration, and recording starts when it ends.
                viewHelp.startPlay(parent.getReadyAudio(),6,"startWait");
            }
        }else{
            oralTrainEventCallBack.setViewState(2,false,"阅题: "+dataHelp.timeParse(total));
        }
    }

    @Override
    public void signSpeak(int total, boolean last) {
        if(last){
            oralTrainEventCallBack.setViewState(3,true,"提示音: "+"00:00");
            Log.e(TAG,"题型10，提示音  结束，录音  开始");
            startRecordAction();
        }else{
            oralTrainEventCallBack.setViewState(3,false,"提示音: "+dataHelp.timeParse(total));
        }
    }

    @Override
    public void record(final int total, boolean last) {
        if(last){
            oralTrainEventCallBack.setViewState(4,true,"正在录音: "+"00:00");
            Log.e(TAG,"题型10，录音  结束，下一题  开始");
            oralTrainEventCallBack.recordManagerStop();
        }else{
            oralTrainEventCallBack.setViewState(4,false,"正在录音: "+dataHelp.timeParse(total));
        }
    }

    @Override
    public void begin() {
        Log.e(TAG,"题型10，题目描述  开始");
        // For entries after the first, the view switches before the description plays.
        // tipContentSpeak switches it again for every entry when the description ends.
        if(OralTrainDoControl.OralTrainDoControl_parent_point !=0) {
            oralTrainEventCallBack.changeType10View();
        }
        OralTrainQuestion10Bean.Parent parent=getParent();
        if(parent!=null){
            // Mark tipContentSpeak makes startSuc start the description countdown.
            viewHelp.startPlay(parent.getAudioDescription(),6,"tipContentSpeak");
        }
    }

    @Override
    public void startRecordAction() {
        OralTrainQuestion10Bean.Parent parent=getParent();
        if(parent!=null){
            // There is no child item, so the item part of the file path is an empty string.
            oralTrainEventCallBack.recordManagerStart(parent.getEvaluateStd(),dataHelp.getTralItemFilePath(""+getParent().getId(),""));
        }
    }

    @Override
    void startRecodSuc() {
        OralTrainQuestion10Bean.Parent parent=getParent();
        if(parent!=null){
            int total = parent.getRecordingTime();
            OraltrainProgresHelp.getInstance().record(total);
        }
    }


    /**
     * 播放完毕或点击下一个时，根据mark做不同的处理
     */
    @Override
    public void startSuc(int id, String mark) {
        if(oralTrainQuestion10Bean==null) return;
        // mark must not be null, because switching on a null String throws. The three cases match
        // the marks given to startPlay in begin, tipContentSpeak and startWait.
        switch (mark){
            case "tipContentSpeak": // 题目描述  完成
                OralTrainQuestion10Bean.Parent parent2=getParent();
                if(parent2!=null){

                    int time = parent2.getAudioDescripDuration();
                    OraltrainProgresHelp.getInstance().tipContentSpeak(time, "tipContentSpeak");
                }
                break;
            case "startTitleSpeak": // 题目说明 完成
                OralTrainQuestion10Bean.Parent parent3=getParent();

                if(parent3!=null){
                    // The instruction countdown uses the content audio's duration, because the
                    // content audio played under this mark.
                    int total=parent3.getContentDuration();
                    OraltrainProgresHelp.getInstance().startTitleSpeak(total);
                }
                break;
            case "startWait": // 阅题结束时
                OralTrainQuestion10Bean.Parent parent=getParent();
                if(parent!=null){
                    int time = parent.getReadyAudioDuration();
                    OraltrainProgresHelp.getInstance().signSpeak(time);
                }
                break;
        }
    }

    @Override
    public void evaluateSuccess(double strCode, String soundUrl, String mark) {
        OralTrainQuestion10Bean.Parent parent=getParent();

        if(parent!=null){
            // strCode scales the entry's full score as a percentage; for example, 20 points with
            // strCode 60 gives 12.
            float score = (float) (parent.getScore() * strCode/ 100);
            parent.setScore_evaluate(dataHelp.getFloatData(score));
            parent.setSound_url(soundUrl);
        }

        // The index moves to the next entry before getParent runs, so getParent returns null after
        // the last entry and the else branch is taken.
        OralTrainDoControl.OralTrainDoControl_parent_point++;
        OralTrainQuestion10Bean.Parent parent1=getParent();

        if(parent1!=null){
            oralTrainEventCallBack.saveCacher();
            oralTrainEventCallBack.changeType10View();
            // Restarts the whole chain of stages for the new entry. Because the index is now
            // nonzero, begin switches the view again.
            this.begin();
        }else{
            OralTrainDoControl.OralTrainDoControl_point++;
            Log.e(TAG,"下一大题"+ (OralTrainDoControl.OralTrainDoControl_point +1));
            // Both sub-indices are reset so the next top-level question starts from its first
            // entry and its first child.
            OralTrainDoControl.OralTrainDoControl_parent_point=0;
            OralTrainDoControl.OralTrainDoControl_point_smail =0;
            oralTrainEventCallBack.saveCacher();
            oralTrainEventCallBack.questionChange();
        }
    }

    @Override
    public OralTrainQuestion10Bean.Parent getParent(){
        OralTrainQuestion10Bean.Details details = getItemDetail();
        if (details !=null) {
            return details.getParent();
        }
        return null;
    }



    private OralTrainQuestion10Bean.Details getItemDetail(){
        List<OralTrainQuestion10Bean.Details> details=getType10Details();
        // An index at or past the list size gives null, which callers treat as having no current
        // entry.
        if (details!=null && details.size()> OralTrainDoControl.OralTrainDoControl_parent_point) {
            return details.get(OralTrainDoControl.OralTrainDoControl_parent_point);
        }
        return null;
    }

    private List<OralTrainQuestion10Bean.Details> getType10Details(){
        if(oralTrainQuestion10Bean!=null){
            return oralTrainQuestion10Bean.getDetails();
        }
        return null;
    }

    @Override
    public void tipContentSpeak(final int total, boolean last,String mark) {
        // Called with last true when the description countdown ends. The content audio then plays
        // with mark startTitleSpeak.
        if(last) {
            oralTrainEventCallBack.changeType10View();
            oralTrainEventCallBack.setViewState(1, true, "题目说明: " + "00:00");
            Log.e(TAG,"题型10，题目描述  结束，题目说明  开始");
            OralTrainQuestion10Bean.Parent parent=getParent();
            if(parent!=null){
                viewHelp.startPlay(parent.getContentAudio(),6,"startTitleSpeak");
            }
        }else{
            oralTrainEventCallBack.setViewState(1,false,"题目说明: "+dataHelp.timeParse(total));
        }
    }

    @Override
    public Object getChild() {
        return null;
    }
}
