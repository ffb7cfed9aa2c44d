package com.zalrino.synstudy.english.function.funnydub.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be switched off (setNoScroll), e.g. while a sentence is being recorded; its pages
 * still take their own taps then.
 */
public class FunnydubViewPager extends ViewPager {
    private boolean noScroll = false;

    public FunnydubViewPager(Context context) {
        super(context);
    }

    public FunnydubViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }
}
