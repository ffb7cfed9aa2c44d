/*
 * Runs one spoken-answer question page of kind M28, M30 or M31. It shows the prompt, plays the
 * reference audio, records the student through the VoiceEvaluate scoring engine, uploads the take
 * with PutObject and stores the best score in the local database. Button presses arrive through
 * onClick, onRecord and onPlayBack and all pass to setState, which picks an action from the
 * current CURRENTAG; setState(null) returns the page to TASKSTOP. Engine and upload callbacks do
 * not change the page themselves but post messages that handleMessage turns into state changes.
 * onControl must supply the record, play and progress views before any of these paths runs,
 * because the reset and recording code call them directly.
 */
package com.king.sysclearning.english.sunnytask.assign53;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentFrameLayout;
import com.king.sysclearning.english.sunnytask.assign53.logic.Assign53ModuleService;
import com.cylafen.zalrino.media.evalvoice.EvaluateResult;
import com.zalrino.sunnytask.bean.HomeworkEntity;
import com.zalrino.sunnytask.bean.Question;
import com.zalrino.sunnytask.bean.QuestionTypes;
import com.zalrino.sunnytask.callback.EvaluateCallBack;
import com.zalrino.sunnytask.config.DataBaseUtil;
import com.zalrino.sunnytask.myview.MyProgressDialog;
import com.zalrino.sunnytask.utils.DateDiff;
import com.zalrino.sunnytask.utils.ImageLoaderUtils;
import com.zalrino.sunnytask.utils.MediaPlayerUtil;
import com.zalrino.sunnytask.utils.NetWorkHelper;
import com.zalrino.sunnytask.utils.QuestionUtil;
import com.zalrino.sunnytask.utils.StringUtils;
import com.zalrino.sunnytask.utils.VoiceEvaluate;
import com.zalrino.sunnytask.widgets.FrameView;
import com.zalrino.sunnytask.widgets.MyHandler;
import com.sz.syslearning.R;
import com.unisound.edu.oraleval.sdk.sep15.IOralEvalSDK;
import com.unisound.edu.oraleval.sdk.sep15.SDKError;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.core.oss.PutObject;
import com.cylafen.kinsun.core.oss.PutObjectCallback;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifImageView;

/**
 * Each instance holds the state of one question: CURRENTAG for the page, evaluateCancel for
 * whether the current take still counts, and localHomeworkBean for the record written to the
 * database.
 */
