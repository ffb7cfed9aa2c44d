/*
 * Shows the lesson's page images, records the user reading the lesson text aloud, sends the
 * recording to a Chinese speech evaluation, and lets the user replay the recording returned by the
 * evaluation. The read button's selected state marks a recording in progress, and the playback
 * views' selected state marks playback in progress; onClick toggles between the two states of
 * each. A successful evaluation stores its results in the fields and builds a new player for the
 * returned URL. While playback runs, a 5 ms Rx timer updates the time label. Hiding the fragment
 * cancels recording, playback and the timer, and destroying it releases the player.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.read;

import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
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
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ReadreciteReadProcessFragment extends PcfuncBaseFragment implements View.OnClickListener {


    /**
     * onClick tells these views apart by comparing the clicked view with each field, so the same
     * listener serves every clickable view.
     */
    @Onclick
    private TextView tv_playback;
    @Onclick
    private ExtDraweeView edv_playback, edv_read;
    private RecyclerView rv_content;
    private ReadreciteReadImgAdapter adapter;
    private ReadreciteCircleBarView cbv_read;
    private TextView tv_read_times;
    // 录音数据
    protected double evalScore;
    protected String evalUrl;
    /**
     * Taken from the evaluation model's wave time; nothing else in this fragment reads it.
     */
    protected int VideoTime;
    protected ArrayList<EvalvoiceResultShowItem> evalvoiceResultShowItemList;
    // 播放器
    private MediaPlayer mediaPlayer;
    /**
     * Handle of the playback progress timer; disposeTimer sets it back to null.
     */
    private Disposable disposable;
    /**
     * Created on first use by loadingDialog; initPlayer is only called with true here, so the
     * dialog exists before the prepared and error listeners dismiss it.
     */
    private DefaultDialogLoading loading;
    private ReadreciteReadActivity activity;
    /**
     * The text sent for evaluation, rebuilt by setEvalContent; it stays empty when the lesson has
     * no fragment list.
     */
    private String evalContent;

    public static ReadreciteReadProcessFragment newInstance() {
        ReadreciteReadProcessFragment fragment = new ReadreciteReadProcessFragment();
        return fragment;
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.readrecite_read_process_fragment;
    }

    @Override
    public void onViewCreated(View view) {
        showContentView();
        // The fragment must be hosted by ReadreciteReadActivity, and activity must be set before
        // the next two calls because both read it.
        activity = (ReadreciteReadActivity) rootActivity;
        showLessonImgList();
        setEvalContent();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A refresh reruns the same setup, so the images, counter and evaluation text follow the
        // activity's current lesson.
        showLessonImgList();
        setEvalContent();
    }

    private void setEvalContent() {
        // Reset first so a refresh does not append to the previous lesson's text; fragments are
        // joined in list order with no separator, e.g. "AB" and "CD" give "ABCD".
        evalContent = "";
        if (activity.chineseListBean != null && activity.chineseListBean.getFragmentList() != null) {
            List<ReadreciteResourceInfo.DataBean.ReadBookChineseListBean.FragmentListBean> fragmentListBeans =
                    activity.chineseListBean.getFragmentList();
            for (ReadreciteResourceInfo.DataBean.ReadBookChineseListBean.FragmentListBean fragment : fragmentListBeans) {
                evalContent += fragment.getContent();
            }
        }
    }

    protected void showLessonImgList() {
        //先设置可用
        edv_read.setEnabled(true);
        edv_read.setAlpha(1f);
        tv_read_times.setVisibility(View.INVISIBLE);
        if (activity.chineseListBean != null) {
            // The stored play count plus one gives the current round, e.g. readTimes 3 and
            // playTimes 0 show round 1 of 3.
            tv_read_times.setText("朗读" + activity.chineseListBean.getReadTimes() + "遍，当前第" + (activity.chineseListBean.getPlayTimes() + 1) + "遍");
            tv_read_times.setVisibility(View.VISIBLE);
        }
        // Each call posts its own hide task, so an older task can still hide a counter that was
        // shown again less than 2 seconds later.
        tv_read_times.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_read_times.setVisibility(View.INVISIBLE);
            }
        }, 2000);
        activity.setCompleteBtnVisiable(View.GONE);
        tv_playback.setVisibility(View.GONE);
        edv_playback.setVisibility(View.GONE);
        // The adapter and layout manager are created only once; later calls just swap the image
        // list.
        if (adapter == null) {
            adapter = new ReadreciteReadImgAdapter(activity.getOriginalImgs());
            rv_content.setAdapter(adapter);
            rv_content.setLayoutManager(new LinearLayoutManager(rootActivity));
        } else {
            adapter.setDatas(activity.getOriginalImgs());
        }
    }

    @Override
    public void onClick(final View v) {
        if (v == edv_read) {
            // Rapid taps are ignored, so one tap cannot both start and stop a recording.
            if (ReadreciteUtils.isFastClick()) {
                return;
            }
            // Not selected means idle, so this tap starts a recording.
            if (!v.isSelected()) {
                //开始录制
                pausePlayer();
                activity.setCompleteBtnVisiable(View.GONE);
                edv_playback.setVisibility(View.GONE);
                edv_read.setSelected(true);
                cbv_read.setVisibility(View.VISIBLE);
                // EvalControl is a shared instance, so the callback is set again on every start to
                // point at this fragment.
                EvalControl.getInstance().setEvalCallBack(new EvalResultCallBack() {
                    @Override
                    public void onError(String errorMsg, int errorCode, Object obj) {
                        ToastUtil.ToastString(rootActivity, errorMsg);
                        EvalControl.getInstance().cancel();
                        resetEvalState();
                    }

                    @Override
                    public void onSuccess(int score, double rightScore, String remoteurl, Object object, EvalvoiceResultShowBean model) {
                        OwnStatistics.moduleFunctionOperation(activity, 2, 2);
                        // Stores rightScore, not the integer score; the complete button appears
                        // only after a success, and the player loads the new recording behind a
                        // loading dialog.
                        evalScore = rightScore;
                        evalUrl = remoteurl;
                        VideoTime = model.getWavetime();
                        evalvoiceResultShowItemList = model.getEvalvoiceResultShowItemList();
                        activity.setCompleteBtnVisiable(View.VISIBLE);
                        initPlayer(true);
                    }

                });
                EvalControl.getInstance().setMode("cn.pred.score");//实际评测类型为中文
                EvalControl.getInstance().start(evalContent, null);//调用中文评测
                // The ring fills to 100 over one and a half times the activity's duration, e.g. a
                // duration of 10 gives 15; multiplying before dividing keeps integer rounding
                // small.
                cbv_read.setProgressNum(100, activity.duration * 3L / 2L);
                edv_read.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_read_record_effect), true);
                // When the ring finishes, the recording ends just as it would on a second tap.
                cbv_read.setOnAnimationListener(new ReadreciteCircleBarView.OnAnimationListener() {
                    @Override
                    public void onEnd() {
                        EvalControl.getInstance().stop();
                        resetEvalState();
                    }

                    @Override
                    public void howTiChangeProgressColor(Paint paint, float cx, float cy, float radius) {

                    }
                });
            } else {
                //结束录制
                EvalControl.getInstance().stop();
                resetEvalState();
            }
        } else if (v == edv_playback || v == tv_playback) {
            if (ReadreciteUtils.isFastClick()) {
                return;
            }
            if (!v.isSelected()) {
                //播放录音
                startPlayer();
                edv_playback.setSelected(true);
                tv_playback.setSelected(true);
                //当前播放录音时录音不可用
                edv_read.setEnabled(false);
                edv_read.setAlpha(0.3f);

            } else {
                //暂停播放
                pausePlayer();
                edv_playback.setSelected(false);
                tv_playback.setSelected(false);
                edv_read.setEnabled(true);
                edv_read.setAlpha(1f);
            }
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding is handled; showing the fragment again leaves the reset UI as it is.
        if (hidden) {
            disposeTimer();
            stopPlayer();
            EvalControl.getInstance().cancel();
            resetEvalState();
        }
    }

    /**
     * Puts the read button back to idle so the next tap starts a new recording, and stops and
     * hides the progress ring.
     */
    private void resetEvalState() {
        edv_read.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_read_record_icon));
        cbv_read.cancelAnima();
        cbv_read.setVisibility(View.GONE);
        edv_read.setSelected(false);
    }

    private void initPlayer(boolean isShow) {
        if (isShow) {
            loadingDialog();
        }
        // Each successful evaluation gets a fresh player for the new evalUrl, and the old one is
        // released first.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaUtil.create(rootActivity, true, Uri.parse(evalUrl));
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback does not start here; the controls appear, labelled with the total
                // length, and wait for a tap.
                loading.dismissDialog();
                long time = mp.getDuration();
                tv_playback.setText(ReadreciteUtils.getFormatTime(time));
                edv_playback.setVisibility(View.VISIBLE);
                tv_playback.setVisibility(View.VISIBLE);
                edv_playback.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_read_playback_normal));
            }

        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mp.stop();
                loading.dismissDialog();

                edv_read.setEnabled(true);
                edv_read.setAlpha(1f);
                return false;
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The player is rewound to 0 and the label is reset to the full length, so the
                // next tap plays from the start.
                disposeTimer();
                mp.pause();
                mp.seekTo(0);
                long time = mp.getDuration();
                tv_playback.setText(ReadreciteUtils.getFormatTime(time));
                edv_playback.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_read_playback_normal));
                tv_playback.setSelected(false);
                edv_playback.setSelected(false);
                edv_read.setEnabled(true);
                edv_read.setAlpha(1f);
            }
        });
    }

    private void startPlayer() {
        // Does nothing until an evaluation has succeeded and created a player.
        if (mediaPlayer != null) {
            mediaPlayer.start();
            tv_playback.setVisibility(View.VISIBLE);
            edv_playback.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_read_playback_effect), true);
            refreshProgress();
        }
    }

    /**
     * Acts only while the player is playing; otherwise the views are left unchanged.
     */
    private void pausePlayer() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            disposeTimer();
            tv_playback.setVisibility(View.VISIBLE);
            edv_playback.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_read_playback_normal));
        }
    }

    protected void stopPlayer() {
        if (mediaPlayer != null) {
            // With the listener cleared, a player stopped here no longer runs the completion
            // reset; initPlayer sets a new one on the next player.
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.stop();
        }
    }

    /**
     * One dialog is kept and shown again on each load.
     */
    protected void loadingDialog() {
        if (loading == null) {
            loading = new DefaultDialogLoading();
        }
        loading.showDialog(rootActivity, "加载中...");
    }

    protected void refreshProgress() {
        // Ticks are emitted on an io thread but handled on the main thread, so the views can be
        // updated here.
        disposable = Observable.interval(5, TimeUnit.MILLISECONDS)//每5毫秒发送一个数字
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        Log.d("accept", "accept");
                        long position = mediaPlayer.getCurrentPosition();
                        long time = mediaPlayer.getDuration();
                        // E.g. position 1200 with duration 3000 shows 1200; once position reaches
                        // the duration, the label shows the full length, the controls reset and
                        // the timer stops itself.
                        if (position < time) {
                            tv_playback.setText(ReadreciteUtils.getFormatTime(position));
                        } else {
                            tv_playback.setText(ReadreciteUtils.getFormatTime(time));
                            edv_playback.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_read_playback_normal));
                            tv_playback.setSelected(false);
                            edv_playback.setSelected(false);
                            disposeTimer();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //错误时调用
                        disposeTimer();
                    }
                });
    }

    protected void disposeTimer() {
        // Repeated calls do nothing once the timer is gone, so every stop path can call this.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public String getModuleName() {
        return "readrecite";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeTimer();
        // Nulling the player makes later startPlayer and stopPlayer calls do nothing.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }



}
