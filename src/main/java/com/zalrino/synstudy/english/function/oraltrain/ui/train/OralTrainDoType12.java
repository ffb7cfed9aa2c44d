/*
 * Runs question type 12 of oral training as a chain of callbacks, where each audio or timer step
 * starts the next when it finishes: audio description, tip audio, reading wait, tip sound 2, two
 * plays of the content audio, tip sound 3, then each sub-question's item audio followed by
 * recording. Playback is started through the inherited viewHelp with a source tag, and startSuc
 * maps that tag to a timed progress run on the OraltrainProgresHelp singleton. The progress and
 * finish calls from that run update the view through the event callback and start the next step.
 * trainItem2State records the running phase, so the shared signSpeak callback can tell whether tip
 * sound 2 or 3 just ended. Position is held in static pointers on OralTrainDoControl (question,
 * parent, sub-question), and evaluateSuccess advances them after each scored recording.
 */
package com.zalrino.synstudy.english.function.oraltrain.ui.train;

import android.util.Log;

import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion12Bean;
import com.zalrino.synstudy.english.function.oraltrain.logic.OraltrainProgresHelp;

import java.util.List;

/**
 * 题型12
 */

public class OralTrainDoType12 extends OralTrainDoTypeFather implements OraltrainProgresHelp.OraltrainItem1ProgressCallback {

    /**
     * The question data; parents and sub-questions are reached through getTypeDetails using the
     * static pointers.
     */
    private OralTrainQuestion12Bean oralTrainQuestion12Bean=null;
    private String TAG="OralTrainDoType12";

    /**
     * Progress ticks set it to 1, 2, 4 and 6 in the matching steps, and signSpeak ticks move 2 to
     * 3 and 4 to 5. On finish, signSpeak starts the content reading for 2 or 3 and the item audio
     * for 4 or 5; any other value starts nothing.
     */
    private int trainItem2State=0;//0 开始, 1 题目说明, 2 阅题, 3 提示音2, 4 正文阅读, 5 提示音3, 6 小题音频
    private OralTrainEventCallBack oralTrainEventCallBack=null;

    public OralTrainDoType12(Object oralTrainQuestion12Bean1, OralTrainEventCallBack oralTrainEventCallBack1){
        this.oralTrainQuestion12Bean=(OralTrainQuestion12Bean) oralTrainQuestion12Bean1;
        this.oralTrainEventCallBack=oralTrainEventCallBack1;
        // Registers this object as the target of the singleton's progress calls, so every timed
        // run started later reports back to these methods.
        OraltrainProgresHelp.getInstance().setData(this);
        trainItem2State=0;
    }

    //题目说明
    @Override
    public void titleSpeak(int persent, boolean finish) {
        if(finish){
            // The tip audio has ended; the parent's ready time now runs as a wait timer, and its
            // ticks arrive in startWait.
            oralTrainEventCallBack.setViewState(1,true,"题目说明: 00:00");
            Log.e(TAG,"题型12，题目说明  结束，阅题  开始");
            //开始 阅题
            OralTrainQuestion12Bean.Parent parent=getParent();
            if(parent!=null){
                int time=parent.getReadyTime();
                OraltrainProgresHelp.getInstance().startWait(time);
            }
        }else{
            // Entering phase 1 keeps signSpeak's state test from matching while the tip audio
            // plays.
            trainItem2State=1;
            oralTrainEventCallBack.setViewState(1,false,"题目说明: "+dataHelp.timeParse(persent));
        }
    }

