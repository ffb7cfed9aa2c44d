/*
 * Runs one type 9 oral question, where each detail holds a parent with a list of child sub-items.
 * A parent opens with its content audio and timer; each child then goes through its scene audio, a
 * reading wait, its ready audio and recording. Phases chain through viewHelp.startPlay tags, which
 * startSuc turns into OraltrainProgresHelp timers, and through the progress callbacks. Those
 * callbacks refresh the view on each tick and start the next phase once statu is true. The current
 * parent and child are read from the static parent_point and point_smail counters in
 * OralTrainDoControl, which evaluateSuccess advances.
 */
package com.zalrino.synstudy.english.function.oraltrain.ui.train;

import android.util.Log;

import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion9Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion9Bean.Childlist;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion9Bean.Details;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion9Bean.Parent;
import com.zalrino.synstudy.english.function.oraltrain.logic.OraltrainProgresHelp;

import java.util.List;

public class OralTrainDoType9 extends OralTrainDoTypeFather implements OraltrainProgresHelp.OraltrainItem1ProgressCallback {
    private OralTrainQuestion9Bean oralTrainQuestion9Bean = null;
    private String TAG = "OralTrainDoType7";
    private OralTrainEventCallBack oralTrainEventCallBack=null;
    /**
     * The bean is cast from Object, so another non-null type fails here with ClassCastException.
     */
    public OralTrainDoType9(Object oralTrainQuestion9Bean,OralTrainEventCallBack oralTrainEventCallBack) {
        this.oralTrainQuestion9Bean = (OralTrainQuestion9Bean) oralTrainQuestion9Bean;
        this.oralTrainEventCallBack=oralTrainEventCallBack;
        // Becomes the progress callback of the shared OraltrainProgresHelp, so every timer started
        // below reports to this instance.
        OraltrainProgresHelp.getInstance().setData(this);
    }

    @Override
    public void titleSpeak(int time, boolean statu) {
        if (statu){
            oralTrainEventCallBack.setViewState(1,true,"题目说明: 00:00");
            Log.e(TAG,"题型9，题目说明  结束，小题音频  开始");
            Childlist child = getChild();
            if (child!=null){
                // Once the parent's content timer ends, the current child's scene audio plays. The
                // "titleSpeak" tag shares its startSuc branch with "record".
                viewHelp.startPlay(child.getSceneAudio(),4,"titleSpeak");
            }
        }else {
            oralTrainEventCallBack.setViewState(1,false,"题目说明: "+dataHelp.timeParse(time));
        }
    }

    @Override
    public void contentSpeak(int time, boolean statu) {
        if (statu){
            // Slot 1 shows the sub-item number 1-based: point_smail 0 is shown as item 1.
            oralTrainEventCallBack.setViewState(1,true,"第"+(OralTrainDoControl.OralTrainDoControl_point_smail+1)+"题: 00:00");
            Log.e(TAG,"题型9，小题音频  结束，阅题  开始");
            Childlist child = getChild();
            if (child!=null){
                int dtime=child.getReadyTime();
                // The reading wait is a timer of the child's ready time with no audio, ending in
                // startWait.
                OraltrainProgresHelp.getInstance().startWait(dtime);
            }
        }else {
            oralTrainEventCallBack.setViewState(1,false,"第"+(OralTrainDoControl.OralTrainDoControl_point_smail+1)+"题: "+dataHelp.timeParse(time));
        }
    }

    @Override
    public void startWait(int time, boolean statu) {
        if (statu){
            oralTrainEventCallBack.setViewState(2,true,"阅题: 00:00");
            Log.e(TAG,"题型9，阅题  结束，提示音  开始");
            Childlist child = getChild();
            if (child!=null){
                // startSuc turns "startWait" into the prompt timer, which runs for the ready
                // audio's duration and ends in signSpeak.
                viewHelp.startPlay(child.getReadyAudio(),4,"startWait");
            }
        }else {
            oralTrainEventCallBack.setViewState(2,false,"阅题: "+dataHelp.timeParse(time));
        }
    }

    @Override
    public void signSpeak(int time, boolean statu) {
        if (statu){
            oralTrainEventCallBack.setViewState(3,true,"提示音: 00:00");
            Log.e(TAG,"题型9，提示音  结束，录音  开始");
            // Recording is requested after the prompt; its timer is started separately, in
            // startRecodSuc.
            startRecordAction();
        }else {
            oralTrainEventCallBack.setViewState(3,false,"提示音: "+dataHelp.timeParse(time));
        }
    }

    @Override
    public void record(int time, boolean statu) {
        if (statu){
            oralTrainEventCallBack.setViewState(4,true,"正在录音: 00:00");
            Log.e(TAG,"题型9，录音  结束，下一题  开始");
            // Stops the recorder only; moving to the next child is left to evaluateSuccess.
            oralTrainEventCallBack.recordManagerStop();
        }else {
            oralTrainEventCallBack.setViewState(4,false,"正在录音: "+dataHelp.timeParse(time));
        }
    }

    @Override
    public void tipContentSpeak(int time, boolean statu, String type) {

    }

    void begin(){
        // A non-zero point_smail means work resumes inside a parent. The parent's content audio is
        // skipped and the current child's scene audio plays at once.
        if (OralTrainDoControl.OralTrainDoControl_point_smail!=0){
            Log.e(TAG,"题型9，有缓存，小题开始");
            Childlist child = getChild();
            if (child!=null){
                oralTrainEventCallBack.changeType9View();
                viewHelp.startPlay(child.getSceneAudio(),4,"record");
            }
        }else {
            // At the start of a parent the layout switches only when it is not the first parent.
            // The parent's content audio then runs under "startTitleSpeak".
            if (OralTrainDoControl.OralTrainDoControl_parent_point!=0){
                oralTrainEventCallBack.changeType9View();
            }
            Log.e(TAG,"题型9，题目说明  开始");
            Parent parent = getParent();
            if (parent!=null){
                viewHelp.startPlay(parent.getContentAudio(),4,"startTitleSpeak");
            }
        }
    }

