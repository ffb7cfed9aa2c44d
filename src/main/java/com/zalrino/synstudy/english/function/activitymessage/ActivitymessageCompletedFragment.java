/*
 * Shows a completion screen and closes its host activity three seconds after the view is created.
 * The Timer runs the finish on its own background thread, and onDestroyView cancels the Timer so
 * that a view torn down earlier does not still close the activity.
 */
package com.zalrino.synstudy.english.function.activitymessage;

import android.view.View;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;

import java.util.Timer;
import java.util.TimerTask;

public class ActivitymessageCompletedFragment extends FunctionBaseFragment {


    Timer mTimer;

    @Override
    public int getUserLayoutId() {
        return R.layout.activitymessage_homework_completed_fragment;
    }

    @Override
    public void onViewCreated(View view) {
        showContentView();
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The fragment may already be detached when the 3000 ms delay ends, in which case
                // there is nothing to finish.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }, 3000);
    }

    @Override
    public void onDestroyView() {
        if (mTimer != null) {
            // Cancelling drops the pending task, and clearing the field stops a second cancel.
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public String getModuleName() {
        return "activitymessage";
    }
}