    //正文阅读
    @Override
    public void tipContentSpeak(int persent, boolean finish,String from) {
        // One callback serves three playbacks, told apart by the tag: tipContentSpeak3 is the
        // audio description, while tipContentSpeak1 and tipContentSpeak2 are the first and second
        // plays of the content audio.
        if(from.equals("tipContentSpeak3")){//题目描述
            if(finish){
                // The view is switched before the tip audio starts under tag startTitleSpeak,
                // which startSuc turns into a titleSpeak run of tipDuration.
                oralTrainEventCallBack.changeType12View();
                oralTrainEventCallBack.setViewState(1,true,"题目说明: 00:00");
                Log.e(TAG,"题型12，题目描述  结束，题目说明  开始");
                //开始 题目说明
                OralTrainQuestion12Bean.Parent parent=getParent();
                if(parent!=null){
                    viewHelp.startPlay(parent.getTipAudio(),12,"startTitleSpeak");
                }
            }else{
                // The state is left unchanged here, so it stays 0 during the description.
                oralTrainEventCallBack.setViewState(1,false,"题目说明: "+dataHelp.timeParse(persent));
            }
        }else{
            if(finish){
                if(from.equals("tipContentSpeak2")){
                    oralTrainEventCallBack.setViewState(1,true,"第2遍: 00:00");
                    Log.e(TAG,"题型12，正文阅读第二遍  结束，提示音3  开始");
                    //开始 提示音3
                    OralTrainQuestion12Bean.Parent parent=getParent();
                    if(parent!=null){
                        // Tag titleSpeak plays tipAudio3, and startSuc maps it to a signSpeak run
                        // of tipDuration3, not to titleSpeak.
                        viewHelp.startPlay(parent.getTipAudio3(),12,"titleSpeak");
                    }
                }else if(from.equals("tipContentSpeak1")){
                    oralTrainEventCallBack.setViewState(1,true,"第1遍: 00:00");
                    Log.e(TAG,"题型12，正文阅读第一遍  结束，再读1遍  开始");
                    //开始 正文阅读第二遍
                    OralTrainQuestion12Bean.Parent parent=getParent();
                    if(parent!=null){
                        // The second pass replays the same content audio under the tag
                        // tipContentSpeak2.
                        viewHelp.startPlay(parent.getContentAudio(),12,"tipContentSpeak2");
                    }
                }
            }else{
                // Phase 4 makes the next signSpeak ticks move to 5, so tip sound 3 is followed by
                // the item audio.
                trainItem2State=4;
                //正文阅读进度
                if(from.equals("tipContentSpeak2")){
                    oralTrainEventCallBack.setViewState(1,false,"第2遍: "+dataHelp.timeParse(persent));
                }else if(from.equals("tipContentSpeak1")){
                    oralTrainEventCallBack.setViewState(1,false,"第1遍: "+dataHelp.timeParse(persent));
                }
            }
        }
    }

    //小题语音
    @Override
    public void contentSpeak(int persent, boolean finish) {
        if(finish){//录音
            // Labels show the zero-based sub-question pointer plus one; for example, pointer 0
            // shows 第1题.
            oralTrainEventCallBack.setViewState(1,true,"第"+(OralTrainDoControl.OralTrainDoControl_point_smail+1)+"题: 00:00");
            Log.e(TAG,"题型12，小题音频  结束，录音  开始");
            //开始 录音
            startRecordAction();

        }else{//小题音频
            // Phase 6 leaves later signSpeak finishes without a branch to take.
            trainItem2State=6;
            oralTrainEventCallBack.setViewState(1,false,"第"+(OralTrainDoControl.OralTrainDoControl_point_smail+1)+"题: "+dataHelp.timeParse(persent));
        }
    }

    //阅题
    @Override
    public void startWait(int persent, boolean finish) {
        // After the wait, tip sound 2 plays under tag startWait, which startSuc maps to a
        // signSpeak run of tipDuration2.
        if(finish){
            oralTrainEventCallBack.setViewState(2,true,"阅题: 00:00");
            Log.e(TAG,"题型12，阅题  结束，提示音2  开始");
            //开始 提示音2
            OralTrainQuestion12Bean.Parent parent=getParent();
            if(parent!=null){
                viewHelp.startPlay(parent.getTipAudio2(),12,"startWait");
            }
        }else{
            trainItem2State=2;
            oralTrainEventCallBack.setViewState(2,false,"阅题: "+dataHelp.timeParse(persent));
        }
    }

    //提示音
    @Override
    public void signSpeak(int persent, boolean finish) {
        if(finish){
            oralTrainEventCallBack.setViewState(3,true,"提示音: 00:00");
            Log.e(TAG,"signSpeak trainItem2State=="+trainItem2State);
            // State 2 or 3 means the tip sound came after the reading wait; 4 or 5 means it came
            // after the second content reading.
            if(trainItem2State==2||trainItem2State==3){
                Log.e(TAG,"题型12，提示音2  结束，正文阅读  开始");
                //开始 正文阅读
                OralTrainQuestion12Bean.Parent parent=getParent();
                if(parent!=null){
                    viewHelp.startPlay(parent.getContentAudio(),12,"tipContentSpeak1");
                }
            }else if(trainItem2State==4||trainItem2State==5){
                Log.e(TAG,"题型12，提示音3  结束，小题音频  开始");
                //开始 小题音频
                OralTrainQuestion12Bean.Childlist child=getChild();
                if(child!=null){
                    viewHelp.startPlay(child.getItemAudio(),12,"signSpeak");
                }
            }
        }else{
            // Only the first tick changes the state, so later ticks of the same tip sound leave it
            // at 3 or 5.
            if(trainItem2State==2){
                trainItem2State=3;
                Log.e(TAG,"提示音2");
            }else if(trainItem2State==4){
                trainItem2State=5;
                Log.e(TAG,"提示音3");
            }
            oralTrainEventCallBack.setViewState(3,false,"提示音: "+dataHelp.timeParse(persent));
        }
    }