    @Override
    void startRecordAction() {
        Childlist child = getChild();
        if (child!=null){
            // The recording key is built from both the parent id and the current child id.
            oralTrainEventCallBack.recordManagerStart(child.getEvaluateStd(),dataHelp.getTralItemFilePath(getParent().getId()+"",child.getId()+""));
        }
    }

    @Override
    void startRecodSuc() {
        Childlist child = getChild();
        if (child!=null){
            int dtime=child.getRecordingTime();
            // Runs the recording timer for the child's recording time; its ticks and end arrive in
            // record.
            OraltrainProgresHelp.getInstance().record(dtime);
        }
    }

    @Override
    public void startSuc(int player,String type) {
        if (oralTrainQuestion9Bean==null){
            return;
        }
        switch (type){
            // Both tags mean a child's scene audio has started, either after the parent's content
            // phase or directly for a later or resumed child. The view switches, and a content
            // timer of the scene audio's length runs, ending in contentSpeak.
            case "record":
            case "titleSpeak":
                Childlist child = getChild();
                if (child!=null){
                    oralTrainEventCallBack.changeType9View();
                    int dtime=child.getSceneAudioDuration();
                    OraltrainProgresHelp.getInstance().contentSpeak(dtime);
                }
                break;
            case "startTitleSpeak":
                Parent parent = getParent();
                if (parent!=null){
                    int dtime=parent. getContentDuration();
                    OraltrainProgresHelp.getInstance().startTitleSpeak(dtime);
                }
                break;
            case "startWait":
                Childlist child2 = getChild();
                if (child2!=null){
                    int dtime2=child2.getReadyAudioDuration();
                    OraltrainProgresHelp.getInstance().signSpeak(dtime2);
                }
                break;

        }
    }

    @Override
    public void evaluateSuccess(double score, String fileName, String evaluateType) {
        Childlist child = getChild();
        if (child!=null){
            // Scales the engine score as a percentage of the child's full marks. For example, full
            // marks 4 and score 75 give 4 * 75 / 100 = 3.0 before getFloatData.
            float score_evaluate = (float) (child.getScore() * score / 100.0);
            child.setScore_evaluate(dataHelp. getFloatData(score_evaluate));
            child.setSound_url(fileName);
        }
        //准备下一个
        OralTrainDoControl.OralTrainDoControl_point_smail++;
        Childlist child1 = getChild();
        if (child1!=null){
            oralTrainEventCallBack.saveCacher();
            Log.e(TAG,"下一小题"+(OralTrainDoControl.OralTrainDoControl_point_smail+1));
            oralTrainEventCallBack.changeType9View();
            // A following child in the same parent skips the parent's content audio and goes
            // straight to its scene audio.
            viewHelp.startPlay(child1.getSceneAudio(),4,"record");
        }else {
            OralTrainDoControl.OralTrainDoControl_parent_point++;
            OralTrainDoControl.OralTrainDoControl_point_smail=0;
            // After parent_point moves on and point_smail resets to 0, a found child means a next
            // parent exists. begin then takes its zero-point_smail path and plays that parent's
            // content audio first.
            if (getChild()!=null){
                oralTrainEventCallBack.saveCacher();
                Log.e(TAG,"下一小题parent="+(OralTrainDoControl.OralTrainDoControl_parent_point+1));
                oralTrainEventCallBack.changeType9View();
                begin();
            }else {
                // No child in a next parent ends the question. The big-question counter advances,
                // both inner counters reset, and questionChange hands off.
                OralTrainDoControl.OralTrainDoControl_point++;
                Log.e(TAG,"下一大题"+(OralTrainDoControl.OralTrainDoControl_point+1));
                OralTrainDoControl.OralTrainDoControl_parent_point=0;
                OralTrainDoControl.OralTrainDoControl_point_smail=0;
                oralTrainEventCallBack.saveCacher();
                oralTrainEventCallBack.questionChange();
            }
        }
    }

    public OralTrainQuestion9Bean.Parent getParent(){
        Details itemDetail = getItemDetail();
        if (itemDetail!=null){
            return itemDetail.getParent();
        }
        return null;
    }

    public OralTrainQuestion9Bean.Childlist getChild(){
        List<Childlist> childlists = getThisChildlist();
        // point_smail indexes the child list; an index at or past its size gives null, which
        // callers read as the end of this parent's sub-items.
        if (childlists!=null && childlists.size()> OralTrainDoControl.OralTrainDoControl_point_smail){
            return childlists.get(OralTrainDoControl.OralTrainDoControl_point_smail);
        }
        return null;
    }
    private List<Childlist> getThisChildlist() {
        Details itemDetail = getItemDetail();
        if (itemDetail!=null){
            return itemDetail.getParent().getChildlist();
        }
        return null;
    }

    private Details getItemDetail() {
        List<Details> tip = getType7Details();
        // The detail is picked by the static parent_point; past the end it is null, and so are the
        // parent and child derived from it.
        if (tip!=null && tip.size()> OralTrainDoControl.OralTrainDoControl_parent_point){
            return tip.get(OralTrainDoControl.OralTrainDoControl_parent_point);
        }
        return null;
    }


    private List<Details> getType7Details() {
        if (oralTrainQuestion9Bean!=null){
            return oralTrainQuestion9Bean.getDetails();
        }
        return null;
    }
}
