/*
 * A RecyclerView that never intercepts touch events and reports every touch as unhandled. Because
 * of this it does not scroll or consume touches itself: its children still receive events, and
 * unhandled gestures go back to the parent views.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ReadreciteRecycleView extends RecyclerView {
    public ReadreciteRecycleView(Context context) {
        super(context);
    }

    public ReadreciteRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReadreciteRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Returning false lets child rows keep receiving the whole gesture, so taps on items still
        // work.
        boolean action = false;
        return action;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Leaving touches unconsumed skips RecyclerView's own drag scrolling.
        return false;
    }
}
