/*
 * Runs a follow-along reading question: the sentences in myList are played one at a time, the
 * student's voice is recorded and scored after each prompt, and a summary score and round count
 * are shown at the end. Each prompt's completion listener posts a start-record message.
 * handleMessage then starts a countdown timer and the voice evaluator, whose callback posts a
 * per-sentence result that moves the cursor on and calls play() again until the pass is complete.
 * The current sentence is marked by type "1" in myList, while myVoiceList holds one recording
 * entry per sentence at the same index and uses its own type "1" as a replay cursor. The tag on
 * m2_progressbtn and playState record the running stage so that page changes and taps can stop it,
 * and in the detail modes only stored results are shown.
 */
package com.zalrino.sunnytask.widgets;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrino.sunnytask.adapter.S_ListItemAdapter;
import com.zalrino.sunnytask.bean.DeloadInfo;
import com.cylafen.zalrino.media.evalvoice.EvaluateResult;
import com.zalrino.sunnytask.bean.MyVoice;
import com.zalrino.sunnytask.bean.Question;
import com.zalrino.sunnytask.bean.ReadRecord;
import com.zalrino.sunnytask.bean.UploadHomeworkBean;
import com.zalrino.sunnytask.callback.EvaluateCallBack;
import com.zalrino.sunnytask.config.DataBaseUtil;
import com.zalrino.sunnytask.myview.HelpDialog;
import com.zalrino.sunnytask.myview.MyProgressDialog;
import com.zalrino.sunnytask.myview.ProgressButton;
import com.zalrino.sunnytask.utils.DateDiff;
import com.zalrino.sunnytask.utils.FileUtils;
import com.zalrino.sunnytask.utils.MediaPlayerUtil;
import com.zalrino.sunnytask.utils.QuestionUtil;
import com.zalrino.sunnytask.utils.SharedPreferencesUtil;
import com.zalrino.sunnytask.utils.StringUtils;
import com.zalrino.sunnytask.utils.VoiceEvaluate;
import com.sz.syslearning.R;
import com.unisound.edu.oraleval.sdk.sep15.IOralEvalSDK;
import com.unisound.edu.oraleval.sdk.sep15.SDKError;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One instance is built per question page and holds the widget references, the two index-aligned
 * lists and the flags that tie the play, record and score stages together across handler messages
 * and media callbacks.
 */
public class QuesType2Holder extends QuesBaseHolder {

    private TextView title;
    private ListView listView;
    private ContentAdapter adapter;
    private ImageView help;

    private ImageView m2_iv_myvoice;
    private ProgressButton m2_btn_play;
    private TextView m2_tv_num_state;
    private ImageView m2_iv_score_result;
    private TextView m2_tv_score_state;
    private ImageView m2_iv_score_result2;
    private TextView m2_tv_score_state2;
    private RelativeLayout m2_rl_result2;
    private RelativeLayout m2_rl_result1;
    private RelativeLayout m2_rl_right;
    private RelativeLayout m2_rl_left;
    private TextView tv_begin;
    private LinearLayout m2_ll_score_result;
    private ProgressButton m2_progressbtn;
    private TextView m2_tv_score_result;
    private LinearLayout m2_ll_num;
    private TextView m2_tv_readnum;
    private TextView m2_tv_num;

    /**
     * reDoneMyVoice stays true while replay should go on to the next recording and is cleared at
     * the last one. reDone is cleared after a "reDone" or "Exercise" pass finishes, and record
     * taps are ignored from then on. state picks the label shown when the countdown ends.
     * evaluateCancel makes the evaluator's onStop drop its result. play must be true for a record
     * tap to start a pass.
     */
    private boolean reDoneMyVoice = true, reDone = true, state = false, evaluateCancel = false, play = true;//能不能录音，是否是重做录音试卷
    /**
     * myvoicePosition toggles the replay button between idle (0) and replaying (1). playState is 0
     * when idle and 1 while a prompt is playing or a pass is under way; a record tap while it is 1
     * stops playback instead of starting.
     */
    private int myvoicePosition = 0, playState = 0;

    /**
     * One entry per sentence in myList, at the same index, holding the recording URL, score and
     * time. Every branch of initView rebuilds it with exactly myList.size() entries, which the
     * adapter and the result loops rely on.
     */
    private List<MyVoice> myVoiceList = null;
    /**
     * finishNum counts completed rounds, position is the 1-based question number used in the
     * title, and myPosition is the index of the sentence scored most recently.
     */
    private int finishNum = 0, position, myPosition = 0, questionCout;
    private TextView count;

    /**
     * Recording window in milliseconds, also used as the progress maximum and counted down by the
     * timer task. It is static, so every instance of this class shares it, and it is set to 0
     * whenever recording is abandoned so that the next tick ends the countdown.
     */
    private static int duration;
    /**
     * mp3Url and content are the prompt audio and text of the current sentence, copied in play()
     * and read when recording starts; type selects the mode that every branch below tests.
     */
    private String mp3Url = "", content = "", type;
    private MyHandler handler = new MyHandler(this);
    /**
     * Replaced for each recording; the Timer is created once in initView and cancelled in
     * onDestrory.
     */
    TimerTask countDownTask;
    private Timer timer;
    /**
     * Supplied by the caller; its callback is replaced by yzs() for each recording and removed
     * when recording is stopped or the holder is destroyed.
     */
    private VoiceEvaluate voiceEvaluate;
    private EvaluateResult parseJsonResult;
    private MyProgressDialog dialog;
    private Question question;
    /**
     * The sentences of this question and also the adapter's data; the holder changes their type
     * marks and M2 times in place.
     */
    private List<Question> myList;
    boolean stopBoolean;


    /**
     * position arrives 0-based and is stored 1-based for display. The help dialog opens by itself
     * only on the first question, and only until SharedPreferencesUtil reports that it has been
     * seen.
     */
    public QuesType2Holder(Context context, Question question, int position, int questionCout, String type, VoiceEvaluate voiceEvaluate, List<Question> myList, ViewGroup patent, Activity activity) {
        super(context, question, position, activity);

        this.voiceEvaluate = voiceEvaluate;
        this.question = question;
        this.position = position + 1;
        this.questionCout = questionCout;
        this.type = type;
        this.myList = myList;
        initView(patent);
        DateDiff.setStartTime();
        //第一次弹出
        if (position == 0) {
            if (!SharedPreferencesUtil.getM1M2()) {
                help();
            }
        }

    }

