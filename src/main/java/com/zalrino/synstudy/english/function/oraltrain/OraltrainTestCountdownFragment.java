/*
 * Shows the full-marks score and counts down three seconds, then asks the host test activity to
 * open the paper details with that score and switch to the test list. Creating the view or showing
 * the fragment again restarts the count, and hiding or stopping it cancels the timer. score and
 * activity are set from outside before the view is created.
 */
package com.zalrino.synstudy.english.function.oraltrain;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;

public class OraltrainTestCountdownFragment extends FunctionBaseFragment {
    CountDownTimer timer;
    public String score;
    private TextView tempscore;
    private TextView temptop;
    public OraltrainTestMainActivity activity;
    final int millisInFuture = 3000;

    @Override
    public int getUserLayoutId() {
        return R.layout.oraltrain_test_countdown_fragment;
    }

    @Override
    public void onViewCreated(View view) {
        showContentView();
        tempscore.setText(String.format("满分：%s分", score));
        startTimer();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Any running count is cancelled first, and showing the fragment again refreshes the score
        // text and counts from 3.
        super.onHiddenChanged(hidden);
        if (timer != null) {
            timer.cancel();
        }
        if (!hidden) {
            tempscore.setText(String.format("满分：%s分", score));
            startTimer();
        }
    }

    private void startTimer() {
        // Ticks every second over 3000 ms. Seconds are rounded down and then one is added, so 2999
        // ms left shows 3 and 1999 ms left shows 2.
        timer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000);
                temptop.setText(String.format("%d", seconds + 1));
            }

            @Override
            public void onFinish() {
                temptop.setText("1");
                // Without a host activity, the count ends with no hand-off.
                if (activity != null) {
                    activity.openOraltrainDetails(score);
                    activity.openTestList();
                }
            }
        };
        timer.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The countdown onStop cancelled starts again from 3 while shown; once handed off the
        // fragment is hidden, so the paper is not opened again.
        if (timer != null && !isHidden()) {
            timer.cancel();
            startTimer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public String getModuleName() {
        return "oraltrain";
    }
}
