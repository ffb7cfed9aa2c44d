/*
 * Runs one audio player panel. It binds the time labels, seek bar, play button and CD image from a
 * given layout, plays a resolved file through the shared MediaPlayerUtil player, and keeps the CD
 * spinning with an ObjectAnimator. Callers construct it and then call play(); onPrepared seeks to
 * the saved position, starts playback and starts a one-second timer. Each tick goes through
 * myHandler to handleMessage, which refreshes the labels and seek bar or, once the player has
 * stopped without a pause, resets the panel to a finished state. The TYPE field and the play
 * button's tag together hold the play, pause or complete state that onClick and handleMessage
 * switch on.
 */
package com.zalrino.sunnytask.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalrino.sunnytask.callback.MyHandlerCallBack;
import com.zalrino.sunnytask.widgets.MyHandler;
import com.sz.syslearning.R;

import java.util.Timer;
import java.util.TimerTask;

public class MusicControll implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener, MyHandlerCallBack {
    /**
     * TYPE_PLAY is also the message code that the timer sends to handleMessage.
     */
    final int TYPE_PLAY = 0x0001;
    final int TYPE_PAUSE = 0x0002;
    final int TYPE_COMPLETE = 0x0004;
    final int CHANGE_SEKKBAR_PROGRESS = 0x0003;
    public ImageView playImageView;
    TextView tv_time_current, tv_time_total;
    SeekBar music_seekbar;
    String mPathString;
    MyHandler myHandler;
    int lastPostion;
    /**
     * Starts as TYPE_PLAY, so the timer posts ticks as soon as playback is prepared.
     */
    int TYPE = TYPE_PLAY;
    float mCurrentRotation = 0;
    ImageView iv_cd;
    RelativeLayout rl_cd;
    TextView titleTextView;
    Context mContext;
    ObjectAnimator objectAnimator;
    Timer timer;
    /**
     * Set only when a detach cancels a running timer, so a later attach restarts ticks only if
     * they were running before.
     */
    boolean restartTimerOnAttach;