    /**
     * Binds the widgets, sets the title and required rounds, then restores saved progress
     * according to type before attaching the adapter. Index 0 is read from both lists without a
     * size check, so myList must contain at least one sentence.
     */
    private void initView(ViewGroup patent) {
        // If the first inflation throws, a second one is tried; an exception from the retry is not
        // caught.
        try {
            setContainer(inflater.inflate(R.layout.s_holder2, patent, false));
        } catch (Exception e) {
            setContainer(inflater.inflate(R.layout.s_holder2, patent, false));
        }
        title = (TextView) getContainer().findViewById(R.id.description_view);
        listView = (ListView) getContainer().findViewById(R.id.m2_lv);
        help = (ImageView) getContainer().findViewById(R.id.imageview_help);
        count = (TextView) getContainer().findViewById(R.id.textView_count_title);
        m2_ll_score_result = (LinearLayout) getContainer().findViewById(R.id.m2_ll_score_result);
        m2_iv_score_result = (ImageView) getContainer().findViewById(R.id.m2_iv_score_result3);
        m2_tv_score_result = (TextView) getContainer().findViewById(R.id.m2_tv_score_result);
        m2_tv_score_state = (TextView) getContainer().findViewById(R.id.m2_tv_score_state);
        tv_begin = (TextView) getContainer().findViewById(R.id.tv_begin);
        m2_tv_num = (TextView) getContainer().findViewById(R.id.m2_tv_num);
        m2_rl_left = (RelativeLayout) getContainer().findViewById(R.id.m2_rl_left);
        m2_btn_play = (ProgressButton) getContainer().findViewById(R.id.m2_btn_play);
        m2_btn_play.setOnClickListener(this);
        m2_progressbtn = (ProgressButton) getContainer().findViewById(R.id.m2_progressbtnn);
        m2_rl_right = (RelativeLayout) getContainer().findViewById(R.id.m2_rl_right);
        m2_tv_readnum = (TextView) getContainer().findViewById(R.id.m2_tv_readnum);
        m2_ll_num = (LinearLayout) getContainer().findViewById(R.id.m2_ll_num);
        m2_tv_num_state = (TextView) getContainer().findViewById(R.id.m2_tv_num_state);
        m2_iv_myvoice = (ImageView) getContainer().findViewById(R.id.m2_iv_myvoice);
        m2_rl_result1 = (RelativeLayout) getContainer().findViewById(R.id.m2_rl_result1);
        m2_rl_result2 = (RelativeLayout) getContainer().findViewById(R.id.m2_rl_result2);
        m2_iv_score_result2 = (ImageView) getContainer().findViewById(R.id.m2_iv_score_result2);
        m2_tv_score_state2 = (TextView) getContainer().findViewById(R.id.m2_tv_score_state2);
        m2_iv_myvoice.setOnClickListener(this);
        m2_progressbtn.setOnClickListener(this);

        help.setVisibility(View.VISIBLE);
        help.setOnClickListener(this);

        // Example: question 3 of 10 titled T renders as 3、T(3/10).
        title.setText(position + "、" + question.getQuestionTitle() + "(" + position + "/" + questionCout + ")");
        // The minimum number of read-throughs comes from question.getRound().
        count.setText("至少跟读" + question.getRound() + "遍");
        count.setVisibility(View.VISIBLE);
        myVoiceList = new ArrayList<>();
        // Starts with empty voice entries and clears every sentence's M2 time; the mode branches
        // below may replace this list.
        for (int i = 0; i < myList.size(); i++) {
            MyVoice myVoice = new MyVoice();
            myVoiceList.add(myVoice);
            myList.get(i).setM2Time("");
        }
        myVoiceList.get(0).setType("1");
        // Outside the view-only modes the first sentence becomes the one to be read first.
        if (!"StuDetails".equals(type) && !"TeaDetail".equals(type) && !"hightWrongLook".endsWith(type)) {
            myList.get(0).setType("1");
        }

        // StuDoWork restores progress in one of three ways: partial rounds from read records, a
        // fresh start when there are no records, or a finished state when an answer already
        // exists.
        if ("StuDoWork".equals(type)) {
            // The partial branch needs both the question's answer and the first small question's
            // answer to be null; if either exists, the else branch treats the question as
            // answered.
            if (question.getStuAnswer() == null && question.getSmallQuestions().get(0).getStuAnswer() == null) {
                if (question.getReadRecordList() != null && question.getSmallQuestions().get(0).getReadRecordList() != null) {

                    // Every stored read record, first of each sentence and then of the question
                    // itself, is queued for upload in bigQueuploadHomeworkBeans.
                    for (int i = 0; i < myList.size(); i++) {
                        if (myList.get(i).getReadRecordList() != null) {
                            for (int j = 0; j < myList.get(i).getReadRecordList().size(); j++) {
                                //上传实体
                                UploadHomeworkBean uploadHomeworkBean = UploadHomeworkBean.getRecordUploadHomeworkBean(myList.get(i).getReadRecordList().get(j));
                                bigQueuploadHomeworkBeans.add(uploadHomeworkBean);
                            }
                        }
                    }
                    if (question.getReadRecordList() != null) {
                        for (int i = 0; i < question.getReadRecordList().size(); i++) {
                            //上传实体
                            UploadHomeworkBean uploadHomeworkBean = UploadHomeworkBean.getRecordUploadHomeworkBean(question.getReadRecordList().get(i));
                            bigQueuploadHomeworkBeans.add(uploadHomeworkBean);
                        }
                    }

                    List<String> arrayList = new ArrayList<>();
                    for (int i = 0; i < question.getReadRecordList().size(); i++) {
                        arrayList.add(Math.round(Integer.parseInt(question.getReadRecordList().get(i).getStuScore())) + "");
                    }

                    // Each read record counts as one finished round. Example: round 3 with one
                    // record shows 1 read and 2 remaining, and the question stays not done until
                    // the counts are equal.
                    finishNum = question.getReadRecordList().size();
                    m2_tv_readnum.setText(finishNum + "");
                    m2_tv_num.setText((question.getRound() - finishNum) + "");
                    if (finishNum == question.getRound()) {
                        question.setDone(true);

                    } else {
                        question.setDone(false);
                    }
                    m2_tv_num_state.setText("加油哦！");
                    m2_ll_num.setVisibility(View.VISIBLE);
                    m2_rl_right.setVisibility(View.VISIBLE);
                    m2_rl_left.setVisibility(View.VISIBLE);
                    m2_progressbtn.setVisibility(View.GONE);
                    m2_btn_play.setBackgroundResource(R.drawable.s_record_default);
                    m2_btn_play.setVisibility(View.VISIBLE);
                    tv_begin.setVisibility(View.GONE);

                    // The summary uses the most recent record's score; below 60 the number is
                    // hidden and the sad icon is used, otherwise the number and the smile icon are
                    // shown.
                    m2_tv_score_state.setText(result(Integer.parseInt(question.getReadRecordList().get(question.getReadRecordList().size() - 1).getStuScore())) + "");
                    if (Integer.parseInt(question.getReadRecordList().get(question.getReadRecordList().size() - 1).getStuScore()) < 60) {
                        m2_tv_score_result.setVisibility(View.GONE);
                        m2_iv_score_result.setBackgroundResource(R.drawable.exercise_result_cry);
                    } else {
                        m2_tv_score_result.setVisibility(View.VISIBLE);
                        m2_tv_score_result.setText(Integer.parseInt(question.getReadRecordList().get(question.getReadRecordList().size() - 1).getStuScore()) + "分");
                        m2_iv_score_result.setBackgroundResource(R.drawable.exercise_result_smile);
                    }
                    m2_ll_score_result.setVisibility(View.VISIBLE);
                    // Voice entries are rebuilt from each sentence's last read record. A sentence
                    // whose last record has an empty answer gets an entry with no URL, so its
                    // score badge stays hidden in the list.
                    myVoiceList = new ArrayList<>();
                    for (int i = 0; i < myList.size(); i++) {
                        MyVoice myVoice = new MyVoice();
                        myVoice.setType("0");
                        if (myList.get(i) != null && myList.get(i).getReadRecordList() != null) {
                            ArrayList<ReadRecord> readRecordList = (ArrayList<ReadRecord>) myList.get(i).getReadRecordList();
                            if (!readRecordList.isEmpty() && !StringUtils.isEmpty(readRecordList.get(readRecordList.size() - 1).getStuAnswer())) {
                                myVoice.setUrl(readRecordList.get(readRecordList.size() - 1).getStuAnswer());
                                myVoice.setScore(readRecordList.get(readRecordList.size() - 1).getStuScore());
                                myVoice.setM2Time(readRecordList.get(readRecordList.size() - 1).getSpendTime());
                            }
                            myVoiceList.add(myVoice);
                        } else {
                            myVoice.setUrl("");
                            myVoiceList.add(myVoice);
                        }
                    }
                    myVoiceList.get(0).setType("1");
                    myList.get(0).setType("1");
                } else {
                    // No answers and no records: the pass starts fresh with empty entries.
                    myVoiceList = new ArrayList<>();
                    for (int i = 0; i < myList.size(); i++) {
                        MyVoice myVoice = new MyVoice();
                        myVoiceList.add(myVoice);
                    }
                    myVoiceList.get(0).setType("1");

                }
            } else {

                // Already answered: each sentence's answer is queued for upload, and null beans
                // are left out.
                for (int i = 0; i < myList.size(); i++) {
                    //上传实体
                    UploadHomeworkBean uploadHomeworkBean = UploadHomeworkBean.getNoNullUploadHomeworkBean(myList.get(i));
                    if (uploadHomeworkBean != null) {
                        bigQueuploadHomeworkBeans.add(uploadHomeworkBean);
                    }
                }
                question.setDone(true);

                m2_tv_num_state.setText("完成啦~");
                m2_ll_num.setVisibility(View.GONE);
                m2_tv_readnum.setText("");
                m2_tv_readnum.setBackgroundResource(R.drawable.s_homework_finish_task);

                m2_rl_right.setVisibility(View.VISIBLE);
                m2_rl_left.setVisibility(View.VISIBLE);
                m2_progressbtn.setVisibility(View.GONE);
                m2_btn_play.setBackgroundResource(R.drawable.s_record_default);
                m2_btn_play.setVisibility(View.VISIBLE);
                tv_begin.setVisibility(View.GONE);

                // When only small questions carry answers, a top-level answer is built on the last
                // loop pass, after every score and spend time has been summed. Its score is the
                // integer average and its status is 1 at 60 or more, else 0. Example: two small
                // questions scored 70 and 50 give 120 / 2 = 60, so the status is 1.
                if (question.getStuAnswer() != null) {
                    question.setHighScore(Float.parseFloat(question.getStuAnswer().getStuScore()));
                } else {
                    int score = 0, spendTime = 0;
                    for (int i = 0; i < question.getSmallQuestions().size(); i++) {
                        // This local question shadows the field; this.question is the parent whose
                        // small questions are being summed.
                        Question question = this.question.getSmallQuestions().get(i);
                        if (question.getStuAnswer() != null) {
                            score = Integer.parseInt(question.getStuAnswer().getStuScore()) + score;
                            spendTime = Integer.parseInt(question.getStuAnswer().getSpendTime()) + spendTime;
                        }
                        if (i == this.question.getSmallQuestions().size() - 1) {
                            if (score / this.question.getSmallQuestions().size() >= 60) {
                                Question.StuAnswerInfo stuAnswerInfo = new Question.StuAnswerInfo(SharedPreferencesUtil.getUserID(), SharedPreferencesUtil.getStuTaskID(),
                                        "", this.question.getQuestionID(), spendTime + "", "", 1, score / this.question.getSmallQuestions().size() + "", 0, "", DateDiff.getCurrentTime() + "", "Android", "0");
                                this.question.setStuAnswer(stuAnswerInfo);
                            } else {
                                Question.StuAnswerInfo stuAnswerInfo = new Question.StuAnswerInfo(SharedPreferencesUtil.getUserID(), SharedPreferencesUtil.getStuTaskID(),
                                        "", this.question.getQuestionID(), spendTime + "", "", 0, score / this.question.getSmallQuestions().size() + "", 0, "", DateDiff.getCurrentTime() + "", "Android", "0");
                                this.question.setStuAnswer(stuAnswerInfo);
                            }
                        }
                    }
                }


                // getStuAnswer() was either present already or set just above when there is at
                // least one small question.
                m2_tv_score_state.setText(result(Math.round(Integer.parseInt(question.getStuAnswer().getStuScore()))) + "");

                if (Integer.parseInt(question.getStuAnswer().getStuScore()) < 60) {
                    m2_tv_score_result.setVisibility(View.GONE);
                    m2_iv_score_result.setBackgroundResource(R.drawable.exercise_result_cry);
                } else {
                    m2_tv_score_result.setVisibility(View.VISIBLE);
                    m2_tv_score_result.setText(Math.round(Integer.parseInt(question.getStuAnswer().getStuScore())) + "分");
                    m2_iv_score_result.setBackgroundResource(R.drawable.exercise_result_smile);
                }
                // Voice entries take URL, score and spend time from each sentence's own answer;
                // sentences without one get an empty URL.
                myVoiceList = new ArrayList<>();
                for (int i = 0; i < myList.size(); i++) {
                    MyVoice myVoice = new MyVoice();
                    myVoice.setType("0");
                    if (myList.get(i) != null && myList.get(i).getStuAnswer() != null) {
                        myVoice.setUrl(myList.get(i).getStuAnswer().getAnswer());
                        myVoice.setScore(myList.get(i).getStuAnswer().getStuScore());
                        myVoice.setM2Time(myList.get(i).getStuAnswer().getSpendTime());
                        myVoiceList.add(myVoice);
                    } else {
                        myVoice.setUrl("");
                        myVoiceList.add(myVoice);
                    }
                }
                myVoiceList.get(0).setType("1");
                myList.get(0).setType("1");
                m2_ll_score_result.setVisibility(View.VISIBLE);

            }

        }


        // Detail modes only display results. A question without an answer shows the best of its
        // read-record scores, via Collections.max, and the number of rounds still missing.
        if ("StuDetails".equals(type) || "TeaDetail".equals(type)) {
            if (question.getStuAnswer() == null) {
                if (question.getReadRecordList() != null) {
                    // Example: records scored 55, 72 and 64 show 72 with the smile icon and the
                    // text 72分.
                    List<Integer> arrayList = new ArrayList<>();
                    for (int i = 0; i < question.getReadRecordList().size(); i++) {
                        arrayList.add(Math.round(Integer.parseInt(question.getReadRecordList().get(i).getStuScore())));
                    }

                    finishNum = question.getReadRecordList().size();
                    m2_tv_readnum.setText(finishNum + "");
                    m2_tv_num.setText((question.getRound() - finishNum) + "");
                    m2_tv_num_state.setText("加油哦！");
                    m2_ll_num.setVisibility(View.VISIBLE);
                    m2_rl_right.setVisibility(View.VISIBLE);
                    m2_rl_left.setVisibility(View.VISIBLE);
                    m2_progressbtn.setVisibility(View.GONE);
                    m2_btn_play.setBackgroundResource(R.drawable.s_record_default);
                    m2_btn_play.setVisibility(View.VISIBLE);
                    tv_begin.setVisibility(View.GONE);
                    m2_tv_score_state.setText(result(Collections.max(arrayList)) + "");
                    if (Collections.max(arrayList) < 60) {
                        m2_tv_score_result.setVisibility(View.GONE);
                        m2_iv_score_result.setBackgroundResource(R.drawable.exercise_result_cry);
                    } else {
                        m2_tv_score_result.setVisibility(View.VISIBLE);
                        m2_tv_score_result.setText(Collections.max(arrayList) + "分");
                        m2_iv_score_result.setBackgroundResource(R.drawable.exercise_result_smile);
                    }
                    m2_ll_score_result.setVisibility(View.VISIBLE);
                    myVoiceList = new ArrayList<>();
                    for (int i = 0; i < myList.size(); i++) {
                        MyVoice myVoice = new MyVoice();
                        myVoice.setType("0");
                        if (myList.get(i) != null && myList.get(i).getReadRecordList() != null) {
                            ArrayList<ReadRecord> readRecordList = (ArrayList<ReadRecord>) myList.get(i).getReadRecordList();
                            if (!readRecordList.isEmpty() && !StringUtils.isEmpty(readRecordList.get(readRecordList.size() - 1).getStuAnswer())) {
                                myVoice.setUrl(readRecordList.get(readRecordList.size() - 1).getStuAnswer());
                                myVoice.setScore(readRecordList.get(readRecordList.size() - 1).getStuScore());
                                myVoice.setM2Time(readRecordList.get(readRecordList.size() - 1).getSpendTime());
                            }
                            myVoiceList.add(myVoice);
                        } else {
                            myVoice.setUrl("");
                            myVoiceList.add(myVoice);
                        }
                    }
                    myVoiceList.get(0).setType("1");
                    myList.get(0).setType("1");
                } else {
                    // Neither answer nor records: the replay button is hidden and the second
                    // result panel shows the not-enough-rounds message with the sad icon.
                    finishNum = 0;
                    m2_tv_readnum.setText(finishNum + "");
                    m2_tv_num.setText((question.getRound() - finishNum) + "");
                    m2_tv_num_state.setText("加油哦！");
                    m2_ll_num.setVisibility(View.VISIBLE);
                    m2_iv_myvoice.setVisibility(View.GONE);
                    m2_rl_right.setVisibility(View.VISIBLE);
                    m2_rl_left.setVisibility(View.VISIBLE);
                    m2_progressbtn.setVisibility(View.GONE);
                    m2_btn_play.setBackgroundResource(R.drawable.s_record_default);
                    m2_btn_play.setVisibility(View.VISIBLE);
                    tv_begin.setVisibility(View.GONE);
                    m2_tv_score_state2.setText("未达到规定次数");
                    m2_iv_score_result2.setBackgroundResource(R.drawable.exercise_result_cry);
                    m2_rl_result1.setVisibility(View.GONE);
                    m2_rl_result2.setVisibility(View.VISIBLE);
                    m2_ll_score_result.setVisibility(View.VISIBLE);
                }


            } else {


                // Answered: the stored score is shown; entries here take URL and score but no
                // time.
                m2_tv_num_state.setText("完成啦~");
                m2_ll_num.setVisibility(View.GONE);
                m2_tv_readnum.setText("");
                m2_tv_readnum.setBackgroundResource(R.drawable.s_homework_finish_task);

                m2_rl_right.setVisibility(View.VISIBLE);
                m2_rl_left.setVisibility(View.VISIBLE);
                m2_progressbtn.setVisibility(View.GONE);
                m2_btn_play.setBackgroundResource(R.drawable.s_record_default);
                m2_btn_play.setVisibility(View.VISIBLE);
                tv_begin.setVisibility(View.GONE);
                m2_tv_score_state.setText(result(Math.round(Integer.parseInt(question.getStuAnswer().getStuScore()))) + "");

                if (Integer.parseInt(question.getStuAnswer().getStuScore()) < 60) {
                    m2_tv_score_result.setVisibility(View.GONE);
                    m2_iv_score_result.setBackgroundResource(R.drawable.exercise_result_cry);
                } else {
                    m2_tv_score_result.setVisibility(View.VISIBLE);
                    m2_tv_score_result.setText(Math.round(Integer.parseInt(question.getStuAnswer().getStuScore())) + "分");
                    m2_iv_score_result.setBackgroundResource(R.drawable.exercise_result_smile);
                }
                m2_ll_score_result.setVisibility(View.VISIBLE);
                myVoiceList = new ArrayList<>();
                for (int i = 0; i < myList.size(); i++) {
                    MyVoice myVoice = new MyVoice();
                    myVoice.setType("0");
                    if (myList.get(i) != null && myList.get(i).getStuAnswer() != null) {
                        myVoice.setUrl(myList.get(i).getStuAnswer().getAnswer());
                        myVoice.setScore(myList.get(i).getStuAnswer().getStuScore());
                        myVoiceList.add(myVoice);
                    } else {
                        myVoice.setUrl("");
                        myVoiceList.add(myVoice);
                    }
                }
                myList.get(0).setType("1");
                myVoiceList.get(0).setType("1");

            }
        }

        // The adapter reads myVoiceList for its score badges, so it is attached only after the
        // list has its final contents.
        timer = new Timer();
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new ContentAdapter(mActivity);
        listView.setAdapter(adapter);
        adapter.setList(myList);
    }

