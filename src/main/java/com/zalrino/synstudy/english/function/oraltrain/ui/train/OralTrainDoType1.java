/*
 * Runs one type 1 question: a spoken instruction, then, for each child item, its audio, a reading
 * countdown, a prompt sound, a recording and a scored evaluation. The stages are chained.
 * startPlay is given a mark, startSuc turns the matching mark into a countdown on the
 * OraltrainProgresHelp singleton, and the countdown callbacks below show the remaining time or,
 * when last is true, start the next audio or countdown. The current child is chosen by the static
 * OralTrainDoControl_point_smail. evaluateSuccess advances that index, so resuming from a nonzero
 * index skips the instruction.
 */
package com.zalrino.synstudy.english.function.oraltrain.ui.train;

import android.util.Log;

import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion1Bean;
import com.zalrino.synstudy.english.function.oraltrain.logic.OraltrainProgresHelp;

import java.util.List;

public class OralTrainDoType1 extends OralTrainDoTypeFather implements OraltrainProgresHelp.OraltrainItem1ProgressCallback {


    private OralTrainQuestion1Bean oralTrainQuestion1Bean=null;
    private String TAG="OralTrainDoType1";
    private OralTrainEventCallBack oralTrainEventCallBack = null;

    public OralTrainDoType1(Object data, OralTrainEventCallBack oralTrainEventCallBack) {
        this.oralTrainQuestion1Bean= (OralTrainQuestion1Bean) data;
        this.oralTrainEventCallBack = oralTrainEventCallBack;
        // Registers this handler with the shared progress singleton, whose countdowns call the
        // callback methods below.
        OraltrainProgresHelp.getInstance().setData(this);
    }

    @Override
    public void titleSpeak(final int total, boolean last) {
        // When last is true, the instruction countdown has ended. The label is fixed at 00:00, and
        // the current child's item audio plays with mark titleSpeak, which startSuc turns into the
        // item countdown.
        if(last){
            oralTrainEventCallBack.setViewState(1,true,"题目说明: "+"00:00");
            Log.e(TAG,"题型1，题目说明结束，读音频  开始");
            OralTrainQuestion1Bean.Childlist childlist=getChild();
            if(childlist!=null){
                viewHelp.startPlay(childlist.getItemAudio(),1,"titleSpeak");
            }
        }else{
            oralTrainEventCallBack.setViewState(1,false,"题目说明: "+dataHelp.timeParse(total));
        }
    }

    @Override
    public void contentSpeak(final int total, boolean last) {
        if(last){
            // The label shows the one-based sub-item number; for example, index 2 is displayed as
            // 3.
            oralTrainEventCallBack.setViewState(1,true,"第"+(OralTrainDoControl.OralTrainDoControl_point_smail+1)+"题: "+"00:00");
            Log.e(TAG,"题型1，读音频 结束，阅题 开始");
            OralTrainQuestion1Bean.Childlist childlist=getChild();
            if(childlist!=null){
                // When the item countdown ends, a reading countdown starts that lasts the child's
                // readyTime.
                int readyTime = childlist.getReadyTime();
                OraltrainProgresHelp.getInstance().startWait(readyTime);
            }
        }else{
            oralTrainEventCallBack.changeType1View();
            oralTrainEventCallBack.setViewState(1,false,"第"+(OralTrainDoControl.OralTrainDoControl_point_smail+1)+"题: "+dataHelp.timeParse(total));
        }
    }

    @Override
    public void startWait(final int total, boolean last) {
        if(last){
            oralTrainEventCallBack.setViewState(2,true,"阅题: "+"00:00");
            viewHelp.setStateFrameAnim(2,true);
            Log.e(TAG,"题型1，阅题  结束，提示音  开始");
            OralTrainQuestion1Bean.Childlist childlist=getChild();
            if(childlist!=null){
                viewHelp.startPlay(childlist.getReadyAudio(),1,"startWait");
            }
        }else{
            oralTrainEventCallBack.setViewState(2,false,"阅题: "+dataHelp.timeParse(total));
        }
    }

    @Override
    public void signSpeak(int total, boolean last) {
        if(last){
            oralTrainEventCallBack.setViewState(3,true,"提示音: "+"00:00");
            Log.e(TAG,"题型1，提示音  结束，录音  开始");
            // Recording starts only after the prompt countdown ends. The record countdown itself
            // is started in startRecodSuc, not here.
            startRecordAction();
        }else{
            oralTrainEventCallBack.setViewState(3,false,"提示音: "+dataHelp.timeParse(total));
        }
    }

    @Override
    public void record(final int total, boolean last) {
        if(last){
            oralTrainEventCallBack.setViewState(4,true,"正在录音: "+"00:00");
            // Stops the recorder when the countdown runs out. Scoring and moving to the next item
            // happen in evaluateSuccess, not here.
            oralTrainEventCallBack.recordManagerStop();
            Log.e(TAG,"题型1，录音  结束，下一小题  开始");
        }else{
            oralTrainEventCallBack.setViewState(4,false,"正在录音: "+dataHelp.timeParse(total));
        }
    }

