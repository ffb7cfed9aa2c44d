/*
 * Extends RecyclerView so every touch reaching onTouchEvent is first reported to an optional
 * listener. A flag can make the view claim all such touches without running the base handling,
 * which stops its own touch scrolling.
 */
package com.king.sysclearning.platform.app.ui.main;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class AppMainRecyclerView extends RecyclerView {
    public AppMainRecyclerView(Context context) {
        super(context);
    }

    public AppMainRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppMainRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    TouchListener touchListener;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The listener sees each event whatever the flag is, and its result cannot change what
        // this method returns.
        if(touchListener != null) {
            touchListener.onTouchEvent(e);
        }

        // Returning true keeps later events of the gesture here, while skipping super drops
        // RecyclerView's drag and fling handling.
        if(useAllTouch) {
            return true;
        }
        return super.onTouchEvent(e);
    }

    private boolean  useAllTouch = false;

    public void setAcceptAllTouchEvent() {
        useAllTouch = true;
    }

    public void setAcceptNoneTouchEvent() {
        useAllTouch = false;
    }

    public boolean isUseAllTouch() {
        return useAllTouch;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    interface TouchListener {
        void onTouchEvent(MotionEvent e);
    }
}
