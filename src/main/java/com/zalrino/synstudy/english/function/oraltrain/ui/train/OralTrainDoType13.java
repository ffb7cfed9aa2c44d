/*
 * Runs one oral-training question of type 13 as a chain of audio, wait and recording phases. Each
 * phase starts by playing audio or starting a timer, and the next phase begins from the progress
 * helper's end-of-phase callback. Playback keys passed to viewHelp.startPlay come back in
 * startSuc, which starts the matching OraltrainProgresHelp timer. That timer then calls the phase
 * methods here with running times and a final isend=true. Position lives in OralTrainDoControl's
 * static counters for the question, the parent within this question's details, and the child
 * within that parent.
 */
package com.zalrino.synstudy.english.function.oraltrain.ui.train;

import android.util.Log;

import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion13Bean;
import com.zalrino.synstudy.english.function.oraltrain.logic.OraltrainProgresHelp;

import java.util.List;

/**
 * Registers itself with OraltrainProgresHelp through setData, so the helper's timers report back
 * to this instance.
 */
public class OralTrainDoType13 extends OralTrainDoTypeFather implements OraltrainProgresHelp.OraltrainItem1ProgressCallback {
    /**
     * Cast from the constructor's Object argument; every lookup method returns null while it is
     * null.
     */
    private OralTrainQuestion13Bean oralTrainQuestion13Bean=null;
    private String TAG="OralTrainDoType13";
    /**
     * Receives view-state updates, recorder start and stop, cache saves and the question change.
     */
    private OralTrainEventCallBack oralTrainEventCallBack=null;
    /**
     * Chooses what the end of a wait does: 0 means the parent's preparation wait ended and tip
     * audio 2 plays next; 1 means a child's wait ended and recording starts. begin resets it to 0
     * for each parent.
     */
    private int waitStart=0;

    /**
     * 0 until begin reads the role sequence, 1 for person first, 2 for machine first; with 0,
     * signSpeak starts nothing.
     */
    private int firstReadType=0; //第一小遍问题要先读人，还是先读机器人


    /**
     * The type argument must be an OralTrainQuestion13Bean, or the cast throws ClassCastException.
     */
    public OralTrainDoType13(Object type, OralTrainEventCallBack oralTrainEventCallBack){
        this.oralTrainQuestion13Bean= (OralTrainQuestion13Bean) type;
        this.oralTrainEventCallBack=oralTrainEventCallBack;
        OraltrainProgresHelp.getInstance().setData(this);

        firstReadType = 0;
        waitStart=0;
    }
    //正文音频
    @Override
    public void titleSpeak(int timeLong,boolean isend) {
        // When the text audio ends, the parent's ready time starts the preparation wait; with no
        // parent the chain stops here.
        if (isend) {
            oralTrainEventCallBack.setViewState(1,true,"正文音频: 00:00");
            Log.e(TAG,"题型13，题目说明  结束，阅题  开始");
            OralTrainQuestion13Bean.Parent parent=getParent();
            if (parent!=null){
                int readyTime=parent.getReadyTime();
                OraltrainProgresHelp.getInstance().startWait(readyTime);
            }

        }else {
            oralTrainEventCallBack.setViewState(1,false,"正文音频: "+dataHelp.timeParse(timeLong));
        }
    }
    //小段参考文本 【题目说明】
    @Override
    public void tipContentSpeak(int timeLong, boolean isend,String key) {

        // The description and the first tip both end here and the key tells them apart:
        // description, then TipAudio under "tipContentSpeak1", then Textaudio under
        // "startTitleSpeak", which startSuc turns into the titleSpeak timer. Any other key only
        // updates the view.
        if (isend) {
            oralTrainEventCallBack.changeType13View();
            oralTrainEventCallBack.setViewState(1,true,"题目说明: 00:00");
            if (key.equals("tipContentSpeak")){
                Log.e(TAG,"题型13，题目描述  结束，题目说明1  开始TipAudio");
                OralTrainQuestion13Bean.Parent parent=getParent();
                if (parent!=null) {
                    viewHelp.startPlay(parent.getTipAudio(), 13,"tipContentSpeak1");
                }
            }else  if (key.equals("tipContentSpeak1")){
                Log.e(TAG,"题型13，题目说明1  结束，题目说明2  开始Textaudio");
                OralTrainQuestion13Bean.Parent parent=getParent();
                if (parent!=null) {
                    viewHelp.startPlay(parent.getTextaudio(), 13,"startTitleSpeak");
                }
            }

        }else {
            oralTrainEventCallBack.setViewState(1,false,"题目说明: "+dataHelp.timeParse(timeLong));
        }

    }

