/*
 * RecyclerView whose interception and touch handlers both return false, so it never claims a
 * gesture and drag-scrolling by touch is turned off. Events still reach its child items, and any
 * gesture they do not handle goes back to the parent views.
 */
package com.zalrino.synstudy.engtask.task.arrange;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ArrangeRecycleView extends RecyclerView {
    public ArrangeRecycleView(Context context) {
        super(context);
    }

    public ArrangeRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ArrangeRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}
