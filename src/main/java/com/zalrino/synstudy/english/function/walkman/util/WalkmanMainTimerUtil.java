/*
 * Runs a one-second countdown of a set length, reporting each tick as "mm:ss" text plus the
 * remaining whole seconds, then reporting the end. setSupport stores the length and both listeners
 * and must be called before start(), because the callbacks call the listeners without null checks.
 * start() replaces any running countdown, and stop() ends the current one early.
 */
package com.zalrino.synstudy.english.function.walkman.util;

import android.os.CountDownTimer;

public class WalkmanMainTimerUtil {
    private int alltimeSeconds;
    private CountDownTimer downTimer;

    private OnTimerEndListener endlistener;

    private OnTimerTickListener ticklistener;

    public WalkmanMainTimerUtil setSupport(int alltimeSeconds,
                                           OnTimerEndListener endlistener, OnTimerTickListener ticklistener) {
        this.alltimeSeconds = alltimeSeconds;
        this.endlistener = endlistener;
        this.ticklistener = ticklistener;
        return this;
    }

    private String addZero(long t) {
        if (t < 10) {
            return "0" + t;
        } else {
            return t + "";
        }
    }

    public void start() {
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }

        // The tick interval is one second, and onTick truncates the remaining milliseconds to
        // whole seconds.
        downTimer = new CountDownTimer(alltimeSeconds * 1000, 1000) {

            @Override
            public void onTick(long arg0) {
                // Example: 125400 ms left gives 125 s, split into 2 minutes and 5 seconds and
                // shown as "02:05"; minutes are not capped at 59.
                int alltime = (int) (arg0 / 1000);
                int xs = alltime / 60;
                int mf = alltime % 60;
                String min = addZero(xs);
                String sec = addZero(mf);

                final String time = String.format("%s:%s", min, sec);
                ticklistener.onTimerTick(String.format("%s", time), alltime);
            }

            @Override
            public void onFinish() {
                // Clearing the field makes a later stop() do nothing for this run.
                downTimer = null;
                endlistener.onTimerEnd();
            }
        };

        downTimer.start();
    }

    /**
     * onFinish is called by hand before cancel, so the end listener also fires on a manual stop.
     * It fires at most once per run, and a restart through start() does not fire it.
     */
    public void stop() {
        if (downTimer != null) {
            downTimer.cancel();
            downTimer.onFinish();
        }
    }

    public interface OnTimerEndListener {
        public void onTimerEnd();
    }

    public interface OnTimerTickListener {
        /**
         * @param alltime 倒计时剩余总的秒数
         */
        public void onTimerTick(String str, int alltime);
    }
}
