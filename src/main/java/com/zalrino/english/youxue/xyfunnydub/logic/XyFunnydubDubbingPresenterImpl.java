/*
 * Drives one dubbing session's recording and composing steps for the dubbing screen. Recording
 * starts speech evaluation for a single dialogue line and runs two timers: one stops evaluation
 * when the line's duration ends, the other reports elapsed time every 10 ms. The evaluation
 * callback stores the score and word results on the line and tells the view to stop. Composing
 * decrypts the video and background audio, averages the line scores, mixes every recording into
 * the video and removes the decrypted copies afterwards. The timers are kept in fields so that a
 * new recording cancels the previous one's timers first.
 */
package com.zalrino.english.youxue.xyfunnydub.logic;

import android.content.Context;
import android.os.Message;

import com.ixdador.libffmpeg.callback.ComposeCallback;
import com.ixdador.libffmpeg.entity.ComposeAudioInfo;
import com.ixdador.libffmpeg.function.ComposeAudios;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubVideoDialogInfo;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubVideoInfo;
import com.zalrino.english.youxue.xyfunnydub.ui.process.XyFunnydubDubbingFragment;
import com.zalrino.english.youxue.xyfunnydub.ui.process.XyFunnydubDubbingView;
import com.cylafen.zalrino.media.eval.EvalControl;
import com.cylafen.zalrino.media.eval.EvalResultCallBack;
import com.cylafen.zalrino.media.evalvoice_xs.bean.EvalvoiceResultShowBean;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class XyFunnydubDubbingPresenterImpl implements XyFunnydubDubbingPresenter {

    private XyFunnydubDubbingView xyFunnydubDubbingView;

    private Context context;

    private Timer recordTimer;
    private TimerTask recordTimerTask;
    private Timer progressTimer;
    private TimerTask progressTimerTask;
    /**
     * Only reset to zero in createProgressTask; elapsed time is tracked inside the timer task.
     */
    private int progressTime = 0;

    /**
     * One loading dialog is shared by every compose call and dismissed in both the success and
     * failure callbacks.
     */
    private DefaultDialogLoading loading = new DefaultDialogLoading();

    public XyFunnydubDubbingPresenterImpl(XyFunnydubDubbingView
                                                  xyFunnydubDubbingView) {
        this.xyFunnydubDubbingView = xyFunnydubDubbingView;
        // The view must be a XyFunnydubDubbingFragment or this cast throws ClassCastException.
        this.context = ((XyFunnydubDubbingFragment) this.xyFunnydubDubbingView).getContext();
        // The stored module id must be a numeric string or parseInt throws NumberFormatException;
        // its value selects the evaluation type.
        String modeName = (String) XyFunnydubModuleService.getInstance().iStorage().getGlobalParam("xyfunnydubModuleId");
        EvalControl.getInstance().setType(Integer.parseInt(modeName), context);
    }

    @Override
    public void startRecord(XyFunnydubVideoDialogInfo data, String path) {
        final XyFunnydubVideoDialogInfo data1 = data;
        // The path is stored on the line before evaluation starts, so startCompose can later read
        // each line's recording.
        data1.setLocalRecordPath(path);
        // The callback is replaced on each call, so only the most recently started line receives
        // results.
        EvalControl.getInstance().setEvalCallBack(new EvalResultCallBack() {
            @Override
            public void onSuccess(int pos, double score, String signalStr, Object
                    requestPamars, EvalvoiceResultShowBean callbackText) {
                // Scores below 0.1 are raised to 0.1, so 0.0 or a negative score is stored as 0.1.
                if (score < 0.1) {
                    score = 0.1;
                }
                data1.setScore(score);
                data1.setWords(callbackText.getEvalvoiceResultShowItemList());
                xyFunnydubDubbingView.stopRecord();
            }

            @Override
            public void onError(String signalStr, int pos, Object requestPamars) {
                xyFunnydubDubbingView.recordError();
            }
        });
        // The start/end difference is scaled by 1000 and truncated to whole milliseconds for the
        // timers, e.g. start 1.2 and end 3.7 give 2500.
        int data1Time = (int) ((data1.getEndTime() - data1.getStartTime()) * 1000);
        // 执行评测
        EvalControl.getInstance().start(data1.getDialogueText(), path);
        // Both timers get the same duration, so the progress reports end at about the moment
        // evaluation is stopped.
        createRecordTask(data1Time);
        createProgressTask(data1Time);
    }

    /**
     * 创建录音定时器
     */
    private void createRecordTask(int time) {
        // Cancelling the old timer and task first keeps a late stop from a previous line from
        // ending the new recording early.
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
        if (recordTimerTask != null) {
            recordTimerTask.cancel();
            recordTimerTask = null;
        }
        final Timer timer = new Timer();
        // The task stops evaluation once and then cancels its own timer, which ends that timer's
        // background thread.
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

    /**
     * 创建录音进度条定时器
     */
    private void createProgressTask(int time) {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }

        if (progressTimerTask != null) {
            progressTimerTask.cancel();
            progressTimerTask = null;
        }

        progressTime = 0;

        final Timer timer = new Timer();
        // elapsed counts 10 per tick; with time 3000 the view receives 10, 20 … 2990 and the 300th
        // tick cancels the task and its timer.
        progressTimerTask = new TimerTask() {
            private int elapsed = 0;

            @Override
            public void run() {
                elapsed += 10;
                if (elapsed < time) {
                    // Called on the Timer's background thread, not the main thread.
                    xyFunnydubDubbingView.recording(elapsed);
                } else {
                    timer.cancel();
                    cancel();
                }
            }
        };

        progressTimer = timer;
        // No initial delay, then a tick every 10 ms.
        progressTimer.schedule(progressTimerTask, 0, 10);
    }

    @Override
    public void startCompose(final XyFunnydubVideoInfo data, String resPath) {
        loading.showDialog(context, "正在合成，请稍候");
        // resPath must end with a separator, e.g. "/res/" plus number "12" and file "v.mp4" gives
        // "/res/12/v.mp4".
        final String videoPath = resPath + data.getVideoNumber() + File.separator + data.getCompleteVideo();
        final String musicPath = resPath + data.getVideoNumber() + File.separator + data.getBackgroundAudio();

        String key = XyFunnydubModuleService.getInstance().iDigitalBooks().getDigitalBookSecretKey();
        // The module id string here matches the name the module service registers with.
        final String dvideoPath = XyFunnydubAppCipher.getDecryptedPath(context, "xyfunnydub", videoPath, key);
        final String dmusicPath = XyFunnydubAppCipher.getDecryptedPath(context, "xyfunnydub", musicPath, key);

        List<ComposeAudioInfo> infos = new ArrayList<>();

        // The total of all line scores is divided by the child count, e.g. scores 0.8, 0.6 and 1.0
        // give 0.8 for the whole video.
        double allScore = 0;
        for (XyFunnydubVideoDialogInfo info : data.getChildren()) {
            allScore += info.getScore();
            // Each line's recorded file is paired with that line's start time.
            infos.add(new ComposeAudioInfo(info.getLocalRecordPath(), info.getStartTime()));
        }
        data.setScore(allScore / data.getChildren().size());
        new ComposeAudios(context, dmusicPath, dvideoPath, infos, false).setCallback(new ComposeCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String path) {
                data.setComposeVideo(path);//合成配音后的视频路径
                // The compose time is kept to minute precision in the device's default locale.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String composeTime = format.format(new Date());
                data.setComposeTime(composeTime);
                // Both decrypted copies are removed only after composing has finished with them.
                deleteDecrypted(dvideoPath, videoPath);
                deleteDecrypted(dmusicPath, musicPath);
                loading.dismissDialog();
                xyFunnydubDubbingView.switchToDubResult(path);
            }

            @Override
            public void onFailed(Message msg) {
                // The screen stays open and still plays the decrypted video, so only the music
                // copy is removed here.
                deleteDecrypted(dmusicPath, musicPath);
                // The dialog is closed before the toast, and the error code and object from the
                // message are logged.
                loading.dismissDialog();
                ToastUtil.ToastString(context, "合成失败,请重试");
                OwnStatistics.addLog(context, 2, "合成失败[错误码" + msg.what + "，" +
                        msg.obj + "]");
            }

            @Override
            public void onProgress(int per) {

            }
        }).start();
    }

    /**
     * Nothing is deleted when the cipher returned the source path itself, so an original resource
     * file is never removed; a null path is skipped.
     */
    private static void deleteDecrypted(String decryptedPath, String sourcePath) {
        if (decryptedPath != null && !decryptedPath.equals(sourcePath)) {
            new File(decryptedPath).delete();
        }
    }
}
