/*
 * Turns Android's CountDownTimer into a count-up clock. setSupportData stores the length in
 * seconds and the two listeners, and must come before start(), because the callbacks call the
 * listeners without null checks. start() builds a fresh timer that ticks every 500 ms and reports
 * elapsed time both as "mm:ss" and as seconds. The end listener fires when the countdown finishes
 * and also on every stop() while a timer exists.
 */
package com.zalrino.synstudy.english.function.exercise53;

import android.os.CountDownTimer;

/**
 * 时间记时器
 */


public class Exercise53PlayerTimerUtil {
    /**
     * 计时器结束 接口
     */
    public interface OnTimerEndListener {
        void onTimerEnd();
    }

    /**
     * 计时器 定时变化结果回调
     */
    public interface OnTimerTickListener {
        void onTimerTick(String times, int seconds);
    }

    private CountDownTimer downTimer;
    private int alltimeSeconds;

    private OnTimerEndListener endlistener;
    private OnTimerTickListener ticklistener;

    //秒数
    public void setSupportData(int seconds, OnTimerEndListener endlistener, OnTimerTickListener ticklistener) {
        this.alltimeSeconds = seconds;
        this.endlistener = endlistener;
        this.ticklistener = ticklistener;
    }

    private String addZero(long time) {
        String r = time < 10 ? ("0" + time) : (time + "");
        return r;
    }

    public void start() {
        // stop() already clears downTimer through onFinish, so the null assignment that follows
        // only repeats it.
        if (downTimer != null) {
            stop();
            downTimer = null;
        }
        downTimer = new CountDownTimer(alltimeSeconds * 1000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed time is the total minus the whole seconds left. With 3600 total and
                // 3,594,300 ms left, seconds is 3594 and index is 6, which shows "00:06". Ticks
                // come every half second, so the same index is usually reported twice.
                int seconds = (int) (millisUntilFinished / 1000);
                int index = alltimeSeconds - seconds;
                String str = String.format("%s:%s",
                        addZero((long) (index / 60)),
                        addZero((long) (index % 60))
                );
                ticklistener.onTimerTick(String.format("%s", str), index);
            }

            @Override
            public void onFinish() {
                // Clearing the field makes a later stop() a no-op, so the end listener is not
                // notified twice.
                downTimer = null;
                endlistener.onTimerEnd();
            }
        };
        downTimer.start();
    }

    public void stop() {
        if (downTimer != null) {
            // A local copy is kept because onFinish() nulls the field before cancel() is called.
            // onFinish() is called directly so the end listener also hears about manual stops, and
            // cancel() then ends further ticks.
            CountDownTimer timer = downTimer;
            timer.onFinish();
            timer.cancel();
        }
    }

}