    public MusicControll(Context mContext, RelativeLayout layout, String mPathString, int lastPostion) {
        this.mContext = mContext;
        this.mPathString = mPathString;
        this.lastPostion = lastPostion;
        tv_time_current = (TextView) layout.findViewById(R.id.tv_time_current);
        tv_time_total = (TextView) layout.findViewById(R.id.tv_time_total);
        playImageView = (ImageView) layout.findViewById(R.id.tt_play);
        iv_cd = (ImageView) layout.findViewById(R.id.iv_cd);
        music_seekbar = (SeekBar) layout.findViewById(R.id.music_seekbar);
        music_seekbar.setOnSeekBarChangeListener(this);
        playImageView.setTag(TYPE_PLAY);
        playImageView.setOnClickListener(this);
        // Stops the timer while the play button is off screen and restarts it when the button
        // returns, so ticks don't update detached views.
        playImageView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (restartTimerOnAttach) {
                    restartTimerOnAttach = false;
                    startTimer();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                    restartTimerOnAttach = true;
                }
            }
        });
        // The CD starts rotating here, before play() is called.
        setCDAnimation();
        rl_cd = (RelativeLayout) layout.findViewById(R.id.rl_cd);

        myHandler = new MyHandler(MusicControll.this);
    }

    private void setCDAnimation() {
        // One full turn takes 60,000 ms and repeats forever; onClick pauses and resumes this
        // animator rather than rebuilding it.
        objectAnimator = ObjectAnimator.ofFloat(iv_cd,"rotation",0f,360f);
        objectAnimator.setDuration(60 * 1000);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.start();
    }



    /**
     * 停止 CD 动画
     */
    private void setAnimationStop(){
        // Replaces objectAnimator with a 10 ms animation back to 0 degrees, so a later click on
        // the finished panel cancels this one and builds a fresh spinning animator.
        objectAnimator = ObjectAnimator.ofFloat(iv_cd,"rotation",iv_cd.getRotation(),0f);
        objectAnimator.setDuration(10);
        objectAnimator.setRepeatCount(0);
        objectAnimator.start();
    }

    public void play() {
        String CatalogModelName = SharedPreferencesUtil.getCatalogModelName();
        // Keeps the part of the stored path after the first occurrence of the catalog model name
        // and prefixes the resource root: for "/sd/Cat/a.mp3" with name "Cat", indexOf gives 4,
        // the cut starts at 7 and the result is root + "/a.mp3".
        String mPathString = SharedPreferencesUtil.getResRoot() + this.mPathString.substring(CatalogModelName.length() + this.mPathString.indexOf(CatalogModelName), this.mPathString.length());
        MediaPlayerUtil.playFromSdCard(mContext, mPathString);
        MediaPlayerUtil.getInstance().setOnPreparedListener(this);
        MediaPlayerUtil.getInstance().setOnErrorListener(this);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // lastPostion goes straight to seekTo, so it is in milliseconds; 0 starts from the
        // beginning.
        mp.seekTo(lastPostion);
        mp.start();
        startTimer();
        tv_time_total.setText(StringUtils.getShowTime(mp.getDuration()));
        // The seek bar's max is the duration in ms, so its progress values are positions that
        // seekTo accepts directly.
        music_seekbar.setMax(mp.getDuration());
    }

    private void startTimer() {
        // Cancelling the old timer first keeps at most one timer posting ticks.
        if (timer != null) {
            timer.cancel();
        }
        // A daemon timer, so it doesn't keep the JVM alive; it fires at once and then every 1000
        // ms.
        timer = new Timer(true);
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // A fresh wrapper is scheduled on each start because a TimerTask can't be
                // scheduled twice; the shared task only decides whether to post.
                task.run();
            }
        }, 0, 1000);
    }

    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // Ticks are posted only in the play state, and the view work is left to handleMessage
            // through myHandler instead of being done on the timer thread.
            if (TYPE == TYPE_PLAY) {
                myHandler.sendEmptyMessage(TYPE_PLAY);
            }
        }
    };

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tt_play:
                try {
                    // The tag holds the state as an Integer: a play tag means audio is running, so
                    // a click pauses it and shows the play icon.
                    if ((int) playImageView.getTag() == TYPE_PLAY) {
                        playImageView.setTag(TYPE_PAUSE);
                        playImageView.setImageResource(R.drawable.tt_seletor_play);
                        objectAnimator.pause();
                        MediaPlayerUtil.getInstance().pause();
                        TYPE = TYPE_PAUSE;

                    } else if ((int) playImageView.getTag() == TYPE_PAUSE) {
                        playImageView.setTag(TYPE_PLAY);
                        playImageView.setImageResource(R.drawable.tt_seletor_pause);
                        objectAnimator.resume();
                        MediaPlayerUtil.getInstance().start();
                        TYPE = TYPE_PLAY;
                    } else if ((int) playImageView.getTag() == TYPE_COMPLETE) {
                        playImageView.setTag(TYPE_PLAY);
                        playImageView.setImageResource(R.drawable.tt_seletor_pause);
                        objectAnimator.cancel();
                        iv_cd.clearAnimation();
                        setCDAnimation();
                        MediaPlayerUtil.getInstance().start();
                        TYPE = TYPE_PLAY;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        // Seeks as soon as a drag starts and again in onStopTrackingTouch, so the last seek uses
        // the released position.
        MediaPlayerUtil.getInstance().seekTo(progress);
        tv_time_current.setText(StringUtils.getShowTime(progress));
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        MediaPlayerUtil.getInstance().seekTo(progress);
        tv_time_current.setText(StringUtils.getShowTime(progress));
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case TYPE_PLAY:
                // Once finished, ticks are ignored until onClick sets TYPE back to play.
                if (TYPE == TYPE_COMPLETE) {
                    return;
                }
                // Completion is found by polling. If the player isn't playing and the user didn't
                // pause, the track has ended: the CD snaps back to 0, the position and labels
                // reset to 0, and the button shows play with a complete tag.
                if (TYPE != TYPE_PAUSE && !MediaPlayerUtil.getInstance().isPlaying()) {
                    TYPE = TYPE_COMPLETE;
                    objectAnimator.cancel();
                    iv_cd.clearAnimation();
                    setAnimationStop();
                    MediaPlayerUtil.getInstance().seekTo(0);
                    music_seekbar.setProgress(0);
                    tv_time_current.setText(StringUtils.getShowTime(0));
                    playImageView.setTag(TYPE_COMPLETE);
                    playImageView.setImageResource(R.drawable.tt_seletor_play);
                    MediaPlayerUtil.getInstance().pause();
                } else {
                    // Otherwise the label and seek bar follow the player's position in ms; for
                    // example, 65,000 ms is passed to getShowTime for the elapsed-time text.
                    tv_time_current.setText(StringUtils.getShowTime(MediaPlayerUtil.getInstance().getCurrentPosition()));
                    music_seekbar.setProgress(MediaPlayerUtil.getInstance().getCurrentPosition());
                }
                break;
        }
    }
}
