/*
 * Plays back a recording from a URL and keeps the owning fragment's play button, progress bar,
 * total time and play animation in step with it. initPlayer must run first: it shows the loading
 * dialog and builds the player, and its prepared, error and completion callbacks drive the
 * fragment. While audio plays, refreshProgress polls the position on the main thread, and
 * disposeTimer ends that poll. The start, pause, stop, interrupt and release calls all share
 * mediaPlayer and disposable, and each one does nothing once the player is null.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.recite;

import android.net.Uri;
import android.util.Log;

import com.cylafen.zalrino.media.MediaPlayer;
import com.cylafen.zalrino.media.support.MediaUtil;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class ReadreciteReciteResultPresenter {
    private ReadreciteReciteResultFragment fragment;
    private MediaPlayer mediaPlayer;
    private DefaultDialogLoading loading;
    private String recordUrl;
    /**
     * Handle of the running progress poll; null before the first poll and after disposeTimer.
     */
    private Disposable disposable;

    public ReadreciteReciteResultPresenter(ReadreciteReciteResultFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * The loading dialog is shown before the player is built, because only the prepared or error
     * callback dismisses it. When autoStart is false, preparation only reports the total time, and
     * startPlayer begins playback later.
     */
    protected void initPlayer(String recordUrl, final boolean autoStart) {
        loadingDialog();
        this.recordUrl = recordUrl;
        mediaPlayer = MediaUtil.create(fragment.getContext(), true, Uri.parse(recordUrl));
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                loading.dismissDialog();
                long duration = mp.getDuration();
                fragment.setTimes(duration);
                if (autoStart) {
                    // 音频播放
                    fragment.setPlayBtnState(true);
                    mp.start();
                    refreshProgress();
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mp.stop();
                loading.dismissDialog();
                fragment.cancelPlayAnimator();
                return false;
            }
        });

        /**
         * 音频播放完成回调
         */
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Completion resets the bar to zero and ends polling, then pauses and seeks to 0
                // so that a later startPlayer plays again from the beginning.
                fragment.setPlayProgress(0, mp.getDuration());
                fragment.setPlayBtnState(false);
                disposeTimer();
                fragment.cancelPlayAnimator();
                mp.pause();
                mp.seekTo(0);
            }
        });
    }

    protected void refreshProgress() {
        // Ticks every 5 ms and is observed on the main thread so the fragment's views are updated
        // there. Each tick compares position with duration: with 4000 of 12000 the bar shows 4000,
        // and once the position reaches 12000 the bar goes back to 0, the button shows stopped and
        // the poll ends.
        this.disposable = Observable.interval(5, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        Log.d("accept", "accept");
                        long currentPosition = mediaPlayer.getCurrentPosition();
                        long duration = mediaPlayer.getDuration();
                        if (currentPosition < duration) {
                            fragment.setPlayProgress(currentPosition, duration);
                        } else {
                            fragment.setPlayProgress(0, duration);
                            fragment.setPlayBtnState(false);
                            disposeTimer();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed tick also ends polling rather than leaving the subscription
                        // running.
                        disposeTimer();
                    }
                });
    }

    /**
     * Clearing the field makes repeated calls harmless, and it lets the null check tell whether a
     * poll is still running.
     */
    protected void disposeTimer() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Restarts polling along with playback, because pausing, completion and interruption all
     * dispose it.
     */
    protected void startPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            refreshProgress();
        }
    }

    /**
     * Stops polling only when audio was actually playing, so the bar stays at the paused position.
     */
    protected void pausePlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                disposeTimer();
            }
        }
    }

    /**
     * The completion listener is cleared before stop so no completion callback reaches the
     * fragment afterwards; unlike interruptPlayer, the progress display and polling are left as
     * they are.
     */
    protected void stopPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.stop();
        }
    }

    protected void releasePlayer() {
        if (mediaPlayer != null) {
            // Nulling the field turns every later call that checks for null into a no-op.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    /**
     * Does the same UI reset as completion, namely progress 0, button stopped and poll ended, but
     * stops the player without firing the completion callback.
     */
    protected void interruptPlayer() {
        if (mediaPlayer != null) {
            fragment.setPlayProgress(0, mediaPlayer.getDuration());
            fragment.setPlayBtnState(false);
            disposeTimer();
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.stop();
        }
    }

    protected void seekTo(long position) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }

    /**
     * Returns 0 when no player exists, e.g. before initPlayer or after releasePlayer.
     */
    protected long getAudioDuration() {
        if (mediaPlayer != null) {
            return mediaPlayer.getDuration();
        }

        return 0;
    }

    /**
     * loading is created lazily in loadingDialog, so this needs loadingDialog or initPlayer to
     * have run first.
     */
    protected void dismissDialog() {
        loading.dismissDialog();
    }

    /**
     * One dialog instance is created and then reused by every later call.
     */
    protected void loadingDialog() {
        if (loading == null) {
            loading = new DefaultDialogLoading();
        }
        loading.showDialog(fragment.getContext(), "加载中...");
    }

    /**
     * Formats in UTC so the device's time zone does not shift the value: 75000 gives "01:15".
     * Hours are not shown, so 3660000 gives "01:00".
     */
    protected String getFormatTime(long timeMillis) {
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(timeMillis));
    }

    /**
     * Expects three colon-separated parts with fractional seconds: "00:01:15.5" gives 0*3600 +
     * 1*60 + 15.5 = 75.5 s, which is 75500. Null input, fewer than three parts or an unparsable
     * number all end in the catch and return 0.
     */
    protected long getTimeFromFormat(String time) {
        long timeMillis = 0;
        try {
            String[] split = time.split(":");
            int hour = Integer.parseInt(split[0]);
            int minute =Integer.parseInt(split[1]);
            float second = Float.parseFloat(split[2]);
            int seconds = hour * 60 * 60 + minute * 60;
            float timeF = seconds + second;
            timeMillis=(long)(timeF*1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeMillis;
    }
}