    /**
     * Each code that the countdown task, media listeners and evaluator callback post to handler
     * has a case here, and the UI changes of the record cycle are made in this method.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // arg1 carries the remaining duration, which the progress bar shows against the
            // maximum set when recording starts.
            case 17895734://进度
                m2_progressbtn.setProgress(msg.arg1);
                break;
            // Recording starts: the progress maximum becomes duration and a fresh countdown is
            // scheduled every 4 ms from now. yzs() installs the callback before evaluation begins
            // on the text after the first colon. Example: "Tom: Hello" evaluates " Hello"; text
            // without a colon gives indexOf -1, plus 1 is 0, so the whole text is used.
            case 17895698://开始录音
                m2_progressbtn.setMax(duration);
                tv_begin.setText("录音中..");
                tv_begin.setVisibility(View.VISIBLE);
                createCountDownTask();
                // Tag 2 tells setRecordButtonState that the evaluator must be stopped when this
                // page is left.
                m2_progressbtn.setTag(2);
                timer.scheduleAtFixedRate(countDownTask, 0, 4);
                yzs();
                voiceEvaluate.evaluate(content.substring(content.indexOf(":")+1),mp3Url);

                break;
            case 17895700://测评完毕
                // state is true only after a cancel, so a normal end shows the waiting-for-score
                // label; the score itself arrives through the onStop callback installed by yzs().
                if (state) {
                    tv_begin.setText("点击开始");
                } else {
                    tv_begin.setText("获取分数中...");
                }
                state = false;
                voiceEvaluate.stopIOralEvalSDK();
                break;
            case 17895750://测评出现异常
                // The toast and the SDK error report appear only when isStay() returns false; the
                // session is then returned to idle with the record button shown and the progress
                // at 0.
                try {
                    if (!isStay()) {
                        ToastUtil.ToastString(getContext(), "网络异常，请重试！");
                        VoiceEvaluate.onlineSDKError(getContext(), (SDKError) (msg.obj));
                    }
                    Log.e("QuesType1Holder", "M2小题测评出现异常 66666");
                    setRecordButtonState();
                    voiceEvaluate.closeFileOut();
                    evaluateCancel = false;
                    duration = 0;
                    evaluateCancel = true;
                    playState = 0;
                    state = true;
                    tv_begin.setText("点击开始");
                    m2_btn_play.setBackgroundResource(R.drawable.s_record_default);
                    m2_progressbtn.setVisibility(View.GONE);
                    m2_progressbtn.setProgress(0);
                    m2_btn_play.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.ToastString(getContext(), "离线评测出错");
                }
                break;

            case 17895751:// 停止测评异常,无网
                // Posted from onStop when the result is null or was cancelled. Setting the tag to
                // 0 means a later page change has nothing left to stop.
                try {
                    if (!isStay()) {
                        ToastUtil.ToastString(getContext(), "网络异常，请重试！");
                    }
                    duration = 0;
                    evaluateCancel = true;
                    playState = 0;
                    state = true;
                    tv_begin.setText("点击开始");
                    m2_btn_play.setBackgroundResource(R.drawable.s_record_default);
                    m2_progressbtn.setVisibility(View.GONE);
                    m2_progressbtn.setTag(0);
                    m2_btn_play.setVisibility(View.VISIBLE);
                    voiceEvaluate.closeFileOut();
                    evaluateCancel = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 888:
                //每句评测结束
                for (int i = 0; i < myList.size(); i++) {
                    if ("1".equals(myList.get(i).getType())) {
                        myPosition = i;
                        myVoiceList.get(myPosition).setM2Time(DateDiff.getMinutes());
                        myVoiceList.get(myPosition).setScore(msg.arg1);
                        myVoiceList.get(myPosition).setUrl(msg.obj + "");
                        myList.get(myPosition).setType("0");
                    }
                }
                // The mark and the list scroll move to the next sentence; after the last one no
                // sentence is marked.
                if (myPosition + 1 < myList.size()) {
                    myList.get(myPosition + 1).setType("1");
                    myVoiceList.get(myPosition + 1).setType("1");
                    listView.smoothScrollToPosition(myPosition + 1);
                }

                // finish takes the value of the last entry checked, so it becomes true once the
                // final sentence has a recording URL. Since a pass fills the entries in order,
                // this is when the last sentence has been scored.
                boolean finish = false;
                for (int i = 0; i < myVoiceList.size(); i++) {
                    if (StringUtils.isEmpty(myVoiceList.get(i).getUrl())) {
                        finish = false;
                    } else {
                        finish = true;
                    }
                }
                //判断是否完成
                if (finish) {
                    question.setDone(true);
                    playState = 0;
                    if ("StuDoWork".equals(type) || "reDone".equals(type) || "Exercise".equals(type)) {
                        // count sums every sentence's score and the summary is their integer
                        // average. Example: 70, 85 and 90 give 245 / 3 = 81, shown as 81分 with the
                        // smile icon.
                        int count = 0;
                        for (int i = 0; i < myVoiceList.size(); i++) {
                            count = count + myVoiceList.get(i).getScore();
                        }

                        // A question that already has an answer goes straight to the finished
                        // display.
                        if (question.getStuAnswer() != null) {
                            m2_tv_num_state.setText("完成啦~");
                            m2_ll_num.setVisibility(View.GONE);
                            m2_tv_readnum.setText("");
                            m2_progressbtn.setTag(0);
                            m2_tv_readnum.setBackgroundResource(R.drawable.s_homework_finish_task);
                        } else {
                            // Otherwise the pass adds one round. StuDoWork stays not done while
                            // rounds remain, but reDone and Exercise finish after a single pass.
                            // Example: round 3 with finishNum going from 1 to 2 shows 2 read and 1
                            // remaining.
                            finishNum = finishNum + 1;
                            if (question.getRound() - finishNum > 0 && !"reDone".equals(type) && !"Exercise".equals(type)) {
                                question.setDone(false);
                                m2_tv_readnum.setText(finishNum + "");
                                m2_tv_num.setText((question.getRound() - finishNum) + "");
                                m2_tv_num_state.setText("加油哦！");
                                m2_ll_num.setVisibility(View.VISIBLE);
                            } else {
                                question.setDone(true);
                                m2_tv_num_state.setText("完成啦~");
                                m2_ll_num.setVisibility(View.GONE);
                                m2_tv_readnum.setText("");
                                m2_progressbtn.setTag(0);
                                m2_tv_readnum.setBackgroundResource(R.drawable.s_homework_finish_task);
                            }
                        }
                        m2_rl_right.setVisibility(View.VISIBLE);
                        m2_rl_left.setVisibility(View.VISIBLE);
                        m2_progressbtn.setVisibility(View.GONE);
                        m2_btn_play.setBackgroundResource(R.drawable.s_record_default);
                        m2_btn_play.setVisibility(View.VISIBLE);
                        tv_begin.setVisibility(View.GONE);

                        m2_tv_score_state.setText(result(count / myList.size()) + "");

                        if (count / myList.size() < 60) {
                            m2_tv_score_result.setVisibility(View.GONE);
                            m2_iv_score_result.setBackgroundResource(R.drawable.exercise_result_cry);
                        } else {
                            m2_tv_score_result.setVisibility(View.VISIBLE);
                            m2_tv_score_result.setText((count / myList.size()) + "分");
                            m2_iv_score_result.setBackgroundResource(R.drawable.exercise_result_smile);
                        }
                        m2_ll_score_result.setVisibility(View.VISIBLE);
                        if ("StuDoWork".equals(type)) {
                            submit((count / myList.size()));
                        }
                        // reDone is cleared, so record taps are ignored from now on; the pass
                        // result is "1" at an average of 60 or more, else "0".
                        if ("reDone".equals(type) || "Exercise".equals(type)) {
                            reDone = false;
                            if (count / myList.size() < 60) {
                                submitReDone("0");
                            } else {
                                submitReDone("1");
                            }
                        }
                    }
                    // The list is refreshed so the colours and score badges match the finished
                    // pass.
                    adapter.setList(myList);
                } else {
                    // Not finished: the next marked sentence is played unless isStay() returns
                    // true.
                    if (!isStay()) {
                        play();
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Any earlier task is cancelled so only one countdown runs. run() executes on the Timer's
     * thread and leaves UI work to the handler: each tick subtracts 3 from duration and posts it
     * as progress, and at 0 or below the task cancels itself and posts the end-of-recording code.
     * With the 4 ms period, a duration of 6000 takes 2000 ticks, about 8 seconds.
     */
    private void createCountDownTask() {
        if (countDownTask != null) {
            countDownTask.cancel();
        }
        countDownTask = new TimerTask() {
            public void run() {
                duration = duration - 3;
                Message msg = new Message();
                msg.what = 17895734;
                msg.arg1 = duration;
                handler.sendMessage(msg);
                if (duration <= 0) {
                    cancel();
                    handler.sendEmptyMessage(17895700);
                }
            }
        };
    }