public class Assign53KeKeLianM28Holder extends Assign53KeKeLianQuesBaseHolder {
    // 播放听力音频，播放语音评测音频
    final int LISTEN = 1;
    // 当前题目状态，都是非活动状态；
    final int TASKSTOP = 2;
    // 录音状态
    final int RECOEDING = 3;
    // //播放我的录音状态（自己评改）
    final int PLAYMYVOICE = 4;
    // 录音评测完毕(只针对作业播放)
    final int EVATATE = 5;
    // 当前的状态，已经停止
    int CURRENTAG = TASKSTOP;
    /**
     * tv_postion shows the "n/total" counter written by initData, and tv_content shows the
     * question text for all three kinds.
     */
    TextView tv_postion;
    TextView tv_content;
    TextView title_28;
    /**
     * iv_listen is visible only for M28, and it is the only view whose click this class handles
     * itself.
     */
    ImageView iv_listen;
    /**
     * The record and play buttons and the recording progress GIF are not in this holder's layout;
     * they arrive through onControl.
     */
    ImageView btn_record_m1;
    ImageView btn_play_m1;
    GifImageView m28_progress_record;
    ImageView iv_sorce;
    /**
     * This frame is shown only for M30, where initQuestionTypeData loads the question image into
     * action_defaultpic.
     */
    PercentFrameLayout action_defaultpicLayout;
    SimpleDraweeView action_defaultpic;
    // 当前得分和历史得分
    int mCurrentSorce = 0;
    // 自定义的消息机制
    MyHandler myHandler2 = new MyHandler(this);
    private MyProgressDialog dialog;
    Assign53TaskCommonActivity _53TaskCommonActivity;
    /**
     * Fires when the recording GIF finishes its timed run, and setState also calls it directly
     * when a non-listen button is pressed during recording. In both cases it ends the take only
     * while the page is in RECOEDING, so the engine's onStop still delivers a score.
     */
    AnimationListener animationListener = new AnimationListener() {

        @Override
        public void onAnimationCompleted(int loopNumber) {
            // 录音显示的时候
            if (voiceEvaluate != null && CURRENTAG == RECOEDING) {
                voiceEvaluate.stopIOralEvalSDK();
            }

            if (m28_progress_record != null) {
                m28_progress_record.setVisibility(View.INVISIBLE);
            }

        }
    };
    /**
     * Total number of questions, used only for the page counter.
     */
    int mCount = 0;
    private VoiceEvaluate voiceEvaluate;
    private EvaluateResult parseJsonResult; // 解析SDK返回的json字符串
    /**
     * False only from startEvaluate until the take is closed or abandoned. Engine callbacks and
     * messages check it, so a take ended by listening, resetting or destroying the page is not
     * scored or uploaded.
     */
    private boolean evaluateCancel;
    /**
     * Mode string: "StuDoWork" shows the active record image, "StuDetails" shows the disabled one,
     * and any other value leaves the image unchanged.
     */
    String type;
    /**
     * Stream for the recording file, opened on the first audio chunk and set back to null by
     * closeAudioFileOut so that the next take opens a fresh file.
     */
    FileOutputStream audioFileOut;
    QuestionTypes questionTypes;
    /**
     * Temp directory from the module's storage. Each question records to <QuestionID>.mp3 here,
     * and because the stream is opened without append, a new take overwrites the previous one.
     */
    File AudioRootPath;

    /**
     * The order matters: questionTypes, taken from the trimmed model string, must be set before
     * initView and initData, since both switch on it, and the layout must exist before initData
     * writes into it.
     */
    public Assign53KeKeLianM28Holder(Context context, String type, VoiceEvaluate voiceEvaluate, Question mQuestion, int position, int mCount, Activity _53Activity) {
        super(context, mQuestion, position, _53Activity);
        this._53TaskCommonActivity = (Assign53TaskCommonActivity) _53Activity;
        this.mCount = mCount;
        this.voiceEvaluate = voiceEvaluate;
        this.type = type;
        questionTypes = QuestionTypes.getType(mQuestion.getQuestionModel().trim());
        AudioRootPath = Assign53ModuleService.getInstance().iStorage().getTempDir();
        initView();
        initData();
    }

    private void initView() {
        // The layout is inflated without a parent and handed to the base holder through
        // setContainer; every view lookup below goes through it.
        setContainer(inflater.inflate(R.layout.item_homework_typem28, null, false));
        tv_postion = (TextView) getContainer().findViewById(R.id.postion);
        tv_content = (TextView) getContainer().findViewById(R.id.content);
        title_28 = (TextView) getContainer().findViewById(R.id.title_28);
        iv_sorce = (ImageView) getContainer().findViewById(R.id.iv_sorce);
        iv_listen = (ImageView) getContainer().findViewById(R.id.listen);
        action_defaultpicLayout = (PercentFrameLayout) getContainer().findViewById(R.id.action_defaultpicLayout);
        action_defaultpic = (SimpleDraweeView) getContainer().findViewById(R.id.action_defaultpic);
        initQuestionTypeView();
    }


