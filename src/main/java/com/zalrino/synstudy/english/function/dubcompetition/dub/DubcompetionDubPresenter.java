/*
 * Runs one dubbing session: it records and scores the user's voice for each dialogue line through
 * the shared EvalControl evaluator, then merges all recordings with the video and background
 * audio. startRecord sets a result callback, starts evaluation and arms two timers. One timer
 * stops evaluation once the line's time is up; the other reports elapsed milliseconds to the
 * fragment every 10 ms. Scores and recording paths are written into the data beans, and
 * startCompose later reads them to average the scores and place each clip at its start time.
 * cancelEvaluate tears down both timers and the evaluation.
 */
package com.zalrino.synstudy.english.function.dubcompetition.dub;

import android.content.Context;
import android.os.Message;

import com.ixdador.libffmpeg.callback.ComposeCallback;
import com.ixdador.libffmpeg.entity.ComposeAudioInfo;
import com.ixdador.libffmpeg.function.ComposeAudios;
import com.zalrino.synstudy.english.function.dubcompetition.entity.DubcompetitionResourceInfo;
import com.zalrino.synstudy.english.function.dubcompetition.logic.DubcompetitionModuleService;
import com.cylafen.zalrino.media.eval.EvalControl;
import com.cylafen.zalrino.media.eval.EvalResultCallBack;
import com.cylafen.zalrino.media.evalvoice_xs.bean.EvalvoiceResultShowBean;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DubcompetionDubPresenter {

    private Context context;
    private DubcompetitionDubFragment fragment;
    /**
     * Ends evaluation once the line's time is up; both timer and task are replaced on each
     * recording and cleared by stopRecordTimer.
     */
    private Timer recordTimer;
    private TimerTask recordTimerTask;
    private Timer progressTimer;
    private TimerTask progressTimerTask;
    /**
     * Elapsed milliseconds of the current line, advanced in steps of 10 by the progress task and
     * reset to 0 for each new recording.
     */
    private int progressTime = 0;
    private DefaultDialogLoading loading = new DefaultDialogLoading();

    public DubcompetionDubPresenter(DubcompetitionDubFragment fragment) {
        this.fragment = fragment;
        this.context = fragment.getContext();
    }

    /**
     * 录制
     */
    public void startRecord(final DubcompetitionResourceInfo.UserVideosBean.ChildrenBean data, String path) {
        // The path is stored on the bean before evaluation starts, so startCompose can later find
        // this line's audio file.
        data.setLocalRecordPath(path);
        // The callback is set on the shared instance before start is called, and it writes its
        // results into this call's data bean.
        EvalControl.getInstance().setEvalCallBack(new EvalResultCallBack() {
            @Override
            public void onSuccess(int audioLevel, double accurcy, String impressionStr, Object info, EvalvoiceResultShowBean evalvoiceResultShowBean) {
                // Scores below 0.1 are raised to 0.1, so a score stored here is at least 0.1.
                if (accurcy < 0.1) {
                    accurcy = 0.1;
                }
                if (accurcy < 0.1) {
                    accurcy = 0.1;
                }

                data.setScore(accurcy);
                data.setWords(evalvoiceResultShowBean.getEvalvoiceResultShowItemList());
                fragment.stopRecord();
            }

            @Override
            public void onError(String errorMsg, int code, Object info) {
                fragment.recordError();
            }
        });
        // Line length in milliseconds from the bean's times in seconds, truncated to int: start
        // 1.2 and end 3.7 give 2500.
        int duration = (int) ((data.getEndTime() - data.getStartTime()) * 1000);
        EvalControl.getInstance().start(data.getDialogueText(), path);
        // Both timers get the same duration, so the progress display and the automatic stop end
        // together.
        createRecordTask(duration);
        createProgressTask(duration);
    }


    /**
     * 到时停止评测
     *
     * @param duration 录制时长（毫秒）
     */
    private void createRecordTask(int duration) {
        // The previous timer is cancelled first, so only one stop is pending and a stop left over
        // from an earlier line cannot cut this one short.
        stopRecordTimer();
        recordTimerTask = new TimerTask() {
            @Override
            public void run() {
                EvalControl.getInstance().stop();
            }
        };
        recordTimer = new Timer();
        // One-shot: it fires once after duration ms, on the Timer's own background thread.
        recordTimer.schedule(recordTimerTask, duration);

    }

    private void createProgressTask(final int period) {
        stopProgressTimer();
        progressTime = 0;
        final Timer timer = new Timer();
        progressTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Each tick adds 10 ms. With period 2500 the fragment sees 10, 20, ... 2490, and
                // the tick that reaches 2500 cancels both the timer and the task instead of
                // reporting.
                progressTime = progressTime + 10;
                if (progressTime < period) {
                    if (fragment != null)
                        fragment.recording(progressTime);
                } else {


                    timer.cancel();
                    cancel();

                }
            }
        };
        progressTimer = timer;
        // No initial delay, repeating every 10 ms to match the step added on each tick.
        progressTimer.schedule(progressTimerTask, 0, 10);

    }

    private void stopRecordTimer() {
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
        if (recordTimerTask != null) {
            recordTimerTask.cancel();
            recordTimerTask = null;
        }
    }

    private void stopProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (progressTimerTask != null) {
            progressTimerTask.cancel();
            progressTimerTask = null;
        }
    }


    public void cancelEvaluate() {
        // The timers are cancelled before the evaluation, so no scheduled stop fires after the
        // cancel.
        stopRecordTimer();
        stopProgressTimer();
        EvalControl.getInstance().cancel();
    }


    /**
     * 开始合成
     */
    public void startCompose(final DubcompetitionResourceInfo.UserVideosBean data) {

        // The same dialog is dismissed in both onSuccess and onFailed, so it closes whatever the
        // outcome.
        loading.showDialog(context, "正在合成，请稍候");

        String videoPath = DubcompetitionModuleService.getInstance().iResource().getResourceUri(data.getCompleteVideo()).getPath();
        String audioPath = DubcompetitionModuleService.getInstance().iResource().getResourceUri(data.getBackgroundAudio()).getPath();

        List<ComposeAudioInfo> list = new ArrayList<>();
        double score = 0.0;
        // Each child adds its score to the sum and its recorded file, placed at its start time, to
        // the mix list.
        for (DubcompetitionResourceInfo.UserVideosBean.ChildrenBean child : data.getChildren()) {
            score += child.getScore();
            list.add(new ComposeAudioInfo(child.getLocalRecordPath(), child.getStartTime()));
        }
        // The average is stored as a string. With an empty child list, 0.0/0 gives NaN, which is
        // stored as "NaN".
        data.setScore((score / data.getChildren().size()) + "");
        // Nothing runs until start(); results come back only through this callback.
        new ComposeAudios(context, audioPath, videoPath, list, false).setCallback(new ComposeCallback() {
            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String s) {
                data.setComposeVideo(s);
                // The time uses the device's default time zone and is kept to the minute.
                SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String date = time.format(new Date());
                data.setComposeTime(date);

                loading.dismissDialog();
                fragment.switchToDubResult(s);


            }

            @Override
            public void onFailed(Message message) {
                loading.dismissDialog();
                ToastUtil.ToastString(context, "合成失败,请重试");
                // The message's what code and obj are logged to statistics along with the failure
                // text.
                OwnStatistics.addLog(context, 2, "合成失败[错误码" + message.what + "，" + message.obj + "]");
            }
        }).start();


    }


}
