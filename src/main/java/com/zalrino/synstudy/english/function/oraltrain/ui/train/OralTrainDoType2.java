/*
 * Runs a type-2 oral question as a chain of audio clips and countdowns: intro, reading time, tip
 * sound 2, the passage played twice, tip sound 3, then for each sub-item its audio, a recording
 * and an evaluation. Each step starts with viewHelp.startPlay and a string tag. startSuc maps that
 * tag to a countdown in the OraltrainProgresHelp singleton. The countdown calls back titleSpeak,
 * startWait, signSpeak, tipContentSpeak, contentSpeak or record, whose finish branch starts the
 * next step. trainItem2State records the stage reached, and the static OralTrainDoControl pointers
 * select the current question and sub-item.
 */
package com.zalrino.synstudy.english.function.oraltrain.ui.train;

import android.util.Log;

import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion2Bean;
import com.zalrino.synstudy.english.function.oraltrain.logic.OraltrainProgresHelp;

import java.util.List;

/**
 * type2型题目
 */
public class OralTrainDoType2  extends OralTrainDoTypeFather implements OraltrainProgresHelp.OraltrainItem1ProgressCallback {

    /**
     * Filled by a cast in the constructor; when it is null, startSuc returns at once, so no
     * countdown starts and the chain stops.
     */
    private OralTrainQuestion2Bean oralTrainQuestion2Bean = null;
    private String TAG = "OralTrainDoType2";

    private OralTrainEventCallBack oralTrainEventCallBack = null;

    /**
     * 当前进度
     * 0初始
     * 1题目说明
     * 2阅题
     * 3提示音2
     * 4正文朗读
     * 5提示音3
     * 6小题音频
     */
    private int trainItem2State = 0;

    public OralTrainDoType2(Object dataentity , OralTrainEventCallBack oralTrainEventCallBack){
        this.oralTrainQuestion2Bean = (OralTrainQuestion2Bean) dataentity;
        this.oralTrainEventCallBack = oralTrainEventCallBack;
        // Registers this object as the target of the singleton's progress callbacks, so the most
        // recently built handler gets every tick and finish.
        OraltrainProgresHelp.getInstance().setData(this);
        trainItem2State = 0;
    }


    @Override
    public void begin() {
        // A nonzero sub-item pointer means the run resumes from a saved position, so the intro,
        // reading, passage and tip stages are skipped and playback goes straight to the current
        // sub-item's audio.
        if (OralTrainDoControl.OralTrainDoControl_point_smail != 0) { //有缓存
            Log.e(TAG,"题型2，有缓存，小题开始");
            OralTrainQuestion2Bean.Childlist childlist = getChild();
            if (childlist != null) {
                viewHelp.startPlay(childlist.getItemAudio(),2,"record");//播放对应小题的语音
            }
        }else{
            Log.e(TAG,"题型2，题目说明  开始");
            OralTrainQuestion2Bean.Parent parent = getParent();
            if(parent != null) {
                viewHelp.startPlay(parent.getTipAudio(),2,"startTitleSpeak"); //题目说明
            }
        }
    }

    /**
     * 音频开始播放回调
     * @param duration
     * @param fn
     */
    @Override
    public void startSuc(int duration,String fn) {
        if(oralTrainQuestion2Bean == null) return;
        // Each tag set by startPlay picks which countdown runs and which duration from the data it
        // uses, while the audio plays.
        switch (fn) {
            case "startTitleSpeak"://题目说明
                OralTrainQuestion2Bean.Parent parent = getParent();
                if(parent != null) {
                    OraltrainProgresHelp.getInstance().startTitleSpeak(parent.getTipDuration());
                }
                break;
            // The tag "titleSpeak" marks tip sound 3, so it starts a signSpeak countdown of
            // getTipDuration3, not the intro countdown.
            case "titleSpeak"://提示音3
                parent = getParent();
                if(parent != null) {
                    int time = parent.getTipDuration3();//提示音3
                    OraltrainProgresHelp.getInstance().signSpeak(time);
                }
                break;
            case "startWait"://提示音2
                parent = getParent();
                if(parent != null) {
                    int tipTime2 = parent.getTipDuration2();
                    OraltrainProgresHelp.getInstance().signSpeak(tipTime2);
                }
                break;
            case "tipContentSpeak2"://正文语音
                parent = getParent();
                if(parent != null) {
                    int duration3 = parent.getContentAudioDuration();
                    OraltrainProgresHelp.getInstance().tipContentSpeak(duration3,"tipContentSpeak2");
                }

                break;
            case "tipContentSpeak1"://正文语音
                parent = getParent();
                if(parent != null) {
                    int duration3 = parent.getContentAudioDuration();
                    OraltrainProgresHelp.getInstance().tipContentSpeak(duration3,"tipContentSpeak1");
                }

                break;
            // Both tags lead to the sub-item countdown: "signSpeak" after tip sound 3, and
            // "record" on resume or when moving to the next sub-item from evaluateSuccess.
            case "signSpeak"://小题语音
            case "record"://小题语音
                OralTrainQuestion2Bean.Childlist childlist = getChild();
                if(childlist != null) {
                    int duration2 = childlist.getItemDuration();
                    OraltrainProgresHelp.getInstance().contentSpeak(duration2);
                }
                break;
        }

    }