    @Override
    public void begin() {
        // A nonzero sub-item index means progress was restored. The instruction is skipped, and
        // the child audio plays with mark record, which startSuc handles the same way as
        // titleSpeak.
        if(OralTrainDoControl.OralTrainDoControl_point_smail !=0){
            Log.e(TAG,"题型1，有缓存，小题开始");
            OralTrainQuestion1Bean.Childlist childlist=getChild();
            if(childlist!=null){
                oralTrainEventCallBack.changeType1View();
                viewHelp.startPlay(childlist.getItemAudio(),1,"record");
            }
        }else{
            Log.e(TAG,"题型1，题目说明  开始");
            viewHelp.startPlay(oralTrainQuestion1Bean.getParent().getTipAudio(),1,"startTitleSpeak");
        }
    }

    @Override
    void startRecordAction() {
        OralTrainQuestion1Bean.Childlist childlist=getChild();
        if(childlist!=null){
            // The recording file path is built from the parent id and the current child id, both
            // converted to strings.
            oralTrainEventCallBack.recordManagerStart(childlist.getEvaluateStd(),dataHelp.getTralItemFilePath(""+getParent().getId(),""+childlist.getId()));
        }
    }

    @Override
    void startRecodSuc() {
        OralTrainQuestion1Bean.Childlist childlist=getChild();
        if(childlist!=null){
            int total = childlist.getRecordingTime();
            OraltrainProgresHelp.getInstance().record(total);
        }
    }

    @Override
    public void tipContentSpeak(int total, boolean last,String mark) {

    }


    /**
     * 播放完毕或点击下一个时，根据mark做不同的处理
     */
    @Override
    public void startSuc(int id, String mark) {
        // mark must not be null, because a switch on a null String throws NullPointerException.
        // Marks that match no case do nothing.
        if (oralTrainQuestion1Bean == null) {
            return;
        }
        switch (mark) {
            case "startTitleSpeak":
                int total = oralTrainQuestion1Bean.getParent().getTipDuration();
                OraltrainProgresHelp.getInstance().startTitleSpeak(total);
                break;
            case "titleSpeak": // 题目说明 播放完毕
            case "record": // 开始录音时小题目播放完毕时
                OralTrainQuestion1Bean.Childlist childlist = getChild();
                if (childlist != null) {
                    int total2 = childlist.getItemDuration();
                    OraltrainProgresHelp.getInstance().contentSpeak(total2);
                }
                break;
            case "startWait":
                OralTrainQuestion1Bean.Childlist childlist1 = getChild();
                if (childlist1 != null) {
                    int time = childlist1.getReadyAudioDuration();
                    OraltrainProgresHelp.getInstance().signSpeak(time);
                }
                break;
        }
    }

    @Override
    public void evaluateSuccess(double strCode, String soundUrl, String mark) {
        OralTrainQuestion1Bean.Childlist childlist=getChild();
        if(childlist!=null){
            // strCode is treated as a percentage of the child's full score. A child worth 10 with
            // strCode 85 scores 8.5, and that value then goes through getFloatData.
            float score = (float) (childlist.getScore() * strCode/ 100);
            childlist.setScore_evaluate(dataHelp.getFloatData(score));
            childlist.setSound_url(soundUrl);
        }

        // The index advances before the next child is looked up, so getChild returns null once the
        // list is used up.
        OralTrainDoControl.OralTrainDoControl_point_smail++;

        OralTrainQuestion1Bean.Childlist childlist1=getChild();
        if(childlist1!=null){
            // Progress is saved after the index moves. A restart therefore resumes at the next
            // child through the resume branch in begin.
            oralTrainEventCallBack.saveCacher();

            Log.e(TAG,"下一小题"+ (OralTrainDoControl.OralTrainDoControl_point_smail +1));
            viewHelp.startPlay(childlist1.getItemAudio(),1,"record");
        }else {
            // The last child is done. The top-level index moves on and the sub-item index is reset
            // before saving, so the saved state points to the first child of the next question.
            OralTrainDoControl.OralTrainDoControl_point++;
            Log.e(TAG,"下一大题"+ (OralTrainDoControl.OralTrainDoControl_point +1));
            OralTrainDoControl.OralTrainDoControl_point_smail =0;
            oralTrainEventCallBack.saveCacher();
            oralTrainEventCallBack.questionChange();
        }
    }

    @Override
    public OralTrainQuestion1Bean.Parent getParent(){
        if(oralTrainQuestion1Bean!=null){
            return oralTrainQuestion1Bean.getParent();
        }
        return null;
    }


    @Override
    public OralTrainQuestion1Bean.Childlist getChild() {
        List<OralTrainQuestion1Bean.Childlist> childlists=getChildlist();
        // Returns null when the index is past the end. evaluateSuccess relies on this to detect
        // the last child, and every caller checks for null.
        if(childlists!=null && childlists.size()>OralTrainDoControl.OralTrainDoControl_point_smail){
            return childlists.get(OralTrainDoControl.OralTrainDoControl_point_smail);
        }
        return null;
    }

    private List<OralTrainQuestion1Bean.Childlist> getChildlist(){
        if(oralTrainQuestion1Bean!=null){
            return oralTrainQuestion1Bean.getChildlist();
        }
        return null;
    }


}
