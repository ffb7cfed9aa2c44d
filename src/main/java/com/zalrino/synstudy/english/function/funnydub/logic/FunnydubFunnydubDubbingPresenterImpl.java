/*
 * Drives dubbing for the view. startRecord installs a scoring callback on the shared EvalControl
 * and starts evaluating into a file. It then starts two timers: one stops evaluation once the
 * line's duration has passed, and the other reports elapsed milliseconds to the view every 10 ms.
 * cancelEvaluate stops both timers and cancels evaluation. startCompose averages the dialogue
 * scores into the video, then hands the recordings, with their start times, to ComposeAudios along
 * with the background audio and full video. It sends the result to the view.
 */
package com.zalrino.synstudy.english.function.funnydub.logic;

import android.content.Context;
import android.os.Message;

import com.ixdador.libffmpeg.callback.ComposeCallback;
import com.ixdador.libffmpeg.entity.ComposeAudioInfo;
import com.ixdador.libffmpeg.function.ComposeAudios;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubVideoDialogInfo;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubVideoInfo;
import com.zalrino.synstudy.english.function.funnydub.ui.process.FunnydubDubbingView;
import com.zalrino.synstudy.english.function.funnydub.ui.process.FunnydubFunnydubDubbingFragment;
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

public class FunnydubFunnydubDubbingPresenterImpl implements FunnydubDubbingPresenter {

    private FunnydubDubbingView funnydubDubbingView;
    /**
     * Each pair is replaced on every startRecord. The stop methods cancel the previous pair first,
     * so at most one recording and one progress timer run at a time.
     */
    private TimerTask recordTimerTask,progressTimerTask;
    private Timer recordTimer,progressTimer;
    private int progressTime = 0;
    private DefaultDialogLoading loading = new DefaultDialogLoading();
    private Context context;
    public FunnydubFunnydubDubbingPresenterImpl(FunnydubDubbingView funnydubDubbingView) {
        this.funnydubDubbingView = funnydubDubbingView;
        // The view must actually be a FunnydubFunnydubDubbingFragment or this cast fails. The
        // context is captured once, so the fragment should be attached when the presenter is
        // built, because getContext returns null before that.
        context = ((FunnydubFunnydubDubbingFragment)funnydubDubbingView).getContext();
    }

    @Override
    public void startRecord(FunnydubVideoDialogInfo data, String filePath) {
        data.setLocalRecordPath(filePath);
        // EvalControl is a shared instance and this replaces its callback, so results are applied
        // only to the dialogue passed in the latest call.
        EvalControl.getInstance().setEvalCallBack(new EvalResultCallBack() {
            @Override
            public void onError(String s, int i, Object o) {
                funnydubDubbingView.recordError();
            }

            @Override
            public void onSuccess(int i, double v, String s, Object o, EvalvoiceResultShowBean evalvoiceResultShowBean) {
                // Raising a zero score to 0.1 marks the line as done, since getFirstUnDoChiidren
                // treats any score at or below zero as not yet recorded. For example, 0.0 becomes
                // 0.1.
                if (v<0.1)
                    v = 0.1;
                data.setScore(v);
                data.setWords(evalvoiceResultShowBean.getEvalvoiceResultShowItemList());
                funnydubDubbingView.stopRecord();
            }
        });
        // The line's length in milliseconds, with start and end scaled by 1000 and truncated. For
        // example, 2.5 to 5.0 gives 2500.
        int time = (int) ((data.getEndTime()-data.getStartTime())*1000);
        EvalControl.getInstance().start(data.getDialogueText(),filePath);
        createRecordTask( time );
        createProgressTask(time);
    }

    /**
     * Schedules a single stop of evaluation after time milliseconds. The timer is captured in a
     * final local, so the task still cancels its own timer thread after the field is replaced.
     */
    private void createRecordTask(int time) {
        stopRecordTimer();
        final Timer timer = new Timer();
        recordTimerTask = new TimerTask() {
            @Override
            public void run() {
                EvalControl.getInstance().stop();
                timer.cancel();
            }
        };
        recordTimer = timer;
        recordTimer.schedule(recordTimerTask, time);
    }

    private void createProgressTask(int time) {
        stopProgressTimer();
        progressTime = 0;
        final Timer timer = new Timer();
        progressTimerTask = new TimerTask() {
            // Counts up by 10 each tick to match the 10 ms period. For time 2500, it reports 10,
            // 20 … 2490 and then stops at 2500.
            private int elapsed = 0;

            @Override
            public void run() {
                elapsed = elapsed+10;
                if (elapsed < time){
                    // Runs on the Timer's background thread, not the main thread.
                    if (funnydubDubbingView != null)
                        funnydubDubbingView.recording(elapsed);
                }else{
                    timer.cancel();
                    cancel();
                }
            }
        };
        progressTimer = timer;
        // The first tick runs with no delay, then one runs every 10 ms.
        progressTimer.schedule(progressTimerTask, 0, 10);
    }

    /**
     * Safe to call repeatedly: it cancels both the timer and the task and clears the fields.
     */
    private void stopRecordTimer() {
        if (recordTimer != null){
            recordTimer.cancel();
            recordTimer = null;
        }
        if (recordTimerTask != null){
            recordTimerTask.cancel();
            recordTimerTask = null;
        }
    }

    private void stopProgressTimer() {
        if (progressTimer != null){
            progressTimer.cancel();
            progressTimer = null;
        }
        if (progressTimerTask != null){
            progressTimerTask.cancel();
            progressTimerTask = null;
        }
    }

    @Override
    public void cancelEvaluate() {
        stopRecordTimer();
        stopProgressTimer();
        EvalControl.getInstance().cancel();
    }

    @Override
    public void startCompose(FunnydubVideoInfo data, String outPath) {
        // The dialog is dismissed in both onSuccess and onFailed.
        loading.showDialog(context,"正在合成，请稍候");
        String movePath = FunnydubModuleService.getInstance().iResource().getResourceUri(data.getCompleteVideo()).getPath();
        String audioPath = FunnydubModuleService.getInstance().iResource().getResourceUri(data.getBackgroundAudio()).getPath();
        List<ComposeAudioInfo> audios = new ArrayList<>();
        double score = 0;
        // Expects at least one dialogue, each with the local recording path set by startRecord.
        // Each recording is placed at its dialogue's start time.
        for (FunnydubVideoDialogInfo dialogInfo : data.getChildren()) {
            score = score+dialogInfo.getScore();
            audios.add(new ComposeAudioInfo(dialogInfo.getLocalRecordPath(),dialogInfo.getStartTime()));
        }
        // Stores the average score as text. For scores 80, 90 and 70, this gives 240 / 3 = "80.0".
        data.setScore(score/data.getChildren().size()+"");
        new ComposeAudios(context,audioPath,movePath,audios,false).setCallback(new ComposeCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String s) {
                data.setComposeVideo(s);
                // Records when composing finished, in local time to the minute, in yyyy-MM-dd
                // HH:mm form.
                String date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
                data.setComposeTime(date);
                loading.dismissDialog();
                funnydubDubbingView.switchToDubResult(s);
            }

            @Override
            public void onFailed(Message msg) {
                loading.dismissDialog();
                ToastUtil.ToastString(context,"合成失败,请重试");
                // Logs the failure's what code and obj so it can be traced after the toast is
                // gone.
                OwnStatistics.addLog(context, 2,"合成失败[错误码"+msg.what+"，"+msg.obj+"]");
            }

            @Override
            public void onProgress(int i) {

            }
        }).start();
    }
}