    private void initData() {
        // Example: mPostion 2 and mCount 10 give "3/10".
        tv_postion.setText((mPostion + 1) + "/" + mCount);

        initQuestionTypeData();
        iv_listen.setOnClickListener(this);
        // A saved student answer marks the question done and restores its recording URL and scores
        // from the stored score string, so the play button and score appear at the first reset.
        // Otherwise an empty bean is prepared; in either case this bean is the one handleMessage
        // later fills and saves.
        if (mQuestion.getStuAnswer() != null) {
            mQuestion.setDone(true);
            mQuestion.setCurrScoreUrl(mQuestion.getStuAnswer().getAnswer());
            mQuestion.setOnceTimeScore(Integer.parseInt(mQuestion.getStuAnswer().getStuScore()));
            mQuestion.setHighScore(Float.parseFloat(mQuestion.getStuAnswer().getStuScore()));
            localHomeworkBean = HomeworkEntity.getHomeBean(mQuestion);
            localHomeworkBean.setQuestionModel(mQuestion.getQuestionModel());
        } else {
            localHomeworkBean = HomeworkEntity.getNullHomeBean(mQuestion);
            localHomeworkBean.setQuestionModel(mQuestion.getQuestionModel());
        }
    }


    private void initQuestionTypeData() {
        switch (questionTypes) {
            case M28:
                if (mQuestion.getStuAnswer() != null) {
                    QuestionUtil.setResult(iv_sorce, mQuestion.getStuAnswer().getStuScore());
                }
                QuestionUtil.getMP3Duration(getContext(), mQuestion);
                QuestionUtil.setContentText(tv_content, mQuestion.getQuestionContent2());
                break;
            case M30:
                // M30 and M31 fix M2Time at "60000", which startEvaluate parses as the total time
                // for the progress GIF; M28 does not set it here.
                mQuestion.setM2Time("60000");
                QuestionUtil.setContentText(tv_content, mQuestion.getQuestionContent2());
                HelperUtil.initSetText(title_28, mQuestion.getQuestionTitle());
                // A failed image load is only logged, so the page still opens without its picture.
                try {
                    ImageLoaderUtils.loadImg(action_defaultpic, mQuestion.getQuestionID(), mQuestion.getImgUrl());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case M31:
                mQuestion.setM2Time("60000");
                QuestionUtil.setContentText(tv_content, mQuestion.getQuestionContent2());
                HelperUtil.initSetText(title_28, mQuestion.getQuestionTitle());


                break;
        }
    }

    /**
     * Only the kinds M28, M30 and M31 change visibility here; any other kind keeps the layout's
     * defaults.
     */
    private void initQuestionTypeView() {
        switch (questionTypes) {
            case M28:
                title_28.setVisibility(View.INVISIBLE);
                iv_listen.setVisibility(View.VISIBLE);
                action_defaultpicLayout.setVisibility(View.GONE);
                break;
            case M30:
                title_28.setVisibility(View.VISIBLE);
                iv_listen.setVisibility(View.INVISIBLE);
                action_defaultpicLayout.setVisibility(View.VISIBLE);
                break;
            case M31:
                title_28.setVisibility(View.VISIBLE);
                iv_listen.setVisibility(View.INVISIBLE);
                action_defaultpicLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Leaving the page resets it, which stops playback, closes any take and re-enables paging.
     */
    @Override
    public void onPageChange() {
        setState(null);
    }

    @Override
    public void onPlayBack(ImageView btn) {
        setState(btn);
    }

    @Override
    public void onRecord(ImageView btn) {
        setState(btn);
    }

    /**
     * 设置按钮点击之后页面的状态
     *
     * @param v
     */
    private void setState(ImageView v) {
        // A null view means "reset". It is used by page changes, playback completion, player
        // errors and finished uploads.
        if (v == null) {
            setInitState();
            return;
        }
        // The action depends on both the state and the button. Example: in PLAYMYVOICE a second
        // press of play stops playback through setInitState, while in TASKSTOP the same press
        // starts it.
        switch (CURRENTAG) {
            case LISTEN:
                if (v == iv_listen) {
                    playContentVioce();
                } else if (v == btn_record_m1) {
                    startEvaluate();
                } else if (v == btn_play_m1) {
                    playMyVoice();
                }
                break;
            case TASKSTOP:
                if (v == btn_record_m1) {
                    startEvaluate();
                } else if (v == btn_play_m1) {
                    playMyVoice();
                } else if (v == iv_listen) {
                    playContentVioce();
                }
                break;
            // During recording, the listen button abandons the take because playContentVioce sets
            // evaluateCancel, while any other button ends the take early so that it is still
            // scored.
            case RECOEDING:
                if (v == iv_listen) {
                    playContentVioce();
                } else {
                    animationListener.onAnimationCompleted(1);
                }
                break;
            case PLAYMYVOICE:
                if (v == btn_play_m1) {
                    setInitState();
                } else if (v == iv_listen) {
                    playContentVioce();
                } else if (v == btn_record_m1) {
                    startEvaluate();
                }
                break;
            // While an upload is pending only listening is allowed; record and play presses are
            // ignored until an upload message resets the page.
            case EVATATE:
                if (v == iv_listen) {
                    playContentVioce();
                    return;
                }
                break;
        }
    }


    /**
     * Plays the student's last uploaded recording from CurrScoreUrl. It needs the network, and it
     * stops the reference audio and its animation first.
     */
    private void playMyVoice() {
        if (!NetWorkHelper.IsHaveInternet(getContext())) {
            ToastUtil.ToastString(getContext(), getContext().getResources().getString(R.string.network_error));
            return;
        }
        // 切换状态
        CURRENTAG = PLAYMYVOICE;
        if (type.equals("StuDoWork")) {
            btn_record_m1.setImageResource(R.drawable.tt_fuction_speak_action_audio_bg);
        } else if (type.equals("StuDetails")) {
            btn_record_m1.setImageResource(R.drawable.m28_record_unable);
        }

        FrameView.stop2();
        MediaPlayerUtil.stop();
        btn_play_m1.setImageResource(R.drawable.record_pause);
        // The listeners set after loading the clip replace any left by an earlier play call, so
        // completion or an error of this clip resets the page.
        QuestionUtil.selectMediaSource(getContext(), mQuestion.getUnitID(), mQuestion.getCurrScoreUrl());
        // 准备完毕立刻播放
        MediaPlayerUtil.getInstance().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer arg0) {
                if (!isStay()) {
                    arg0.start();
                } else {
                    arg0.stop();
                }

            }
        });
        // 播放结束
        MediaPlayerUtil.getInstance().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                MediaPlayerUtil.getInstance().setOnCompletionListener(null);
                setState(null);
            }
        });
        // 链接失败
        MediaPlayerUtil.getInstance().setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                ToastUtil.ToastString(getContext(), "播放错误");
                MediaPlayerUtil.getInstance().setOnErrorListener(null);
                setState(null);
                return false;
            }
        });
    }

    /**
     * Returns the page to TASKSTOP from any state: the take is closed, the record image follows
     * the mode, playback and animations stop, and paging is re-enabled.
     */
    private void setInitState() {
        // The evaluator is stopped and its file closed once per recording; setting evaluateCancel
        // to true keeps later resets from doing it again.
        if (!evaluateCancel) {
            evaluateCancel = true;
            if (CURRENTAG == RECOEDING) {
                voiceEvaluate.stopIOralEvalSDK();
            }
            voiceEvaluate.closeFileOut();
        }
        evaluateCancel = true;
        if (type.equals("StuDoWork")) {
            btn_record_m1.setImageResource(R.drawable.tt_fuction_speak_action_audio_bg);
        } else if (type.equals("StuDetails")) {
            btn_record_m1.setImageResource(R.drawable.m28_record_unable);
        }
        // The play button appears only when a recording URL exists, either from a saved answer or
        // a successful upload. For M28 the score image then shows the last take's score rounded,
        // so 82.6 becomes 83.
        if (StringUtils.isEmpty(mQuestion.getCurrScoreUrl())) {
            btn_play_m1.setVisibility(View.INVISIBLE);
        } else {
            btn_play_m1.setVisibility(View.VISIBLE);
            btn_play_m1.setImageResource(R.drawable.record_play);
            switch (questionTypes) {
                case M28:
                    QuestionUtil.setResult(iv_sorce, String.valueOf(Math.round(mQuestion.getOnceTimeScore())));
                    break;
            }
        }
        MediaPlayerUtil.stop();
        FrameView.stop2();
        m28_progress_record.setVisibility(View.INVISIBLE);
        // startEvaluate disables paging while recording, so this is where swiping is allowed
        // again.
        if (_53TaskCommonActivity.getViewPager() != null) {
            _53TaskCommonActivity.getViewPager().setEnabled(true);
        }
        CURRENTAG = TASKSTOP;
    }

    /**
     * 听原音
     */
    private void playContentVioce() {
        if (type.equals("StuDoWork")) {
            btn_record_m1.setImageResource(R.drawable.tt_fuction_speak_action_audio_bg);
        } else if (type.equals("StuDetails")) {
            btn_record_m1.setImageResource(R.drawable.m28_record_unable);
        }

        btn_play_m1.setImageResource(R.drawable.record_play);
        m28_progress_record.setVisibility(View.INVISIBLE);
        // Listening abandons any running take: the engine's file is closed and evaluateCancel is
        // set, so the later onStop is not scored.
        if (!evaluateCancel) {
            voiceEvaluate.closeFileOut();
        }
        evaluateCancel = true;
        // A second listen press on the loaded clip toggles pause and resume instead of reloading.
        // From any other state, the reference MP3 is loaded again and the listen animation is
        // bound to iv_listen.
        if (CURRENTAG == LISTEN) {
            if (MediaPlayerUtil.getInstance().isPlaying()) {
                MediaPlayerUtil.getInstance().pause();
                FrameView.stop2();
            } else {
                FrameView.getInstance2(iv_listen);
                FrameView.start();
                MediaPlayerUtil.getInstance().start();
            }
        } else {
            CURRENTAG = LISTEN;
            QuestionUtil.selectMediaSource(getContext(), mQuestion.getUnitID(), mQuestion.getMp3Url());

            FrameView.getInstance2(iv_listen);
        }
        // These listeners are set on every call, including the toggle path, replacing those left
        // by playMyVoice.
        MediaPlayerUtil.getInstance().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer arg0) {
                FrameView.start();
                if (!isStay()) {
                    Log.e("QuesType1Holder", "M1加载音频 " + "888888");
                    arg0.start();
                } else {
                    arg0.stop();
                }

            }
        });
        // 播放结束
        MediaPlayerUtil.getInstance().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                MediaPlayerUtil.getInstance().setOnCompletionListener(null);
                setState(null);

            }
        });
        // 链接失败
        MediaPlayerUtil.getInstance().setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                ToastUtil.ToastString(getContext(), "播放错误");
                MediaPlayerUtil.getInstance().setOnErrorListener(null);
                // A load or playback error resets the page.
                setState(null);
                return false;
            }
        });
    }

    /**
     * Hiding the fragment resets the page the same way a page change does.
     */
    @Override
    public void onState(boolean fragmentState) {
        if (!fragmentState)
            setState(null);
    }

    // 销毁
    @Override
    public void onDestrory() {
        // Stops a take that is still in progress and detaches the callback, so no late result
        // reaches this holder.
        if (voiceEvaluate != null) {
            // 仍在评测时停止评测
            if (!evaluateCancel) {
                voiceEvaluate.stopIOralEvalSDK();
            }
            evaluateCancel = true;
            voiceEvaluate.setCallback(null);
        }
    }

    /**
     * Calling this again with other views redirects all later state changes to those views.
     */
    @Override
    public void onControl(ImageView btn_record_m1, ImageView btn_play_m1, GifImageView m28_progress_record) {
        this.btn_record_m1 = btn_record_m1;
        this.btn_play_m1 = btn_play_m1;
        this.m28_progress_record = m28_progress_record;
    }

    /**
     * Starts a scored take. It needs the network, locks paging, hides the score and play button,
     * stops any playback and runs the progress GIF for M2Time; the GIF's end stops the engine.
     */
    private void startEvaluate() {
        if (!NetWorkHelper.IsHaveInternet(getContext())) {
            ToastUtil.ToastString(getContext(), getContext().getResources().getString(R.string.network_error));
            return;
        }
        CURRENTAG = RECOEDING;
        if (_53TaskCommonActivity.getViewPager() != null) {
            _53TaskCommonActivity.getViewPager().setEnabled(false);
        }
        evaluateCancel = false;
        m28_progress_record.setVisibility(View.VISIBLE);
        iv_sorce.setVisibility(View.INVISIBLE);
        btn_record_m1.setImageResource(R.drawable.fuction_speak_action_audio_bg_press);
        btn_play_m1.setVisibility(View.INVISIBLE);
        MediaPlayerUtil.stop();
        FrameView.stop2();
        // With no M2Time set, the GIF gets a total time of 0.
        int totalTime = 0;
        if (!TextUtils.isEmpty(mQuestion.getM2Time())) {
            totalTime = Integer.parseInt(mQuestion.getM2Time());
        }
        QuestionUtil.setM28RecordGif(m28_progress_record, getContext(), totalTime, animationListener);

        // A new callback is attached for each take. onAudioData writes the raw chunks to the temp
        // file, while onStop and onError only post messages for handleMessage.
        voiceEvaluate.setCallback(new EvaluateCallBack(getContext(), new EvaluateCallBack.MyCallBack() {

            @Override
            public void onStop(IOralEvalSDK ioralevalsdk, String result, boolean islocal, String audioFilePath, IOralEvalSDK.EndReason endreason) {
                voiceEvaluate.closeFileOut();
                closeAudioFileOut();
                // An empty result on a take that was not cancelled resets the page through
                // 17895751; a cancelled take only closes the files here.
                if (result == null || evaluateCancel) {
                    myHandler.sendEmptyMessage(17895751);
                } else {
                    // The score is the first line's score truncated to int, so 87.9 becomes 87.
                    // The message carries that score together with the local file path.
                    parseJsonResult = voiceEvaluate.parseJsonResult(result);
                    int totalScore = (int) parseJsonResult.getLines().get(0).getScore();
                    Message message = new Message();
                    message.arg1 = totalScore;
                    message.obj = AudioRootPath.getAbsoluteFile() + File.separator + mQuestion.getQuestionID() + ".mp3";
                    mQuestion.setOnceTimeScore(totalScore);
                    // Only StuDoWork sets a message code. For other modes "what" stays 0 and
                    // handleMessage ignores the message, so nothing is uploaded.
                    if (type.equals("StuDoWork")) {
                        Log.e("test", "评测停止");
                        message.what = 17895749;
                    }
                    myHandler.sendMessage(message);
                }
            }

            @Override
            public void onError(IOralEvalSDK oralEvalSdk, SDKError error, IOralEvalSDK.OfflineSDKError offLineError) {
                Message msg = Message.obtain();
                msg.obj = error;
                msg.what = 17895750;
                myHandler.sendMessage(msg);

            }

            @Override
            public void onAudioData(IOralEvalSDK oralEvalSdk, byte[] audioData, int offset, int len) {
                try {
                    // The stream is created on the first chunk only; an IOException drops that
                    // chunk and recording continues.
                    File file = new File(AudioRootPath, mQuestion.getQuestionID() + ".mp3");
                    if (audioFileOut == null) {
                        audioFileOut = new FileOutputStream(file);
                    }
                    audioFileOut.write(audioData, offset, len);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }));
        // Blank question text is replaced by a placeholder so the engine always gets non-empty
        // text; the reference MP3 URL is passed along with it.
        if (mQuestion.getQuestionContent() == null || "".equals(mQuestion.getQuestionContent().trim())) {
            voiceEvaluate.evaluate("none string to evaluate", mQuestion.getMp3Url());
        } else {
            voiceEvaluate.evaluate(mQuestion.getQuestionContent(), mQuestion.getMp3Url());
        }
    }

    /**
     * Does nothing when no stream is open, so both onStop and the error path can call it.
     */
    private void closeAudioFileOut() {
        if (audioFileOut != null) {
            try {
                audioFileOut.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            audioFileOut = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 上传成功
            case 1048577:
                // On upload success, the file path becomes the play URL, and the bean is saved
                // only if this take ties or beats the best score. Example: with a best of 80, a
                // take of 85 saves 85 with status 1 (rounded score of at least 60). A take of 70
                // keeps 80 in the database but still becomes the play URL.
                mQuestion.setCurrScoreUrl(msg.obj.toString());
                if (mQuestion.getOnceTimeScore() >= mQuestion.getHighScore()) {
                    mQuestion.setHighScore(mQuestion.getOnceTimeScore());
                    int status = Math.round(mQuestion.getOnceTimeScore()) >= 60 ? 1 : 0;
                    // Spent time adds the minutes DateDiff measured since its last start to the
                    // saved total; setStartTime below restarts that count for the next take.
                    localHomeworkBean.setHomeworkBean(mQuestion.getCurrScoreUrl(), Math.round(mQuestion.getOnceTimeScore()), localHomeworkBean.getSpendTime() + DateDiff.getMinutes(), status, "0");
                    DataBaseUtil.insertQuestionBean(getContext(), localHomeworkBean);
                }
                DateDiff.setStartTime();
                setState(null);
                mQuestion.setDone(true);
                break;
            // 上传失败
            case 1048579:
                // A failed upload clears the play URL, so the reset hides the play button, and the
                // failure text is shown.
                mQuestion.setCurrScoreUrl("");
                setState(null);
                ToastUtil.ToastString(getContext(), msg.obj.toString());
                break;
            // 评测完成，上传录音
            case 17895749:
                // A take that was cancelled while its result was on the way is not uploaded.
                if (!evaluateCancel) {
                    uploadAnswer(msg.obj.toString(), msg.arg1);
                }
                break;
            // 评测出错
            case 17895750:
                // On an engine error the page is reset first, then the recording file is closed
                // and VoiceEvaluate reports the SDK error.
                setInitState();
                closeAudioFileOut();
                VoiceEvaluate.onlineSDKError(getContext(), (SDKError) msg.obj);
                break;
            // 评测结果为空
            case 17895751:
                if (!evaluateCancel) {
                    // The flag is set before setInitState so the reset skips stopping the engine
                    // and closing its file, which onStop has already done.
                    evaluateCancel = true;
                    setInitState();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 返回结果
     *
     * @return
     */
    @Override
    public boolean onResult() {
        // Done becomes true from a saved answer at load or from any successful upload, whatever
        // the score.
        return mQuestion.isDone();
    }

    /**
     * 上传答案
     *
     * @param filePath
     * @param grade
     */
    private void uploadAnswer(String filePath, int grade) {
        // Moves to EVATATE so record and play presses are ignored until one of the two upload
        // messages arrives. PutObject uploads the file asynchronously, and the success callback
        // posts the local file path as the new play URL.
        CURRENTAG = EVATATE;
        btn_record_m1.setImageResource(R.drawable.fuction_speak_action_audio_bg_press_evaluation);
        new PutObject(mActivity, filePath, new PutObjectCallback() {

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, String local_filePath) {
                Log.i("=============", "头像文件上传至OSS服务器成功");
                String imagUrl = local_filePath;
                Message msg = new Message();
                msg.what = 1048577;
                msg.obj = imagUrl;
                myHandler2.sendMessage(msg);
            }

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }

            @Override
            public void onFailure(ClientException clientException, ServiceException serviceException, IOException s) {
                Message msg = new Message();
                msg.what = 1048579;
                msg.obj = "上传失败";
                myHandler2.sendMessage(msg);
            }
        }).assyncLocalFile();
    }

    @Override
    public void onClick(View v) {
        // Only the listen button is handled here; record and play presses come in through onRecord
        // and onPlayBack.
        if (v.getId() == R.id.listen) {
            setState(iv_listen);
        }
    }
}
