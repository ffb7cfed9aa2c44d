/*
 * Shows a countdown on a text view in whole seconds. When time runs out, it sends message code 0
 * to a handler and replaces the text with a retry string resource.
 */
package com.king.sysclearning.platform.app.logic;

import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.TextView;

import com.king.sysclearning.platform.app.R;

public class AppCountDownTimer extends CountDownTimer {

    private TextView tv_timer;
    private Handler timerHandler;

    public AppCountDownTimer(TextView tv, long millisInFuture, long countDownInterval, Handler timerHandler) {
        super(millisInFuture, countDownInterval);
        this.tv_timer = tv;
        this.timerHandler= timerHandler;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    	// Integer division truncates, so 59,999 ms left shows 59S and anything under 1,000 ms
    	// shows 0S.
    	tv_timer.setText(millisUntilFinished / 1000 + "S");
    }

    @Override
    public void onFinish() {
        // The handler gets what=0 before the text changes; both the handler and the view must be
        // non-null.
        timerHandler.sendEmptyMessage(0);
    	tv_timer.setText(R.string.app_str_getCode_again);
    }
}