    //录音
    @Override
    public void record(int persent, boolean finish) {
        if(finish){
            oralTrainEventCallBack.setViewState(4,true,"正在录音: 00:00");
            // Stopping the recorder ends this step; moving on happens in evaluateSuccess, not
            // here.
            oralTrainEventCallBack.recordManagerStop();
            Log.e(TAG,"题型12，录音  结束，下一小题  开始");
        }else{
            oralTrainEventCallBack.setViewState(4,false,"正在录音: "+dataHelp.timeParse(persent));
        }
    }

    @Override
    public void begin() {
        trainItem2State=0;
        // A non-zero sub-question pointer means resuming partway through a parent. Its item audio
        // plays under tag record, which skips the description, readings and tip sounds.
        if(OralTrainDoControl.OralTrainDoControl_point_smail!=0){//有缓存
            Log.e(TAG,"题型12，有缓存，小题开始");
            OralTrainQuestion12Bean.Childlist child=getChild();
            if(child!=null){
                oralTrainEventCallBack.changeType12View();
                viewHelp.startPlay(child.getItemAudio(),12,"record");
            }
        }else{
            // For the first parent the view switch happens after the description, in
            // tipContentSpeak; later parents switch before it.
            if(OralTrainDoControl.OralTrainDoControl_parent_point!=0){
                oralTrainEventCallBack.changeType12View();
            }
            Log.e(TAG,"题型12，题目描述  开始");
            OralTrainQuestion12Bean.Parent parent=getParent();
            if(parent!=null){
                viewHelp.startPlay(parent.getAudioDescription(),12,"tipContentSpeak3");
            }
        }
    }

    @Override
    void startRecordAction() {
        OralTrainQuestion12Bean.Childlist child=getChild();
        if(child!=null){
            // The recording file path is built from the current parent id and sub-question id.
            oralTrainEventCallBack.recordManagerStart(child.getEvaluateStd(),dataHelp.getTralItemFilePath(getParent().getId()+"",child.getId()+""));
        }
    }

    /**
     * Once recording has started, a timer of the sub-question's recordingTime runs, and its ticks
     * arrive in record().
     */
    @Override
    void startRecodSuc() {
        OralTrainQuestion12Bean.Childlist child=getChild();
        if(child!=null){
            int time=child.getRecordingTime();
            OraltrainProgresHelp.getInstance().record(time);
        }
    }

    /**
     * Maps the tag given to startPlay to the timed run for that step. durationTime is not read;
     * every duration comes from the bean, and an unmatched tag starts nothing.
     */
    @Override
    public void startSuc(int durationTime,String source) {
        if(oralTrainQuestion12Bean!=null){
            switch (source){
                case "startTitleSpeak":
                    OralTrainQuestion12Bean.Parent parent=getParent();
                    if(parent!=null){
                        OraltrainProgresHelp.getInstance().startTitleSpeak(parent.getTipDuration());
                    }
                    break;
                case "startWait":
                    OralTrainQuestion12Bean.Parent parent2=getParent();
                    if(parent2!=null){
                        OraltrainProgresHelp.getInstance().signSpeak(parent2.getTipDuration2());
                    }
                    break;
                case "titleSpeak":
                    OralTrainQuestion12Bean.Parent parent3=getParent();
                    if(parent3!=null){
                        OraltrainProgresHelp.getInstance().signSpeak(parent3.getTipDuration3());
                    }
                    break;
                // Both the resume or next-sub-question path (record) and the path after tip sound
                // 3 (signSpeak) lead to the item-audio run handled by contentSpeak.
                case "record":
                case "signSpeak":
                    OralTrainQuestion12Bean.Childlist child=getChild();
                    if(child!=null){
                        OraltrainProgresHelp.getInstance().contentSpeak(child.getItemDuration());
                    }
                    break;
                case "tipContentSpeak1":
                    OralTrainQuestion12Bean.Parent parent4=getParent();
                    if(parent4!=null){
                        OraltrainProgresHelp.getInstance().tipContentSpeak(parent4.getContentAudioDuration(),"tipContentSpeak1");
                    }
                    break;
                case "tipContentSpeak2":
                    OralTrainQuestion12Bean.Parent parent5=getParent();
                    if(parent5!=null){
                        OraltrainProgresHelp.getInstance().tipContentSpeak(parent5.getContentAudioDuration(),"tipContentSpeak2");
                    }
                    break;
                case "tipContentSpeak3":
                    OralTrainQuestion12Bean.Parent parent6=getParent();
                    if(parent6!=null){
                        OraltrainProgresHelp.getInstance().tipContentSpeak(parent6.getAudioDescripDuration(),"tipContentSpeak3");
                    }
                    break;
            }
        }
    }

