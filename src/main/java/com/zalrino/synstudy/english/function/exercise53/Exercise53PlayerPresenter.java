/*
 * Plays one audio clip described by the activity's intent: the URL, a length in seconds and a
 * title. The constructor shows the total time and sizes the seek bar in seconds, and play() hands
 * the URL and length to the media presenter. That presenter reports back through the listener
 * methods here. On start, the cover image begins rotating and a half-second timer starts; each
 * tick reads the player's position to move the elapsed label and the seek bar. Stop and error
 * cancel both, releasing the seek bar seeks playback, and exit() stops playback and the timer.
 */
package com.zalrino.synstudy.english.function.exercise53;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * 音频播放表现层
 */
public class Exercise53PlayerPresenter implements SeekBar.OnSeekBarChangeListener, Exercise53PlayerMediaPresenter.onPlayerListener, Exercise53PlayerTimerUtil.OnTimerTickListener, Exercise53PlayerTimerUtil.OnTimerEndListener {

    private final String TAG = "53PlayerPresenter";
    Exercise53PlayerActivity playerActivity;
    Exercise53PlayerMediaPresenter playerPresenter;
    String mediaUrl;
    /**
     * Total length in seconds, taken from the intent. It is also the seek bar maximum, so seek bar
     * units are seconds.
     */
    int audioPlayTime;
    Exercise53PlayerTimerUtil timerUtil;

    //*************更新UI 需要的对象******************

    private ImageView exercise53_player_image;
    private TextView exercise53_player_txt_progress;
    private SeekBar exercise53_player_seekbar;
    private TextView exercise53_player_txt_allprogress;
    private ImageView exercise53_player_player_control;
    /**
     * 通过旋转动画值的改变，从而执行动画
     */
    private ObjectAnimator objectAnimator;


    /**
     * The title view is written once here and is not kept as a field.
     */
    Exercise53PlayerPresenter(Exercise53PlayerActivity playerActivity, ImageView exercise53_player_image, TextView exercise53_player_txt_progress, SeekBar exercise53_player_seekbar, TextView exercise53_player_txt_allprogress, ImageView exercise53_player_player_control, TextView exercise53_player_txt_title) {
        this.playerActivity = playerActivity;
        //*************初始化UI 需要的对象***********
        this.exercise53_player_image = exercise53_player_image;
        this.exercise53_player_txt_progress = exercise53_player_txt_progress;
        this.exercise53_player_seekbar = exercise53_player_seekbar;
        this.exercise53_player_txt_allprogress = exercise53_player_txt_allprogress;
        this.exercise53_player_player_control = exercise53_player_player_control;
        exercise53_player_seekbar.setOnSeekBarChangeListener(this);
        playerPresenter = new Exercise53PlayerMediaPresenter(this, playerActivity);
        timerUtil = new Exercise53PlayerTimerUtil();
        Intent intent = playerActivity.getIntent();
        if (intent != null) {
            mediaUrl = intent.getStringExtra("MediaUrl");
            audioPlayTime = intent.getIntExtra("AudioPlayTime", 0);
            exercise53_player_txt_title.setText(intent.getStringExtra("Title"));
        } else {
            // finish() does not end the constructor, so the formatting below still runs with
            // audioPlayTime at 0 and shows "00:00".
            playerActivity.finish();

        }
        exercise53_player_txt_progress.setText("00:00");
        // For example, 125 seconds gives min 2 and seconds 5, which shows as "02:05". Lengths of
        // 100 minutes or more print three minute digits.
        int min = audioPlayTime / 60;
        int seconds = audioPlayTime % 60;
        String strmin = min < 10 ? "0" + min : min + "";
        String strseconds = seconds < 10 ? "0" + seconds : seconds + "";
        exercise53_player_txt_allprogress.setText(String.format("%s:%s", strmin, strseconds));
        exercise53_player_seekbar.setMax(audioPlayTime);
    }

    /**
     * 开始动画
     */
    private void startAnim() {
        // 构造ObjectAnimator
        objectAnimator = ObjectAnimator.ofFloat(exercise53_player_image, "rotation", 0f, 360f);
        // The image makes one full turn every 60 seconds and repeats until stopAnim cancels it.
        objectAnimator.setDuration(60 * 1000);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // 开启动画
        objectAnimator.start();
    }

    public void play() {
        playerPresenter.setAudioPlayTime(audioPlayTime);
        playerPresenter.setMediaUrl(mediaUrl);
        playerPresenter.play();
    }

    /**
     * 停止动画
     */
    private void stopAnim() {
        // Error or stop can arrive before any start, when no animator has been built yet.
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The released position is in seconds, because the bar's max is audioPlayTime.
        int sectionProgress = seekBar.getProgress();
        playerPresenter.seekPlayUrl(sectionProgress);
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * 音频开始播放 回调触发 事件
     */
    @Override
    public void onStartPlay() {
        startAnim();
        if (timerUtil != null) {
            // The previous timer is stopped before the new one is set up. stop() also fires
            // onTimerEnd, which does nothing here.
            timerUtil.stop();
            // 3600 seconds only limits how long ticks keep coming. The label ignores the timer's
            // own count and reads the player position instead.
            timerUtil.setSupportData(3600, this, this);
            timerUtil.start();
        }
    }

    public void exit() {
        playerPresenter.stopPlay();
        timerUtil.stop();
    }

    @Override
    public void onPlayError() {
        stopAnim();
        if (timerUtil != null) {
            timerUtil.stop();
        }
    }

    @Override
    public void onPlayStop() {
        stopAnim();
        if (timerUtil != null) {
            timerUtil.stop();
        }
    }


    @Override
    public void setEnabled(boolean enabled) {
        // Forwards the media presenter's enabled state to the play/pause control; setSelected
        // below does the same for its selected state.
        exercise53_player_player_control.setEnabled(enabled);
    }

    @Override
    public void setSelected(boolean selected) {
        exercise53_player_player_control.setSelected(selected);
    }

    @Override
    public void onTimerEnd() {
    }

    @Override
    public void onTimerTick(String times, int seconds) {
        // For example, a position of 83500 ms becomes 83 seconds, shows "01:23", and sets the seek
        // bar progress to 83.
        long currentPosition = playerPresenter.getCurrentPosition();
        long timeseconds = currentPosition / 1000;
        int min = (int) (timeseconds / 60);
        int second = (int) (timeseconds % 60);
        String strmin = min < 10 ? "0" + min : min + "";
        String strseconds = second < 10 ? "0" + second : second + "";
        exercise53_player_txt_progress.setText(String.format("%s:%s", strmin, strseconds));
        exercise53_player_seekbar.setProgress((int) timeseconds);
    }
}
