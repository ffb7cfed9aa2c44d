/*
 * Runs one dictation session over a word list passed in the "datas" extra, moving from a
 * three-second countdown panel to a play panel and then to a finish panel that lists the words.
 * Each word's audio is played three times with a one-second pause between plays. A ten-second
 * writing countdown then moves on to the next word through playNext. playTime, playIndex and
 * mediaPlayer are shared by the completion listener, the timers, the tap handler and the network
 * callback. isConects gates every advance, so nothing plays until netChange reports a connection.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.worddictate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncBaseBarNoActivity;
import com.zalrino.synstudy.primary.chinese.pcfunc.worddictate.entity.WordDictateInfo;
import com.cylafen.kinsun.ui.core.util.CheckNetwork;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/worddictate/WordDictateDetailActivity")
public class WordDictateDetailActivity extends PcfuncBaseBarNoActivity {

    /********************
     * 开心听写
     *****************************/
    Button worddictateDetailFinishBackbtn;
    Button worddictateDetailFinishAginbtn;
    WordDictateFlowLayout worddictateDetailFinishDetail;
    /**
     * Fade animators for panel switches; each is reused, and a request of the same kind is dropped
     * while the previous one is still running.
     */
    ObjectAnimator showAnim;
    ObjectAnimator hideAnim;
    Disposable splashDiaposable;
    /**
     * One-second delays before the second and third play of a word.
     */
    Disposable time1Sable;
    Disposable time2Sable;
    /****************
     * 正在听写
     **************************************/
    TextView worddictateDetailPalyHasTimeT;
    TextView worddictateDetailPalyTimeT;
    ProgressBar worddictateDetailPalyPrg;
    TextView worddictateDetailPalyPrgt;
    /*******************
     * 准备倒计时
     **************************************/
    TextView worddictateDetailSplashTime;
    WordDictateCicleView worddictateDetailSplashCicle;
    WordDictateCicleView worddictateDetailPlayCicle;
    View worddictateItemDetailSplash;
    View worddictateItemDetailPlay;
    View worddictateItemDetailFinish;
    Disposable timeDisposable;
    /**
     * Words of the session, replaced by the intent extra in onViewCreated; its size sets the
     * progress maximum, and its last index ends the session.
     */
    List<WordDictateInfo> checkWords = new ArrayList<>();
    MediaPlayer mediaPlayer;
    /**
     * Which play of the current word is under way: 1 to 3 while playing, 4 once the third play has
     * finished or the audio could not be set, and 0 after the last word's countdown ends.
     */
    int playTime = 1;
    /**
     * Index into checkWords of the current word; -1 before the first one.
     */
    int playIndex = 0;
    WordDictateInfo currWordDictatInfo;
    boolean isDestory = false;
    /**
     * Starts false and is changed only by netChange.
     */
    boolean isConects = false;

    @Override
    public String getModuleName() {
        return "worddictate";
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.worddictate_activity_detail;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        needNetChange = true;
        setMtitle("开心听写");
        checkWords = (List<WordDictateInfo>) getIntent().getSerializableExtra("datas");
        showContentView();
        startSplash();
        initFinishView();
    }

    private void startSplash() {
        worddictateDetailSplashCicle.createAnimal();
        // interval(0, 1).take(3) emits 0 at once, then 1 and 2 a second apart, shown as 3, 2 and
        // 1; the switch to the play panel happens on the last tick.
        splashDiaposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(3)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                        int tmpT = (int) (3 - aLong);
                        worddictateDetailSplashTime.setText("" + tmpT);
                        if (tmpT == 1) { //准备倒计时
                            hideOther(worddictateItemDetailSplash);
                            showOther(worddictateItemDetailPlay);
                            // The play panel's spinner starts as the splash spinner stops, so only
                            // the visible one animates.
                            worddictateDetailPlayCicle.createAnimal();
                            worddictateDetailSplashCicle.stopAnimal();
                            initShowView();
                        }
                    }
                });
    }

    private void initShowView() {
        // Plain-text progress for the first word; playNext replaces it with the coloured form.
        worddictateDetailPalyPrgt.setText("听写进度 1" + "/" + checkWords.size());
        worddictateDetailPalyPrg.setMax(checkWords.size());
        worddictateDetailPalyPrg.setProgress(1);
        worddictateItemDetailPlay.setOnClickListener((v) -> {
            if (!isConects) {
                ToastUtil.toastShow("请检查网络是否保持连接");
                return;
            }
            // Only after the third play has finished, or when the word's audio could not be set,
            // does a tap skip the rest of the countdown and move to the next word.
            if (playTime == 4) {
                playTime = 1;
                playNext();            //点击再次触发播放
            }
        });
        worddictateDetailPalyHasTimeT.setText(Html.fromHtml("剩余时间：" + "<font color='#f7055b'>" + 10 + "</font>" + "秒"));
        // playNext increments first, so starting at -1 makes the first call play index 0;
        // resetting it here also makes a repeated session start from the first word.
        playIndex = -1;
        playNext();
    }

    private void initFinishView() {
        // Going back through startSplash reaches initShowView again, which sets playIndex to -1
        // and replays the whole list.
        worddictateDetailFinishAginbtn.setOnClickListener((v) -> {
            hideOther(worddictateItemDetailFinish);
            showOther(worddictateItemDetailSplash);
            startSplash();
        });
        worddictateDetailFinishBackbtn.setOnClickListener((v) -> {
            finish();
        });
        // The finish panel's words are set once, from the list read in onViewCreated.
        worddictateDetailFinishDetail.setFlowLayout(checkWords, null);
    }

    /**
     * Moves to the next word, or ends the session when the current word is the last one.
     */
    private void playNext() {
        if (isDestory) {
            return;
        }
        if (!isConects) {
            ToastUtil.toastShow("请检查网络是否保持连接");
            return;
        }
        // Disposing the writing countdown stops a tap-driven advance from being followed by a
        // second advance when the old countdown reaches zero.
        if (timeDisposable != null) {
            timeDisposable.dispose();
        }
        // At the end playIndex stays at the last index, so the progress below reads e.g. 5/5.
        if (playIndex == (checkWords.size() - 1)) {//结束
            hideOther(worddictateItemDetailPlay);
            showOther(worddictateItemDetailFinish);
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } else {
            playIndex++;
            playItem(checkWords.get(playIndex));
        }
        worddictateDetailPalyPrgt.setText(Html.fromHtml("听写进度 "
                + "<font color='#1ac7ab'>" + (playIndex + 1) + "</font>" + "/" + checkWords.size()));
        worddictateDetailPalyPrg.setProgress(playIndex + 1);
        // Countdown labels stay hidden until the new word's third play completes.
        worddictateDetailPalyTimeT.setVisibility(View.INVISIBLE);
        worddictateDetailPalyHasTimeT.setVisibility(View.INVISIBLE);
    }

    private void playItem(WordDictateInfo item) {
        // Without a network the old player is released and no new one is made, so mediaPlayer is
        // null and no completion callback follows for this word.
        if (!CheckNetwork.isNetworkConnected(this)) {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            ToastUtil.toastShow("请检查网络是否保持连接");
            return;
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        worddictateDetailPalyTimeT.setVisibility(View.INVISIBLE);
        // Each new word begins at its first play.
        playTime = 1;
        mediaPlayer = new MediaPlayer();
        currWordDictatInfo = item;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        } else {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        // Each completion schedules the step for the value playTime held and then increments it;
        // the timer callbacks restart the same player, which fires this listener again.
        mediaPlayer.setOnCompletionListener((mVoidMediaPlayer) -> {
            if (isDestory) {
                return;
            }
            switch (playTime) {
                case 1:         //第一次播放完毕,开启倒计时1秒触发再次播放
                    time1Sable = Observable.timer(1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((l) -> {
                                if (!CheckNetwork.isNetworkConnected(this)) {
                                    ToastUtil.toastShow("请检查网络是否保持连接");
                                    return;
                                }
                                if (mediaPlayer != null) {
                                    mediaPlayer.start();
                                }
                            });
                    break;
                case 2:       //第二次播放完毕,开启倒计时1秒触发再次播放
                    time2Sable = Observable.timer(1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((l) -> {
                                if (!CheckNetwork.isNetworkConnected(this)) {
                                    ToastUtil.toastShow("请检查网络是否保持连接");
                                    return;
                                }
                                if (mediaPlayer != null) {
                                    mediaPlayer.start();
                                }
                            });
                    break;
                case 3:   //第三次播放完毕,开启倒计时10秒触发下一首播放
                    worddictateDetailPalyTimeT.setVisibility(View.VISIBLE);
                    worddictateDetailPalyHasTimeT.setVisibility(View.VISIBLE);
                    worddictateDetailPalyHasTimeT.setText(Html.fromHtml(
                            "剩余时间：" + "<font color='red'>" + 10 + "</font>" + "秒"));
                    // interval(1, 1).take(10) emits 0 to 9 a second apart, shown as 9 down to 0,
                    // so the next word comes ten seconds after the third play.
                    timeDisposable = Observable.interval(1, 1, TimeUnit.SECONDS)
                            .take(10)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((l) -> {
                                int tmpT = (int) (9 - l);
                                worddictateDetailPalyHasTimeT.setText(Html.fromHtml(
                                        "剩余时间：" + "<font color='red'>" + tmpT + "</font>" + "秒"));
                                if (tmpT == 0) {
                                    // On the last word playTime becomes 0, so a later tap on the
                                    // play panel no longer matches 4; otherwise playItem resets it
                                    // to 1 anyway.
                                    if (playIndex == (checkWords.size() - 1)) {     //停止播放
                                        playTime = 0;
                                    } else {
                                        playTime = 1;
                                    }
                                    playNext();
                                }
                            });
                    break;
                default:
                    break;
            }
            playTime++;
        });
        // Returning false makes MediaPlayer call the completion listener, so an error counts as
        // one finished play.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (!CheckNetwork.isNetworkConnected(WordDictateDetailActivity.this)) {
                    ToastUtil.toastShow("请检查网络是否保持连接");
                    return false;
                }
                return false;
            }
        });
        try {
            // prepareAsync returns at once, and playback starts from the prepared callback.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(item.audioOriginUrl);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            playTime = 4;
        }
    }

    /**
     * Fades a panel in over one second; it is made visible first so the fade can be seen.
     */
    private void showOther(View view) {
        if (showAnim != null && showAnim.isRunning()) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        showAnim = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        showAnim.setRepeatCount(0);
        showAnim.setDuration(1000);
        showAnim.start();
    }

    private void hideOther(final View view) {
        if (hideAnim != null && hideAnim.isRunning()) {
            return;
        }

        // Fades over 300 ms and only then sets GONE, so the panel stays laid out while it fades.
        hideAnim = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
        hideAnim.setRepeatCount(0);
        hideAnim.setDuration(300);
        hideAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.GONE);
            }
        });
        hideAnim.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        OwnStatistics.onPause(rootActivity, (String) iStorage().getGlobalParam("worddictateModuleId"));
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Set before the base call and the disposals, so a timer or player callback still queued
        // returns early.
        isDestory = true;
        super.onDestroy();
        if (timeDisposable != null) {
            timeDisposable.dispose();
        }
        if (splashDiaposable != null) {
            splashDiaposable.dispose();
        }
        if (time1Sable != null) {
            time1Sable.dispose();
        }
        if (time2Sable != null) {
            time2Sable.dispose();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the current word's audio if a player exists and is not playing.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    @Override
    public void netChange(boolean isConect, boolean isInit) {
        super.netChange(isConect, isInit);
        if (isDestory) {
            return;
        }
        // Losing the network pauses the player and blocks advancing; the countdown timers keep
        // running, and one that reaches zero meanwhile only shows the toast.
        if (!isConect) {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
            isConects = false;
        } else {
            // On reconnect the player resumes and the countdown labels are hidden.
            if (mediaPlayer != null) {
                mediaPlayer.start();
                worddictateDetailPalyTimeT.setVisibility(View.INVISIBLE);
                worddictateDetailPalyHasTimeT.setVisibility(View.INVISIBLE);
            }
            isConects = true;
        }
    }
}