    @Override
    public void evaluateSuccess(double eval_score, String sound_url, String source) {
        OralTrainQuestion12Bean.Childlist child_now=getChild();
        if(child_now!=null){//按小题分值折算得分
            // The evaluation score is taken as a percentage of the sub-question's score; for
            // example, score 4 with eval_score 75 gives 3.0.
            float score=(float)(child_now.getScore()*eval_score/100.0);
            child_now.setScore_evaluate(dataHelp.getFloatData(score));
            child_now.setSound_url(sound_url);
        }
        // The pointer is advanced before the next getChild, so that call returns the following
        // sub-question, or null past the last one.
        OralTrainDoControl.OralTrainDoControl_point_smail++;

        OralTrainQuestion12Bean.Childlist child=getChild();
        if(child!=null){//同一大题，下一个小题
            oralTrainEventCallBack.saveCacher();
            Log.e(TAG,"下一小题"+(OralTrainDoControl.OralTrainDoControl_point_smail+1));
            oralTrainEventCallBack.changeType12View();
            // The next sub-question in the same parent plays its item audio directly under tag
            // record, without the intro steps.
            viewHelp.startPlay(child.getItemAudio(),12,"record");
        }else{
            // No sub-question is left in this parent, so the next parent is selected and its first
            // sub-question is checked.
            OralTrainDoControl.OralTrainDoControl_parent_point++;
            OralTrainDoControl.OralTrainDoControl_point_smail=0;
            OralTrainQuestion12Bean.Childlist child_next=getChild();
            if(child_next!=null){//同细节下一个大题
                oralTrainEventCallBack.saveCacher();
                oralTrainEventCallBack.changeType12View();
                Log.e(TAG,"下一小题parent="+(OralTrainDoControl.OralTrainDoControl_parent_point+1));
                // begin() now sees sub-question pointer 0 and a non-zero parent pointer, so it
                // switches the view and runs the full intro.
                begin();
            }else{
                // No further parent with a first sub-question exists, so the next question is
                // selected, both inner pointers reset, the cache saved and control handed over
                // through questionChange.
                OralTrainDoControl.OralTrainDoControl_point++;
                Log.e(TAG,"下一大题"+(OralTrainDoControl.OralTrainDoControl_point+1));
                OralTrainDoControl.OralTrainDoControl_parent_point=0;
                OralTrainDoControl.OralTrainDoControl_point_smail=0;
                oralTrainEventCallBack.saveCacher();
                oralTrainEventCallBack.questionChange();
            }

        }
    }

    /**
     * Returns null when the parent pointer is past the end of the details list or the bean is
     * null.
     */
    @Override
    public OralTrainQuestion12Bean.Parent getParent() {
        OralTrainQuestion12Bean.Details details=getItemDetail();
        if(details!=null){
            return details.getParent();
        }
        return null;
    }
    @Override
    public OralTrainQuestion12Bean.Childlist getChild() {
        List<OralTrainQuestion12Bean.Childlist> childlistList = getThisChildlist();
        // The bounds test turns running past the end into null; for example, with 3 sub-questions
        // and pointer 3 it returns null, which evaluateSuccess treats as the end of the parent.
        if(childlistList!=null&&childlistList.size()> OralTrainDoControl.OralTrainDoControl_point_smail){
            return childlistList.get(OralTrainDoControl.OralTrainDoControl_point_smail);
        }
        return null;
    }

    private List<OralTrainQuestion12Bean.Childlist> getThisChildlist(){
        OralTrainQuestion12Bean.Details details=getItemDetail();
        if(details!=null){
            return details.getParent().getChildlist();
        }
        return null;
    }

    private OralTrainQuestion12Bean.Details getItemDetail(){
        List<OralTrainQuestion12Bean.Details> detailsList=getTypeDetails();
        // With 2 details and parent pointer 2 this returns null, which also makes getParent and
        // getChild return null.
        if(detailsList!=null&&detailsList.size()>OralTrainDoControl.OralTrainDoControl_parent_point){
            return detailsList.get(OralTrainDoControl.OralTrainDoControl_parent_point);
        }
        return null;
    }

    private List<OralTrainQuestion12Bean.Details> getTypeDetails(){
        // A null bean yields null, and every getter above passes that through as null.
        if(oralTrainQuestion12Bean!=null){
            return oralTrainQuestion12Bean.getDetails();
        }
        return null;
    }



}