    //机读
    @Override
    public void contentSpeak(int timeLong, boolean isend) {
        // Item audio played under key "record" ends here, so this is the end of the machine's
        // turn.
        if (isend) { //机读结束

            oralTrainEventCallBack.setViewState(1,true,"机读: 00:00");
            Log.e(TAG,"题型13，机读  结束，阅题  开始");

            // Advancing before getChild makes the following wait and recording belong to the next
            // child. For example, machine first with three children: the machine plays 0, the
            // person records 1 and the machine plays 2.
            OralTrainDoControl.OralTrainDoControl_point_smail++;
            OralTrainQuestion13Bean.Childlist child=getChild();
            if (child!=null){
                int readyTime=child.getReadyTime();
                OraltrainProgresHelp.getInstance().startWait(readyTime);
            }else {
                gotoNext();
            }

        }else {
            oralTrainEventCallBack.setViewState(1,false,"机读: "+dataHelp.timeParse(timeLong));
        }
    }
    //阅题
    @Override
    public void startWait(int timeLong, boolean isend) {
        if (isend) {

            oralTrainEventCallBack.setViewState(2,true,"阅题: 00:00");
            if (waitStart==0){
                Log.e(TAG,"题型13，阅题  结束，提示音  开始");
                OralTrainQuestion13Bean.Parent parent=getParent();
                if (parent!=null) {
                    viewHelp.startPlay(parent.getTipAudio2(),13,"startWait");
                }
                // Set after starting the tip, so later waits in this parent, which start from
                // contentSpeak, go to recording.
                waitStart=1;
            }
            else if (waitStart==1){
                Log.e(TAG,"阅题 结束,人录音 开始");
                startRecordAction();
            }

        }else {
            oralTrainEventCallBack.setViewState(2,false,"阅题: "+dataHelp.timeParse(timeLong));
        }
    }
    //提示音
    @Override
    public void signSpeak(int timeLong, boolean isend) {
        if (isend) {
            oralTrainEventCallBack.setViewState(3,true,"提示音: 00:00");
            Log.e(TAG,"题型13，提示音  结束，判断人机谁先  开始");
            if(firstReadType ==1) {//如果人先读
                Log.e(TAG,"人先,开始录音");
                startRecordAction();
            }else if(firstReadType ==2) {//机器人先
                Log.e(TAG,"机器先，机器人的音频");
                OralTrainQuestion13Bean.Childlist child=getChild();
                if (child!=null){
                    viewHelp.startPlay(child.getItemAudio(),13,"record");
                }
            }
        }else {
            oralTrainEventCallBack.setViewState(3,false,"提示音: "+dataHelp.timeParse(timeLong));
        }
    }
    //录音阶段
    @Override
    public void record(int timeLong, boolean isend) {
        // Only stops the recorder; moving on waits for evaluateSuccess after the recording is
        // scored.
        if (isend) {
            oralTrainEventCallBack.setViewState(4,true,"正在录音: 00:00");
            Log.e(TAG,"题型10，录音  结束，下一题  开始");
            oralTrainEventCallBack.recordManagerStop();

        }else {
            oralTrainEventCallBack.setViewState(4,false,"正在录音: "+dataHelp.timeParse(timeLong));
        }
    }

