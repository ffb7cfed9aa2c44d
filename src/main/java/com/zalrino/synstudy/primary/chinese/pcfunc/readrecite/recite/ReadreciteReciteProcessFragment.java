/*
 * Runs one recitation attempt: it records the user against the expected text through EvalControl,
 * shows a timed ring while recording, and then offers playback of the recording. setEvalContent
 * joins activity.reciteSentences into one expected text and sums their timings. initView resets
 * the controls and shows hint text for modes 1 and 2, or an image for any other mode. A tap on the
 * read button starts evaluation and the ring, and either the ring ending or a second tap stops it.
 * A successful result is stored on the shared activity and loaded into a MediaPlayer for playback.
 * Playback progress is polled by an RxJava interval whose subscription is kept in one field and
 * cleared by disposeTimer, which every stop path calls.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.recite;

import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.ReadreciteCircleBarView;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.entity.ReadreciteResourceInfo;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.logic.ReadreciteUtils;
import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncBaseFragment;
import com.cylafen.zalrino.media.MediaPlayer;
import com.cylafen.zalrino.media.eval.EvalControl;
import com.cylafen.zalrino.media.eval.EvalResultCallBack;
import com.cylafen.zalrino.media.evalvoice_xs.bean.EvalvoiceResultShowBean;
import com.cylafen.zalrino.media.evalvoice_xs.bean.EvalvoiceResultShowItem;
import com.cylafen.zalrino.media.support.MediaUtil;
import com.cylafen.kinsun.core.fresco.ExtDraweeView;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ReadreciteReciteProcessFragment extends PcfuncBaseFragment implements View.OnClickListener {
    /**
     * Per-item results from the most recent successful evaluation, replaced on each onSuccess.
     */
    protected ArrayList<EvalvoiceResultShowItem> evalvoiceResultShowItemList;
    /**
     * Sum of every sentence's end time minus start time, in the units returned by
     * ReadreciteUtils.getTimeFromFormat; the recording ring runs for 1.5 times this value.
     */
    protected long duration;
    private ReadreciteReciteActivity activity;
    private ReadreciteCircleBarView cbv_read;
    /**
     * Subscription for the playback position poll; it is null or disposed whenever no poll is
     * running.
     */
    private Disposable disposable;
    private MediaPlayer mediaPlayer;
    private DefaultDialogLoading loading;
    private String evalContent;//跟读内容
    @Onclick
    private ExtDraweeView edv_read, edv_playback;
    @Onclick
    private TextView tv_playback;
    private TextView tv_content;
    private ImageView iv_notips;

    public static ReadreciteReciteProcessFragment newInstance() {
        return new ReadreciteReciteProcessFragment();
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.readrecite_recite_process_fragment;
    }

    @Override
    public void onViewCreated(View view) {
        activity = (ReadreciteReciteActivity) rootActivity;
        showContentView();
        setEvalContent();
        initView();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A refresh rebuilds the text only when evalContent is still empty, so a text that has
        // already been built is kept.
        setEvalContent();
        initView();
    }

    private void setEvalContent() {
        // The text is built once per fragment instance. If reciteSentences is null, evalContent
        // stays empty and duration stays 0, so a later call tries again.
        if (TextUtils.isEmpty(evalContent)) {
            evalContent = "";
            duration = 0;
            if (activity.reciteSentences != null) {
                for (ReadreciteResourceInfo.DataBean.ReadBookChineseListBean.FragmentListBean fragmentSection : activity.reciteSentences) {
                    evalContent += fragmentSection.getContent();
                    // Each sentence adds its own span. For example, sentences timed 0 to 4 and 4
                    // to 10 give a duration of 4 + 6 = 10.
                    duration += ReadreciteUtils.getTimeFromFormat(fragmentSection.getEndTime()) -
                            (ReadreciteUtils.getTimeFromFormat(fragmentSection.getStartTime()));
                }
            }
        }
    }

    private void initView() {
        // Restores the pre-recording state: read button enabled and opaque, and the complete
        // button and both playback views hidden until a new result arrives.
        edv_read.setEnabled(true);
        edv_read.setAlpha(1.0f);
        activity.setCompleteBtnVisiable(View.GONE);
        tv_playback.setVisibility(View.GONE);
        edv_playback.setVisibility(View.GONE);
        // Mode 1 shows the activity's geju text, mode 2 shows its shouzi text, and any other value
        // hides the text and shows the no-tips image instead.
        if (activity.mode == 1) {
            iv_notips.setVisibility(View.GONE);
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(activity.getGejuModeText());
            if (activity.chineseListBean.getTitle().contains("[古诗]")) {
                tv_content.setGravity(Gravity.CENTER_HORIZONTAL);
            } else {
                tv_content.setGravity(Gravity.LEFT);
            }
        } else if (activity.mode == 2) {
            iv_notips.setVisibility(View.GONE);
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(activity.getShouziModeText());
            if (activity.chineseListBean.getTitle().contains("[古诗]")) {
                tv_content.setGravity(Gravity.CENTER_HORIZONTAL);
            } else {
                tv_content.setGravity(Gravity.LEFT);
            }
        } else {
            iv_notips.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.GONE);
        }
        // Applied in every mode, including when tv_content is hidden, so the text can scroll once
        // it is shown.
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        if (v == edv_read) {//开始朗读（跟读）
            if (ReadreciteUtils.isFastClick()) return;
            // The selected state of edv_read is the only record of whether a recording is in
            // progress; resetEvalState clears it.
            if (!edv_read.isSelected()) {//没有在录音
                // Any playback of an earlier recording is paused and its controls hidden, so an
                // old result cannot be played while a new one is being recorded.
                pausePlayer();
                activity.setCompleteBtnVisiable(View.GONE);
                edv_playback.setVisibility(View.GONE);
                edv_read.setSelected(true);
                cbv_read.setVisibility(View.VISIBLE);
                EvalControl.getInstance().setEvalCallBack(new EvalResultCallBack() {
                    @Override
                    public void onError(String s, int i, Object o) {
                        // On an evaluation error the message is shown, the evaluation is cancelled
                        // and the read button returns to idle.
                        ToastUtil.ToastString(rootActivity, s);
                        EvalControl.getInstance().cancel();
                        resetEvalState();
                    }

                    @Override
                    public void onSuccess(int score, double evalScore, String audioPath, Object json, EvalvoiceResultShowBean evalvoiceResultShowBean) {
                        OwnStatistics.moduleFunctionOperation(activity, 3, 2);
                        // The score, audio path and wave time are stored on the shared activity;
                        // evalUrl is read immediately by initPlayer to load the recording.
                        activity.evalScore = evalScore;
                        activity.evalUrl = audioPath;
                        activity.videoTime = evalvoiceResultShowBean.getWavetime();
                        evalvoiceResultShowItemList = evalvoiceResultShowBean.getEvalvoiceResultShowItemList();
                        activity.setCompleteBtnVisiable(View.VISIBLE);
                        // The true argument shows the loading dialog, which onPrepared later
                        // dismisses once the recording is ready.
                        initPlayer(true);
                    }
                });
                EvalControl.getInstance().setMode("cn.pred.score");

                // Evaluation runs against the joined text from setEvalContent, which is empty if
                // reciteSentences was null.
                EvalControl.getInstance().start(evalContent, null);
                // The ring time is duration * 3 / 2 in integer arithmetic. For example, 10000
                // gives 15000 and 7 gives 10.
                cbv_read.setProgressNum(100, duration * 3 / 2);
                edv_read.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_read_record_effect), true);
                cbv_read.setOnAnimationListener(new ReadreciteCircleBarView.OnAnimationListener() {
                    @Override
                    public void onEnd() {
                        EvalControl.getInstance().stop();
                        resetEvalState();
                    }

                    @Override
                    public void howTiChangeProgressColor(Paint paint, float breakTimeWeight, float sweepAngle, float angle) {

                    }
                });
            } else {//正在录音
                // A second tap during recording stops the evaluation early and resets the button.
                EvalControl.getInstance().stop();
                resetEvalState();
            }
        } else if (v == edv_playback || v == tv_playback) {//回放
            if (ReadreciteUtils.isFastClick()) return;
            // Both playback views are kept in the same selected state, so whichever one was tapped
            // shows whether playback is running.
            if (!v.isSelected()) {
                startPlayer();
                edv_playback.setSelected(true);
                tv_playback.setSelected(true);
                // Recording is blocked while playback runs. Pausing, completion or a player error
                // re-enable it.
                edv_read.setEnabled(false);
                edv_read.setAlpha(0.3f);
            } else {//暂停回放
                pausePlayer();
                edv_playback.setSelected(false);
                tv_playback.setSelected(false);
                edv_read.setEnabled(true);
                edv_read.setAlpha(1.0f);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On hide, the poll, the player and any evaluation in progress are all stopped, so the
        // fragment comes back idle; showing it again does nothing here.
        if (hidden) {
            disposeTimer();
            stopPlayer();
            EvalControl.getInstance().cancel();
            resetEvalState();
        }
    }

    @Override
    public void onDestroy() {
        disposeTimer();
        // The player is released and cleared so it holds no audio resources after the fragment is
        // gone.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Shared by every path that ends a recording (error, ring end, second tap and hide): it
     * restores the idle icon and cancels and hides the ring.
     */
    private void resetEvalState() {
        edv_read.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_read_record_icon));
        cbv_read.cancelAnima();
        cbv_read.setVisibility(View.GONE);
        edv_read.setSelected(false);
    }

    private void initPlayer(boolean isShowLoading) {
        if (isShowLoading) loadingDialog();
        // Any earlier player is released before a new one is created for activity.evalUrl, so at
        // most one player is held at a time.
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = MediaUtil.create(rootActivity, true, Uri.parse(activity.evalUrl));
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                loading.dismissDialog();
                // The label first shows the full length of the recording, and the playback
                // controls appear only after preparation succeeds.
                long duration = mp.getDuration();
                tv_playback.setText(ReadreciteUtils.getFormatTime(duration));
                edv_playback.setVisibility(View.VISIBLE);
                tv_playback.setVisibility(View.VISIBLE);
                edv_playback.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_read_playback_normal));
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int i, int i1) {
                // On a player error the loading dialog is closed and recording is enabled again;
                // the playback controls stay as they were.
                mp.stop();
                loading.dismissDialog();
                edv_read.setEnabled(true);
                edv_read.setAlpha(1.0f);
                return false;
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the poll stops, the player is rewound to 0 so the next start plays
                // from the beginning, and every control returns to idle.
                disposeTimer();
                mp.pause();
                mp.seekTo(0);
                long duration = mp.getDuration();
                tv_playback.setText(ReadreciteUtils.getFormatTime(duration));
                edv_playback.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_read_playback_normal));
                tv_playback.setSelected(false);
                edv_playback.setSelected(false);
                edv_read.setEnabled(true);
                edv_read.setAlpha(1.0f);
            }
        });
    }

    private void startPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            tv_playback.setVisibility(View.VISIBLE);
            edv_playback.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_read_playback_effect), true);
            // Starts polling the position; this is the only place refreshProgress is called.
            refreshProgress();
        }
    }

    private void pausePlayer() {
        // Does nothing unless the player exists and is actually playing, so it is safe to call
        // before any recording has been made.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            disposeTimer();
            tv_playback.setVisibility(View.VISIBLE);
            edv_playback.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_read_playback_normal));
        }
    }

    protected void stopPlayer() {
        if (mediaPlayer != null) {
            // The completion listener is detached before stopping, so its rewind-and-reset
            // handling does not run for this stop.
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.stop();
        }
    }

    @Override
    public String getModuleName() {
        return "readrecite";
    }

    protected void loadingDialog() {
        // A single dialog instance is created on first use and then reused.
        if (loading == null) {
            loading = new DefaultDialogLoading();
        }
        loading.showDialog(rootActivity, "加载中...");
    }

    protected void refreshProgress() {
        // Every 5 ms the poll shows the current position on the main thread. Once the position
        // reaches the duration it shows the full length, resets both playback views and disposes
        // itself; an error also disposes it.
        disposable = Observable.interval(5, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//在主线程中更新UI
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        Log.d("accept", "accept");
                        long currentPosition = mediaPlayer.getCurrentPosition();
                        long duration = mediaPlayer.getDuration();
                        if (currentPosition < duration) {
                            tv_playback.setText(ReadreciteUtils.getFormatTime(currentPosition));
                        } else {
                            tv_playback.setText(ReadreciteUtils.getFormatTime(duration));
                            edv_playback.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_read_playback_normal));
                            tv_playback.setSelected(false);
                            edv_playback.setSelected(false);
                            disposeTimer();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        disposeTimer();
                    }
                });
    }

    protected void disposeTimer() {
        // The field is set to null after disposing, so the next refreshProgress starts with a
        // fresh subscription.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

}
