/*
 * A RecyclerView that declines every touch: both overrides return false, so it neither intercepts
 * nor consumes motion events.
 */
package com.zalrino.synstudy.english.function.dubcompetition;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class DubcompetitionRecycleView extends RecyclerView {

    public DubcompetitionRecycleView(Context context) {
        super(context);
    }

    public DubcompetitionRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DubcompetitionRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning false here means the view does not take the gesture, so drag scrolling is off.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }
}