    /**
     * Starts a parent by resetting the child index and wait state and playing the audio
     * description under key "tipContentSpeak". For the first parent (index 0) the view is not
     * switched here.
     */
    @Override
    public void begin() {
        this.waitStart=0;
        OralTrainDoControl.OralTrainDoControl_point_smail=0;

        Log.e(TAG,"题型13，题目描述  开始");
        if (OralTrainDoControl.OralTrainDoControl_parent_point!=0) {
            oralTrainEventCallBack.changeType13View();
        }

        OralTrainQuestion13Bean.Parent parent=getParent();
        if (parent!=null) {
            viewHelp.startPlay(parent.getAudioDescription(),13, "tipContentSpeak");

            // "机器" is checked first because a sequence such as "机器人先" also contains "人". That
            // example gives 2 and "人先" gives 1. A sequence with neither word keeps the previous
            // parent's value, because begin does not reset it.
            if (parent.getRoleSequence().contains("机器")){ //机器人先读
                firstReadType = 2;
            }else if (parent.getRoleSequence().contains("人")) { //人先读
                firstReadType = 1;
            }


        }
    }



    /**
     * The child's evaluation standard goes to the recorder, with a file path built from the parent
     * id and the current child id.
     */
    @Override
    void startRecordAction() {
        OralTrainQuestion13Bean.Childlist child=getChild();
        if (child!=null){
            oralTrainEventCallBack.recordManagerStart(child.getEvaluateStd(),
                    dataHelp.getTralItemFilePath(getParent().getId()+"",child.getId()+""));
        }
    }