    /**
     * 题目时间说明
     * 短暂停
     * @param time
     * @param finish
     */
    @Override
    public void titleSpeak(int time, boolean finish) {
        if (finish) {
            oralTrainEventCallBack.setViewState(1,true,"题目说明: 00:00");
            Log.e(TAG,"题型2，题目说明  结束，阅题  开始");
            //阅题开始
            OralTrainQuestion2Bean.Parent parent =  getParent();
            if (parent != null) {
                int waitTime = parent.getReadyTime();
                OraltrainProgresHelp.getInstance().startWait(waitTime);
            }
        } else {
            // Ticks set the stage, while the finish branch only moves the flow on to the reading
            // countdown.
            trainItem2State = 1;
            oralTrainEventCallBack.setViewState(1,false,"题目说明: "+dataHelp.timeParse(time));
        }
    }

    /**
     * 题目阅题
     * 短暂停
     * @param time
     * @param finish
     */
    @Override
    public void startWait(int time, boolean finish) {
        if (finish) {
            oralTrainEventCallBack.setViewState(2,true,"阅题: 00:00");
            Log.e(TAG,"题型2，阅题  结束，提示音2  开始");
            OralTrainQuestion2Bean.Parent parent =  getParent();
            if (parent != null) {
                viewHelp.startPlay(parent.getTipAudio2(),2,"startWait"); //提示音2
            }
        } else {
            trainItem2State = 2;
            oralTrainEventCallBack.setViewState(2,false,"阅题: "+dataHelp.timeParse(time));
        }
    }

    /**
     * 提示音
     * @param time
     * @param finish
     */
    @Override
    public void signSpeak(int time, boolean finish) {
        if (finish) {
            oralTrainEventCallBack.setViewState(3,true,"提示音: 00:00");

            // signSpeak serves both tip sounds, so the stage set by earlier ticks decides the next
            // step: 3 plays the passage for the first time, 5 plays the sub-item audio.
            if (trainItem2State == 3) {
                Log.e(TAG,"题型2，提示音2  结束，正文阅读  开始");
                //提示音2结束--正文语音
                OralTrainQuestion2Bean.Parent parent =  getParent();
                if (parent != null) {
                    viewHelp.startPlay(parent.getContentAudio(),2,"tipContentSpeak1");//正文语音1
                }
            } else if (trainItem2State == 5) {
                Log.e(TAG,"题型2，提示音3  结束，小题音频  开始");
                OralTrainQuestion2Bean.Childlist childlist = getChild();
                if (childlist != null) {
                    viewHelp.startPlay(childlist.getItemAudio(), 2, "signSpeak");//小题语音
                }
            }
        } else {
            // The stage changes only on a tick (2 to 3 after reading, 4 to 5 after the passage).
            // If a tip countdown finishes with no tick before it, neither finish branch matches
            // and nothing more plays.
            if (trainItem2State == 2) {
                trainItem2State = 3;
                Log.e(TAG,"提示音2");
            } else if (trainItem2State == 4) {
                trainItem2State = 5;
                Log.e(TAG,"提示音3");
            }
            oralTrainEventCallBack.setViewState(3,false,"提示音: "+dataHelp.timeParse(time));
        }
    }

    /**
     * 录音
     * @param time
     * @param finish
     */
    @Override
    public void record(int time, boolean finish) {
        if (finish) {
            oralTrainEventCallBack.setViewState(4,true,"正在录音: 00:00");
            //录音结束
            oralTrainEventCallBack.recordManagerStop();
            Log.e(TAG,"题型2，录音  结束，下一小题  开始");
        } else {
            oralTrainEventCallBack.setViewState(4,false,"正在录音: "+dataHelp.timeParse(time));
        }
    }

    @Override
    public void tipContentSpeak(int time, boolean finish,String fn) {
        if (finish) {
            // fn carries the tag from startSuc, so it tells the first reading from the second: the
            // first replays the same content audio tagged "tipContentSpeak2", and the second goes
            // on to tip sound 3.
            if (fn.equals("tipContentSpeak2")) { //播放结束
                oralTrainEventCallBack.setViewState(1, true, "第2遍: 00:00");
                Log.e(TAG, "题型2，正文阅读第二遍  结束，提示音3  开始");
                //正文---提示音3
                OralTrainQuestion2Bean.Parent parent = getParent();
                if (parent != null) {
                    viewHelp.startPlay(parent.getTipAudio3(), 2, "titleSpeak");//提示音3
                }
            } else if (fn.equals("tipContentSpeak1")) {
                oralTrainEventCallBack.setViewState(1, true, "第1遍: 00:00");
                Log.e(TAG, "题型2，正文阅读第一遍  结束，再读1遍  开始");
                //正文第1遍---正文第2遍
                OralTrainQuestion2Bean.Parent parent = getParent();
                if (parent != null) {
                    viewHelp.startPlay(parent.getContentAudio(), 2, "tipContentSpeak2");//正文语音2
                }
            }
        } else {
            // Stage 4 is set during either reading, so the next signSpeak tick turns it into 5.
            trainItem2State = 4;
            if (fn.equals("tipContentSpeak2")) {
                oralTrainEventCallBack.setViewState(1, false, "第2遍: " + dataHelp.timeParse(time));
            } else if (fn.equals("tipContentSpeak1")) {
                oralTrainEventCallBack.setViewState(1, false, "第1遍: " + dataHelp.timeParse(time));
            }
        }
    }