    /**
     * Resets the replay button. Outside detail modes evaluateCancel becomes the negation of
     * isStay(), so a pending evaluation result is dropped when it is true, and any playback or
     * recording is stopped; the help dialog opens if it has not been seen.
     */
    @Override
    public void onPageChange() {
        super.onPageChange();
        m2_iv_myvoice.setBackgroundResource(R.drawable.replay_default);
        myvoicePosition = 0;
        if (type.equals("StuDetails") || type.equals("TeaDetail")) {

        } else {
            evaluateCancel = !isStay();
            setRecordButtonState();
        }

        if (!SharedPreferencesUtil.getM1M2()) {
            help();
        }
    }

    /**
     * Done state is read before setRecordButtonState stops whatever is running.
     */
    @Override
    public boolean onResult() {
        tv_begin.setText("点击开始");
        boolean onResult = question.isDone();
        setRecordButtonState();
        return onResult;
    }

    /**
     * Switches the record button between its stop and idle images.
     */
    public void setRecordPressedBg(boolean isPressed) {
        if (isPressed) {
            m2_btn_play.setBackgroundResource(R.drawable.s_m2_stop_round);
        } else {
            m2_btn_play.setBackgroundResource(R.drawable.s_record_default);
        }
    }

    /**
     * Stops media playback, then undoes the running stage according to the tag on m2_progressbtn.
     * Tag 1 (prompt playing) only returns to idle, while tag 2 (recording) also cancels the
     * result, stops the evaluator, removes its callback and zeroes duration. With a null tag, as
     * before the first play, only playback is stopped.
     */
    public void setRecordButtonState() {
        MediaPlayerUtil.stop();
        m2_iv_myvoice.setBackgroundResource(R.drawable.replay_default);
        if (question != null && question.getQuestionModel() != null && m2_progressbtn.getTag() != null) {
            if (type.equals("reDone")) {
                if (question.isDone() && 0.0f != question.getOnceTimeScore()) {
                    m2_tv_num_state.setText("点击开始");
                } else {
                    m2_tv_num_state.setText("点击开始");
                }
            }
            if ((int) m2_progressbtn.getTag() == 1) {
                setRecordPressedBg(false);
                m2_progressbtn.setTag(0);
                tv_begin.setText("点击开始");
                playState = 0;
            } else {
                if ((int) m2_progressbtn.getTag() == 2) {
                    tv_begin.setText("点击开始");
                    setRecordPressedBg(false);
                    m2_progressbtn.setTag(0);
                    evaluateCancel = true;
                    voiceEvaluate.stopIOralEvalSDK();
                    voiceEvaluate.setCallback(null);
                    duration = 0;
                    playState = 0;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        // Tapping the progress button abandons the recording: duration 0 makes the next tick end
        // the countdown, evaluateCancel makes onStop drop the result, and state makes the end show
        // the idle label.
        if (i == R.id.m2_progressbtnn) {
            if ("StuDetails".equals(type) || "TeaDetail".equals(type)) {

            } else {
                duration = 0;
                evaluateCancel = true;
                playState = 0;
                state = true;
                tv_begin.setText("点击开始");
                m2_btn_play.setBackgroundResource(R.drawable.s_record_default);
                m2_progressbtn.setVisibility(View.GONE);
                m2_progressbtn.setTag(0);
                m2_btn_play.setVisibility(View.VISIBLE);
            }
        } else if (i == R.id.m2_btn_play) {
            // Record taps act only while reDone is true and outside detail modes.
            if (reDone) {
                if ("StuDetails".equals(type) || "TeaDetail".equals(type)) {

                } else {
                    if (playState == 0) {
                        if (play) {
                            playState = 1;
                            tv_begin.setText("请稍候...");
                            m2_progressbtn.setTag(1);
                            m2_ll_score_result.setVisibility(View.GONE);
                            m2_rl_right.setVisibility(View.GONE);
                            m2_rl_left.setVisibility(View.GONE);
                            tv_begin.setVisibility(View.VISIBLE);
                            m2_btn_play.setBackgroundResource(R.drawable.s_m2_stop_round);
                            m2_btn_play.setVisibility(View.VISIBLE);
                            m2_progressbtn.setVisibility(View.GONE);

                            // againRobot takes the value of the last entry, so when the final
                            // sentence already has a recording the whole pass is cleared and
                            // restarts at the first sentence; otherwise it resumes at the sentence
                            // still marked current.
                            boolean againRobot = false;
                            for (int i1 = 0; i1 < myVoiceList.size(); i1++) {
                                if (StringUtils.isEmpty(myVoiceList.get(i1).getUrl())) {
                                    againRobot = false;
                                } else {
                                    againRobot = true;
                                }
                            }
                            if (againRobot) {
                                for (int i1 = 0; i1 < myList.size(); i1++) {
                                    myList.get(i1).setType("0");
                                    myVoiceList.get(i1).setScore(0);
                                    myVoiceList.get(i1).setM2Time(0);
                                    myVoiceList.get(i1).setUrl("");
                                }
                                listView.smoothScrollToPosition(0);
                                myList.get(0).setType("1");
                            }

                            // An earlier cancel is cleared so the coming result is kept.
                            evaluateCancel = false;
                            play();
                        }
                    } else {
                        //停止播放
                        stopBoolean = true;
                        tv_begin.setText("点击开始");
                        m2_btn_play.setBackgroundResource(R.drawable.s_record_default);

                        MediaPlayerUtil.stop();
                        playState = 0;
                    }
                }
            }
        } else if (i == R.id.imageview_help) {
            // Whatever is playing or recording is stopped before the dialog opens.
            setRecordButtonState();
            HelpDialog.DialogListener listener = new HelpDialog.DialogListener() {
                @Override
                public void getText(int msg, int color) {

                }
            };
            HelpDialog dialog = new HelpDialog(mActivity, listener, R.style.auth_dialog, "");
            dialog.setCancelable(false);
            dialog.show();

        } else if (i == R.id.m2_iv_myvoice) {
            // In detail modes a toast appears instead when there is neither an answer nor any read
            // record. In every case myvoicePosition becomes 1, so the next tap stops playback and
            // resets the button.
            if (myvoicePosition == 0) {

                if ("StuDetails".equals(type) || "TeaDetail".equals(type)) {
                    if (question.getStuAnswer() == null && question.getReadRecordList() == null) {
                        ToastUtil.ToastString(context, "暂无录音");
                    } else {
                        m2_iv_myvoice.setBackgroundResource(R.drawable.replay_pressed);
                        playMyVoice();
                    }
                } else {
                    m2_iv_myvoice.setBackgroundResource(R.drawable.replay_pressed);
                    playMyVoice();
                }
                myvoicePosition = 1;
            } else {
                MediaPlayerUtil.stop();
                m2_iv_myvoice.setBackgroundResource(R.drawable.replay_default);
                myvoicePosition = 0;
            }
        }
    }

    /**
     * Copies the prompt URL and text of the first sentence marked "1"; if none is marked the
     * previous values stay in place.
     */
    private void play() {
        DateDiff.setStartTime();
        for (int i = 0; i < myList.size(); i++) {
            if ("1".equals(myList.get(i).getType())) {
                mp3Url = myList.get(i).getMp3Url();
                content = myList.get(i).getQuestionContent();
                break;
            }
        }
        playMedia();
    }

    /**
     * Loads the prompt through QuestionUtil.selectMediaSource and installs prepared, completion
     * and error listeners on the shared MediaPlayerUtil instance. Completion, the error path
     * without a local file, and an empty URL all post the start-record code, which is how
     * recording follows each prompt.
     */
    private void playMedia() {
        if (!StringUtils.isEmpty(mp3Url)) {

            QuestionUtil.selectMediaSource(getContext(), question.getUnitID(), mp3Url);

            MediaPlayerUtil.getInstance().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // When isStay() returns false, the playing stage is recorded, the recording
                    // window is sized from the prompt length and playback starts;
                    // doalAudioFormIntenet is called when no local file exists for the URL.
                    if (!isStay()) {
                        playState = 1;
                        play = true;
                        setDuration(mediaPlayer.getDuration());
                        tv_begin.setText("播放声音中..");
                        m2_progressbtn.setTag(1);
                        adapter.setList(myList);
                        m2_ll_score_result.setVisibility(View.GONE);
                        m2_rl_right.setVisibility(View.GONE);
                        m2_rl_left.setVisibility(View.GONE);
                        tv_begin.setVisibility(View.VISIBLE);
                        m2_btn_play.setBackgroundResource(R.drawable.s_m2_stop_round);
                        m2_btn_play.setVisibility(View.VISIBLE);
                        m2_progressbtn.setVisibility(View.GONE);
                        mediaPlayer.start();
                        String filePath = FileUtils.getQuesAudioFilePath(question.getUnitID(), mp3Url);
                        File file = new File(filePath);
                        if (!file.exists()) {
                            MediaPlayerUtil.doalAudioFormIntenet(getContext(), question.getUnitID(), mp3Url);
                        }
                    } else {
                        mediaPlayer.stop();
                    }

                }
            });
            MediaPlayerUtil.getInstance().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The listener clears itself so a later playback on the shared player does not
                    // start another recording.
                    m2_btn_play.setVisibility(View.GONE);
                    m2_progressbtn.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessage(17895698);
                    MediaPlayerUtil.getInstance().setOnCompletionListener(null);
                }
            });


            MediaPlayerUtil.getInstance().setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {

                    //删除本地文件
                    String specificPath = QuestionUtil.cutUrlString(question.getUnitID(), mp3Url);
                    File file = new File(specificPath);
                    if (file.exists()) {
                        file.delete();
                        DeloadInfo info = DataBaseUtil.findFiristDeloaInfo(getContext(), specificPath);
                        info.setTag(0);
                        DataBaseUtil.updateDeloadInfo(getContext(), info);
                        QuestionUtil.selectMediaSource(getContext(), question.getUnitID(), mp3Url);
                    } else {
                        MediaPlayerUtil.getInstance().setOnErrorListener(null);
                        m2_btn_play.setVisibility(View.GONE);
                        m2_progressbtn.setVisibility(View.VISIBLE);
                        ToastUtil.ToastString(getContext(), "网络不稳定，请重试");
                        handler.sendEmptyMessage(17895698);
                    }
                    // Returning true keeps MediaPlayer from also invoking the completion listener.
                    return true;
                }
            });
        } else {
            // With no prompt URL the toast appears and recording starts straight away.
            ToastUtil.ToastString(getContext(), "保存失败，请重新再录制吧~");
            m2_btn_play.setVisibility(View.GONE);
            m2_progressbtn.setVisibility(View.VISIBLE);
            handler.sendEmptyMessage(17895698);
        }

    }

    /**
     * The recording window is one and a half times the prompt length, with a floor of 3000.
     * Example: a 4000 ms prompt gives 6000 ms, and a 2500 ms prompt gives 3000 ms.
     */
    public static void setDuration(int d) {
        if (d <= 3000) {
            duration = 3000;
        } else {
            duration = (int) (d * 1.5);
        }
    }

    /**
     * Installs the evaluator callback for one recording. Audio chunks are handed to
     * voiceEvaluate.startRecord, and onStop either drops the result or turns the first line's
     * score into a per-sentence message; SDK errors are forwarded to the handler.
     */
    void yzs() {
        voiceEvaluate.setCallback(new EvaluateCallBack(context, new EvaluateCallBack.MyCallBack() {
            @Override
            public void onAudioData(IOralEvalSDK sdk, byte[] buffer, int offset, int length) {
                voiceEvaluate.startRecord(sdk, buffer, offset, length);
            }

            @Override
            public void onStop(IOralEvalSDK sdk, String jsonResult, boolean isLocalAnalysis, final String filePath, IOralEvalSDK.EndReason reason) {
                voiceEvaluate.closeFileOut();
                // A dropped result clears the flag so the next recording is kept, and isDestory
                // stops posting once the holder has been torn down.
                if (jsonResult == null || evaluateCancel) {
                    evaluateCancel = false;
                    if (!isDestory) {
                        handler.sendEmptyMessage(17895751);
                    }
                    return;
                }
                parseJsonResult = voiceEvaluate.parseJsonResult(jsonResult);
                if (!Double.isNaN(parseJsonResult.getLines().get(0).getScore())) {
                    // The raw score is square-rooted, scaled by 10 and truncated: raw 64 gives 80,
                    // raw 50 gives 70 (7.07 × 10 = 70.7), and raw 100 gives 100.
                    int score = (int) (Math.sqrt(parseJsonResult.getLines().get(0).getScore()) * 10);
                    voiceEvaluate.stopIOralEvalSDK();
                    Message message = new Message();
                    message.arg1 = score;
                    message.obj = filePath;
                    question.setOnceTimeScore(score);
                    // Code 888 is set only for StuDoWork, Exercise and reDone; for other types
                    // what keeps the default 0.
                    if (type.equals("StuDoWork")) {
                        message.what = 888;
                    } else if (type.equals("Exercise") || type.equals("reDone")) {
                        message.what = 888;
                    }
                    if (!isDestory) {
                        handler.sendMessage(message);
                    }
                } else {
                    // A NaN score resets the session to idle directly in this callback, with tag
                    // 0, and also stops playback and FrameView.
                    ToastUtil.ToastString(getContext(), "离线评测出错");
                    voiceEvaluate.closeFileOut();
                    duration = 0;
                    evaluateCancel = true;
                    playState = 0;
                    state = true;
                    tv_begin.setText("点击开始");
                    m2_btn_play.setBackgroundResource(R.drawable.s_record_default);
                    m2_progressbtn.setVisibility(View.GONE);
                    m2_progressbtn.setProgress(0);
                    m2_progressbtn.setTag(0);
                    m2_btn_play.setVisibility(View.VISIBLE);
                    MediaPlayerUtil.stop();
                    FrameView.stop();
                }
            }

            @Override
            public void onError(IOralEvalSDK sdk, SDKError error,
                                IOralEvalSDK.OfflineSDKError offerror) {
                // The SDKError travels in obj to the error case in handleMessage.
                Message message = new Message();
                message.obj = error;
                message.what = 17895750;
                handler.sendMessage(message);
            }
        }));
    }

    /**
     * Replays the recordings one after another using the "1" cursor in myVoiceList. A completion,
     * an error or a missing URL moves the cursor on and calls playMyVoice again. After the last
     * entry the cursor returns to index 0, reDoneMyVoice is reset and the replay button goes idle.
     */
    private void playMyVoice() {

        String url = "";
        if (myVoiceList != null) {
            for (int i = 0; i < myVoiceList.size(); i++) {
                if ("1".equals(myVoiceList.get(i).getType())) {
                    url = myVoiceList.get(i).getUrl();
                    break;
                }
            }

            if (!StringUtils.isEmpty(url)) {
                QuestionUtil.selectMediaSource(getContext(), question.getUnitID(), url);

                MediaPlayerUtil.getInstance().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        if (!isStay()) {
                            mediaPlayer.start();
                            // The URL is looked up again from the cursor, which has not moved
                            // since playMyVoice chose it.
                            for (int i = 0; i < myVoiceList.size(); i++) {
                                if ("1".equals(myVoiceList.get(i).getType())) {
                                    String url = myVoiceList.get(i).getUrl();
                                    MediaPlayerUtil.doalAudioFormIntenet(getContext(), question.getUnitID(), url);
                                    break;
                                }
                            }
                        } else {
                            mediaPlayer.stop();
                        }

                    }
                });

                MediaPlayerUtil.getInstance().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Example with three entries: a cursor at 0 moves to 1 and the next
                        // recording plays; at 2, reDoneMyVoice turns false, so the chain stops and
                        // index 0 is marked again.
                        int i;
                        for (i = 0; i < myVoiceList.size(); i++) {
                            if ("1".equals(myVoiceList.get(i).getType())) {
                                myVoiceList.get(i).setType("0");
                                if (i == myVoiceList.size() - 1) {
                                    reDoneMyVoice = false;
                                }
                                break;
                            }
                        }
                        // no current item found: continue from the start
                        if (i == myVoiceList.size()) {
                            i = 0;
                        }
                        if (i + 1 < myVoiceList.size()) {
                            myVoiceList.get(i + 1).setType("1");
                        }
                        // The listener is removed before the next playMyVoice installs its own.
                        MediaPlayerUtil.getInstance().setOnCompletionListener(null);
                        if (reDoneMyVoice) {
                            playMyVoice();
                        } else {
                            myVoiceList.get(0).setType("1");
                            reDoneMyVoice = true;
                            m2_iv_myvoice.setBackgroundResource(R.drawable.replay_default);
                            myvoicePosition = 0;
                        }
                    }
                });

                MediaPlayerUtil.getInstance().setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {

                        // An error moves the cursor exactly as completion does, so a recording
                        // that fails is skipped and the replay goes on.
                        int i;
                        for (i = 0; i < myVoiceList.size(); i++) {
                            if ("1".equals(myVoiceList.get(i).getType())) {
                                myVoiceList.get(i).setType("0");
                                if (i == myVoiceList.size() - 1) {
                                    reDoneMyVoice = false;
                                }
                                break;
                            }
                        }
                        // no current item found: continue from the start
                        if (i == myVoiceList.size()) {
                            i = 0;
                        }
                        if (i + 1 < myVoiceList.size()) {
                            myVoiceList.get(i + 1).setType("1");
                        }
                        MediaPlayerUtil.getInstance().setOnCompletionListener(null);
                        if (reDoneMyVoice) {
                            playMyVoice();
                        } else {
                            myVoiceList.get(0).setType("1");
                            reDoneMyVoice = true;
                            m2_iv_myvoice.setBackgroundResource(R.drawable.replay_default);
                            myvoicePosition = 0;
                        }
                        return false;
                    }
                });
            } else {
                // An entry without a URL is skipped with a toast, and the cursor moves on the same
                // way.
                ToastUtil.ToastString(context, "此段声音保存失败，请重新录制！");
                int i;
                for (i = 0; i < myVoiceList.size(); i++) {
                    if ("1".equals(myVoiceList.get(i).getType())) {
                        myVoiceList.get(i).setType("0");
                        if (i == myVoiceList.size() - 1) {
                            reDoneMyVoice = false;
                        }
                        break;
                    }
                }
                // no current item found: continue from the start
                if (i == myVoiceList.size()) {
                    i = 0;
                }
                if (i + 1 < myVoiceList.size()) {
                    myVoiceList.get(i + 1).setType("1");
                }
                MediaPlayerUtil.getInstance().setOnCompletionListener(null);
                if (reDoneMyVoice) {
                    playMyVoice();
                } else {
                    myVoiceList.get(0).setType("1");
                    reDoneMyVoice = true;
                    m2_iv_myvoice.setBackgroundResource(R.drawable.replay_default);
                    myvoicePosition = 0;
                }

            }
        }
    }

    /**
     * Stops any activity, shows the help dialog and saves that it has been seen. An exception
     * while the dialog is created is swallowed, and the flag is then left unsaved.
     */
    private void help() {
        setRecordButtonState();
        HelpDialog.DialogListener listener = new HelpDialog.DialogListener() {
            @Override
            public void getText(int msg, int color) {

            }
        };
        try {
            HelpDialog dialog = new HelpDialog(mActivity, listener, R.style.auth_dialog, "");
            if (dialog != null) {
                dialog.setCancelable(false);
                dialog.show();
                SharedPreferencesUtil.saveM1M2(true);
            }

        } catch (Exception e) {
        }
    }

    /**
     * The same reset as onPageChange, without the help dialog.
     */
    @Override
    public void onState(boolean b) {

        m2_iv_myvoice.setBackgroundResource(R.drawable.replay_default);
        myvoicePosition = 0;
        if (type.equals("StuDetails") || type.equals("TeaDetail")) {

        } else {
            evaluateCancel = !isStay();
            setRecordButtonState();
        }
    }

    /**
     * Renders each sentence with an optional speaker title, highlights the current one and shows
     * its score badge from the voice entry at the same index.
     */
    class ContentAdapter extends S_ListItemAdapter<Question> {

        public ContentAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            Holder holder;
            if (v == null) {
                holder = new Holder();
                v = View.inflate(context, R.layout.s_m2_item, null);
                holder.m2_tv_content = (TextView) v.findViewById(R.id.m2_tv_content);
                holder.m2_tv_title = (TextView) v.findViewById(R.id.m2_tv_title);
                holder.m2_tv_score = (TextView) v.findViewById(R.id.m2_tv_score);
                holder.m2_ll_score = (LinearLayout) v.findViewById(R.id.m2_ll_score);
                v.setTag(holder);
            } else {
                holder = (Holder) v.getTag();
            }

            // Reads the holder's myList, the same list given to setList, so mark changes show on
            // the next refresh.
            Question question = myList.get(position);

            // Text before the first colon becomes a bracketed title only when its first character
            // and the character after its first space are not lowercase. Example: in "Tom: Hello",
            // s is "Tom" and indexOf(" ") is -1, so second is also 'T', giving the title 【Tom】 and
            // the content " Hello"; "well: done" keeps the whole text.
            if (!question.getQuestionContent().contains(":")) {
                holder.m2_tv_title.setVisibility(View.GONE);
                holder.m2_tv_content.setText(question.getQuestionContent());
            } else {
                String s = question.getQuestionContent().substring(0, question.getQuestionContent().indexOf(":"));

                char first = s.charAt(0);
                char second = s.charAt(s.indexOf(" ") + 1);
                if (Character.isLowerCase(first) || Character.isLowerCase(second)) {
                    holder.m2_tv_title.setVisibility(View.GONE);
                    holder.m2_tv_content.setText(question.getQuestionContent());
                } else {
                    holder.m2_tv_title.setVisibility(View.VISIBLE);
                    holder.m2_tv_title.setText("【" + question.getQuestionContent().substring(0, question.getQuestionContent().indexOf(":")) + "】");
                    holder.m2_tv_content.setVisibility(View.VISIBLE);
                    holder.m2_tv_content.setText(question.getQuestionContent().substring(question.getQuestionContent().indexOf(":") + 1));
                }
            }
            // The sentence marked "1" is drawn orange, the others grey.
            if ("1".equals(question.getType())) {
                holder.m2_tv_content.setTextColor(context.getResources().getColor(R.color.s_orange_ff9431));
            } else {
                holder.m2_tv_content.setTextColor(context.getResources().getColor(R.color.s_gray_5c));
            }

            if (myVoiceList != null) {
                MyVoice myVoice = myVoiceList.get(position);
                // String.valueOf of the numeric score is never empty, so a colour is always
                // chosen: red below 60, green otherwise. The badge is visible only when the entry
                // has a recording URL.
                if (!StringUtils.isEmpty(String.valueOf(myVoice.getScore()))) {
                    if (myVoice.getScore() < 60) {
                        holder.m2_ll_score.setBackgroundResource(R.drawable.s_m2_red);
                    } else {
                        holder.m2_ll_score.setBackgroundResource(R.drawable.s_m2_green);
                    }
                    if (!StringUtils.isEmpty(myVoice.getUrl())) {
                        holder.m2_ll_score.setVisibility(View.VISIBLE);
                        holder.m2_tv_score.setText(String.valueOf(myVoice.getScore()));
                    } else {
                        holder.m2_ll_score.setVisibility(View.GONE);
                    }
                }


            } else {
                holder.m2_ll_score.setVisibility(View.GONE);
            }
            return v;
        }

        class Holder {
            private TextView m2_tv_content, m2_tv_title, m2_tv_score;
            private LinearLayout m2_ll_score;
        }
    }

    /**
     * Creates and shows the progress dialog only when none exists, so repeated calls show a single
     * dialog.
     */
    private void Loading() {
        if (dialog == null) {
            dialog = new MyProgressDialog(mActivity, "保存记录中...");
            dialog.show();
            dialog.setCancelable(false);
        }
    }

    /**
     * dialog is cleared after dismissing so that Loading can create a new one.
     */
    private void disMissDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * isDestory is set first so evaluator callbacks stop posting to the handler. The evaluator is
     * stopped and its callback removed only if a countdown was ever created, that is, once a
     * recording had been started.
     */
    @Override
    public void onDestrory() {
        super.onDestrory();
        isDestory = true;
        timer.cancel();
        if (countDownTask != null) {
            countDownTask.cancel();
            voiceEvaluate.stopIOralEvalSDK();
            voiceEvaluate.setCallback(null);
        }
    }

    /**
     * Maps a score to a label: 0, 1–59, 60–79, 80–99 and exactly 100 each have their own text, and
     * values above 100 return an empty string. Example: an average of 81 falls in the 80–99 band.
     */
    private String result(int result) {
        if (result == 0) {
            return "没有声音~";
        } else {
            if (result > 0 && result < 60) {
                return "不要灰心~";
            } else {
                if (result < 80) {
                    return "还不错哦！";
                } else {
                    if (result < 100) {
                        return "太棒了";
                    } else {
                        if (result == 100) {
                            return "完美！";
                        } else {
                            return "";
                        }
                    }
                }
            }
        }
    }

    /**
     * volatile so the write in onDestrory is seen by callbacks that may run on other threads.
     */
    volatile boolean isDestory = false;

    private void submitReDone(String result) {


    }

    private void submit(int score) {


    }

}
