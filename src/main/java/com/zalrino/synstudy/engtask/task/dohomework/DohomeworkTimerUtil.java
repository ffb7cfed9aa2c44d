/*
 * Counts down a fixed number of seconds on a CountDownTimer, reporting each one-second tick as
 * mm:ss plus the remaining seconds, and calls the end listener when the count finishes or is
 * stopped. setSupport must be called before start, which replaces any running countdown.
 */
package com.zalrino.synstudy.engtask.task.dohomework;

import android.os.CountDownTimer;

public class DohomeworkTimerUtil {


    private int alltimeSeconds;
    private OnTimerEndListener endlistener;
    private CountDownTimer downTimer;
    private OnTimerTickListener ticklistener;


    public void setSupport(int alltimeSeconds, OnTimerEndListener endlistener,
                           OnTimerTickListener ticklistener) {
        this.alltimeSeconds = alltimeSeconds;
        this.endlistener = endlistener;
        this.ticklistener = ticklistener;
    }


    private String addZero(long num) {
        return num < 10 ? "0" + num : num + "";
    }


    public void start() {
        // Stopping the old countdown runs its onFinish, so restarting also fires the end listener
        // once.
        if (this.downTimer != null) {
            stop();
            downTimer = null;
        }
        // Ticks every second; with 125 seconds left the tick reports 125 and "02:05".
        this.downTimer = new CountDownTimer(alltimeSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000);


                String time = String.format("%s:%s", addZero(seconds / 60), addZero(seconds % 60));
                if (ticklistener != null) {
                    ticklistener.onTimerTick(String.format("%s", time), seconds);
                }

            }

            @Override
            public void onFinish() {
                // Cleared here so a later stop finds nothing to cancel and does not fire the end
                // listener a second time.
                downTimer = null;
                if (endlistener != null) {
                    endlistener.onTimerEnd();
                }
            }
        };
        downTimer.start();
    }

    public void stop() {
        if (downTimer != null) {
            // Calling onFinish after cancel makes the end listener run even when the countdown is
            // stopped early.
            downTimer.cancel();
            downTimer.onFinish();
        }
    }


    public interface OnTimerEndListener {
        void onTimerEnd();
    }


    public interface OnTimerTickListener {
        void onTimerTick(String times, int timesSum);

    }


}
