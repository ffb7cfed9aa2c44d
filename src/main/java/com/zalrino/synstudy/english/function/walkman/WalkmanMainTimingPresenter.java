/*
 * Lets the user choose a countdown length in a dialog, shows the remaining time in a text view,
 * and calls onTimingEndListener when the countdown runs out. The dialog callback maps the choice
 * to seconds and restarts the timer. startTimer creates the tick and end listeners once and reuses
 * them on later starts, and onDestory stops the timer and drops the held references.
 */
package com.zalrino.synstudy.english.function.walkman;

import android.widget.TextView;

import com.zalrino.synstudy.english.function.walkman.util.WalkmanMainTimerUtil;

public class WalkmanMainTimingPresenter {
    private WalkmanMainTimerUtil timerUtil = new WalkmanMainTimerUtil();
    private WalkmanMainTimerUtil.OnTimerEndListener endListener;
    private WalkmanMainTimerUtil.OnTimerTickListener tickListener;
    private TextView tvTiming;
    /**
     * Index last chosen in the dialog, passed back to it as the preselected option; -1 means none.
     */
    private int chooseTimeCache = -1;//定时时间选择index缓存
    /**
     * Length of the current countdown in seconds, or -1 when no timer is set.
     */
    private int chooseTimeSeconds = -1;
    private int chooseTempRemainTime = -1;

    /**
     * Set once a countdown starts and cleared when the end listener finishes it; an end callback
     * while it is false only resets the label.
     */
    private boolean chooseTimeStartTiming = false;
    private onTimingEndListener timingEndListener;

    WalkmanMainTimingPresenter(TextView tvTiming) {
        this.tvTiming = tvTiming;
    }

    public void setSupport(onTimingEndListener listener) {
        timingEndListener = listener;
    }

    //===============================定时
    //点击弹出
    void openChooseTimeDialog(WalkmanMainActivity activity) {
        //无焦点时不弹出
        if (activity.isFinishing() || !activity.hasWindowFocus()) return;
        WalkmanMainChooseTimeDialog alertDialog = new WalkmanMainChooseTimeDialog((selected, force) -> {
            int time = -1;
            // Options 1 to 6 map to 10 to 60 minutes in steps of ten, so 3 gives 1800 seconds; any
            // other value leaves -1 and cancels the timer.
            switch (selected) {
                case 1: {
                    time = 10 * 60;
                    break;
                }
                case 2: {
                    time = 20 * 60;
                    break;
                }
                case 3: {
                    time = 30 * 60;
                    break;
                }
                case 4: {
                    time = 40 * 60;
                    break;
                }
                case 5: {
                    time = 50 * 60;
                    break;
                }
                case 6: {
                    time = 60 * 60;
                    break;
                }
            }
            chooseTimeCache = selected;
            if (chooseTimeSeconds == -1) tvTiming.setText("定时");
            // Picking the same duration again does not restart the countdown unless force is set.
            if (time == chooseTimeSeconds && !force) return;
            chooseTimeSeconds = time;
            if (chooseTimeSeconds == -1) {
                tvTiming.setText("定时");
                stopTiming();
            } else {
                stopTiming();
                startTimer();
            }
        });
        alertDialog.showDialog(activity, chooseTimeCache == -1 ? "" : ("" + chooseTimeCache));
    }

    private void startTimer() {
        if (chooseTimeSeconds == -1) return;
        //定时剩余秒
        if (tickListener == null) {
            tickListener = (timeString, remainTime) -> {
                chooseTempRemainTime = remainTime;
                if (tvTiming != null) tvTiming.setText(timeString);
            };
        }
        //定时结束
        if (endListener == null) {
            endListener = () -> {
                if (chooseTimeStartTiming) {
                    // The end is acted on only when the last tick reported one second or less
                    // remaining; the state then returns to no timer and the listener is told.
                    if (chooseTempRemainTime <= 1) {
                        chooseTimeStartTiming = false;
                        chooseTimeCache = -1;
                        chooseTimeSeconds = -1;
                        tvTiming.setText("定时");
                        if (timingEndListener != null) {
                            timingEndListener.onTimingEnd();
                        }
                    }
                } else {
                    tvTiming.setText("定时");
                }
            };
        }
        // The same timerUtil is reused, and the dialog callback calls stopTiming before each
        // start.
        timerUtil.setSupport(chooseTimeSeconds, endListener, tickListener).start();
        chooseTimeStartTiming = true;
    }

    private void stopTiming() {
        timerUtil.stop();
    }

    void onDestory() {
        stopTiming();
        endListener = null;
        tickListener = null;
        timingEndListener = null;
        tvTiming = null;
    }

    public interface onTimingEndListener {
        void onTimingEnd();
    }
}