    /**
     * Called once recording has started; the child's recording time then drives the record timer.
     */
    @Override
    void startRecodSuc() {
        OralTrainQuestion13Bean.Childlist child=getChild();
        if (child!=null){
            int recordingTime=child.getRecordingTime();
            OraltrainProgresHelp.getInstance().record(recordingTime);
        }
    }
    //播放开始
    @Override
    public void startSuc(int duration,String key) {
        // Maps each playback key to the timer that runs for that audio. Durations come from the
        // bean, not from the duration argument. Unknown keys and a null bean do nothing.
        if (oralTrainQuestion13Bean!=null) {
            switch (key) {
                case "tipContentSpeak":
                    OralTrainQuestion13Bean.Parent parent = getParent();
                    if (parent != null) {
                        int audioDescripDuration = parent.getAudioDescripDuration();
                        OraltrainProgresHelp.getInstance().tipContentSpeak(audioDescripDuration, "tipContentSpeak");
                    }
                    break;
                case "tipContentSpeak1":
                    OralTrainQuestion13Bean.Parent parent1 = getParent();
                    if (parent1 != null) {
                        OraltrainProgresHelp.getInstance().tipContentSpeak(parent1.getTipDuration(), "tipContentSpeak1");
                    }
                    break;
                case "startTitleSpeak":
                    OralTrainQuestion13Bean.Parent parent2 = getParent();
                    if (parent2 != null) {
                        OraltrainProgresHelp.getInstance().startTitleSpeak(parent2.getTextaudioDuration());
                    }
                    break;
                case "startWait":
                    OralTrainQuestion13Bean.Parent parent3 = getParent();
                    if (parent3 != null) {
                        int tipDuration2 = parent3.getTipDuration2();
                        OraltrainProgresHelp.getInstance().signSpeak(tipDuration2);
                    }
                    break;
                // Key "record" plays a child's item audio, so it starts the contentSpeak timer,
                // not the recording timer.
                case "record":
                    OralTrainQuestion13Bean.Childlist child = getChild();
                    if (child != null) {
                        int itemDuration = child.getItemDuration();
                        OraltrainProgresHelp.getInstance().contentSpeak(itemDuration);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Called after a recording is scored; the score is treated as a percentage.
     */
    @Override
    public void evaluateSuccess(double score, String url, String msg) {
        OralTrainQuestion13Bean.Childlist child = getChild();
        if (child != null) {
            // Example: a child worth 5 scored 80 gives 5 * 80 / 100 = 4.0 before getFloatData.
            float score_evaluate = (float) (child.getScore() * score / 100.0);
            child.setScore_evaluate(dataHelp.getFloatData(score_evaluate));
            child.setSound_url(url);
        }
        // Moves past the recorded child. If another child follows, it is the machine's turn: its
        // audio plays under "record" and leads through contentSpeak back to a wait and recording.
        OralTrainDoControl.OralTrainDoControl_point_smail++;

        OralTrainQuestion13Bean.Childlist child1=getChild();
        if (child1!=null) { //进入下一小题
            Log.e(TAG,"下一小题"+(OralTrainDoControl.OralTrainDoControl_point_smail+1));
            oralTrainEventCallBack.changeType13View();
            viewHelp.startPlay(child1.getItemAudio(),13,"record");
        } else { //去下一个大题
           gotoNext();
        }

    }

    /**
     * Moves to the next parent in this question, or to the next question when the next parent is
     * missing or has no first child.
     */
    private void gotoNext(){
        OralTrainDoControl.OralTrainDoControl_parent_point++;
        OralTrainDoControl.OralTrainDoControl_point_smail = 0;
        OralTrainQuestion13Bean.Childlist child1=getChild();
        // getChild now reads child 0 of the new parent, so an empty child list ends the question
        // just like a missing parent.
        if (child1!=null){ //如果后面还有子题就继续
            //将当前数据缓存
            oralTrainEventCallBack.saveCacher();

            Log.e(TAG,"下一小题parent="+(OralTrainDoControl.OralTrainDoControl_parent_point+1));
            oralTrainEventCallBack.changeType13View();
            begin();

        }else {
            // Both inner indexes go back to 0 before the cache is saved and the question change is
            // signalled.
            OralTrainDoControl.OralTrainDoControl_point++;
            Log.e(TAG,"下一大题"+(OralTrainDoControl.OralTrainDoControl_point+1));
            OralTrainDoControl.OralTrainDoControl_parent_point=0;
            OralTrainDoControl.OralTrainDoControl_point_smail=0;
            //将当前数据缓存
            oralTrainEventCallBack.saveCacher();

            oralTrainEventCallBack.questionChange();
        }
    }

    //获得父项
    @Override
    public OralTrainQuestion13Bean.Parent getParent() {
        // Null when the bean is missing or the parent index is past the end of the details.
        OralTrainQuestion13Bean.Details details=getItemDetail();
        if (details!=null) {
            return details.getParent();
        }
        return null;

    }
    //获得子项
    @Override
    public OralTrainQuestion13Bean.Childlist getChild(){
        // Null when the child index is past the end; callers take that to mean no more children in
        // this parent.
        List<OralTrainQuestion13Bean.Childlist>  childlists=getThisChildlist();
        if (childlists!=null){
            if (childlists.size()>OralTrainDoControl.OralTrainDoControl_point_smail){
                return childlists.get(OralTrainDoControl.OralTrainDoControl_point_smail);
            }
        }
        return null;
    }

    private List<OralTrainQuestion13Bean.Childlist> getThisChildlist(){
        OralTrainQuestion13Bean.Details detail=getItemDetail();
        if (detail!=null){
            List<OralTrainQuestion13Bean.Childlist>  childlists=detail.getParent().getChildlist();
            return childlists;
        }

        return null;
    }

    /**
     * Indexed by the shared parent counter, with a bounds check against the details size.
     */
    private OralTrainQuestion13Bean.Details getItemDetail(){
        List<OralTrainQuestion13Bean.Details> details=getTypeDetails();
        if (details!=null){
            if (details.size()>OralTrainDoControl.OralTrainDoControl_parent_point){
                return details.get(OralTrainDoControl.OralTrainDoControl_parent_point);
            }
        }
        return null;
    }

    private List<OralTrainQuestion13Bean.Details> getTypeDetails(){
        if (oralTrainQuestion13Bean!=null){
            return oralTrainQuestion13Bean.getDetails();
        }
        return null;
    }

}