    @Override
    public void contentSpeak(int time, boolean finish) {
        if (finish) {
            oralTrainEventCallBack.setViewState(1,true,"第"+(OralTrainDoControl.OralTrainDoControl_point_smail+1)+"题: 00:00");
            Log.e(TAG,"题型2，小题音频  结束，录音  开始");
            // Sub-item audio is done, so recording starts; startRecodSuc later starts the
            // recording countdown, and record's finish stops the recorder.
            startRecordAction();
        } else {
            trainItem2State = 6;
            oralTrainEventCallBack.setViewState(1,false,"第"+(OralTrainDoControl.OralTrainDoControl_point_smail+1)+"题: "+dataHelp.timeParse(time));
        }
    }

    /**
     *  type2录音----评测
     */
    @Override
    void startRecordAction() {
        OralTrainQuestion2Bean.Childlist childlist = getChild();
        if (childlist != null) {
            // The file path is built from the parent id and this sub-item's id, so each sub-item
            // gets its own recording file.
            oralTrainEventCallBack.recordManagerStart(childlist.getEvaluateStd(),
                    dataHelp.getTralItemFilePath(getParent().getId()+"",childlist.getId()+""));
        }
    }

    /**
     * 录音--调用录音播放成功回调
     */
    @Override
    void startRecodSuc() {
        OralTrainQuestion2Bean.Childlist childlist = getChild();
        if(childlist != null) {
            int recodTime = childlist.getRecordingTime();
            OraltrainProgresHelp.getInstance().record(recodTime);
        }
    }

    @Override
    public OralTrainQuestion2Bean.Parent getParent() {
        if (oralTrainQuestion2Bean != null)
            return oralTrainQuestion2Bean.getParent();
        else
            return null;
    }

    @Override
    public OralTrainQuestion2Bean.Childlist getChild() {
        List<OralTrainQuestion2Bean.Childlist> childlists = getChildlist();
        if (childlists == null) return null;
        // A pointer at or past the end of the list gives null. evaluateSuccess relies on this to
        // detect the last sub-item.
        if(childlists.size() > OralTrainDoControl.OralTrainDoControl_point_smail)
            return childlists.get(OralTrainDoControl.OralTrainDoControl_point_smail);
        else
            return null;
    }

    private List<OralTrainQuestion2Bean.Childlist> getChildlist() {
        if (oralTrainQuestion2Bean != null)
            return oralTrainQuestion2Bean.getChildlist();
        else
            return null;
    }

    /**
     * 测评成功，
     * 1、更新分数
     * 2、更新状态--播放下一小题，没有小题时进入下一大题
     * @param score
     * @param filePath
     * @param scoremodel
     * type2 评测
     */
    @Override
    public void  evaluateSuccess(double score, String filePath, String scoremodel) {
        OralTrainQuestion2Bean.Childlist childlist = getChild();
        if (childlist != null) {
            // The evaluation score is read as a percentage of the sub-item's full marks; for
            // example, full marks of 5 and a score of 80 give 5 × 80 / 100 = 4.0.
            float scf = (float) (childlist.getScore() * score / 100.0);
            childlist.setScore_evaluate(dataHelp.getFloatData(scf));
            childlist.setSound_url(filePath);
        }

        // The pointer is advanced before getChild, so mchild is the next sub-item, or null after
        // the last one.
        OralTrainDoControl.OralTrainDoControl_point_smail ++;
        OralTrainQuestion2Bean.Childlist mchild = getChild();
        if (mchild != null) {
            //保存当前进度，缓存
            oralTrainEventCallBack.saveCacher();
            Log.e(TAG,"下一小题"+(OralTrainDoControl.OralTrainDoControl_point_smail+1));
            viewHelp.startPlay(mchild.getItemAudio(),2,"record");//播放对应小题的语音
        }else{
            // After the last sub-item, the question pointer advances and the sub-item pointer
            // resets to 0. It is reset before saveCacher, so the saved position does not trigger
            // the resume path in the next question's begin.
            OralTrainDoControl.OralTrainDoControl_point ++;
            Log.e(TAG,"下一大题"+(OralTrainDoControl.OralTrainDoControl_point+1));
            OralTrainDoControl.OralTrainDoControl_point_smail = 0;
            //保存当前进度，缓存
            oralTrainEventCallBack.saveCacher();
            //大题变化
            oralTrainEventCallBack.questionChange();
        }
    }
}
