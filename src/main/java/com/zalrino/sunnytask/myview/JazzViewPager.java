/*
 * ViewPager that reports a plain tap, as opposed to a swipe, to an optional JazzInnerClicker.
 * While a clicker is set, the three touch hooks share moveTrue. It is cleared on each down and set
 * when the pager intercepts a move or sees a horizontal drag past the paging slop. On release it
 * decides whether onInnerClick is called. Without a clicker, every event goes straight to
 * ViewPager.
 */
package com.zalrino.sunnytask.myview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class JazzViewPager extends ViewPager {

    public interface JazzInnerClicker {
        void onInnerClick();
    }

    JazzInnerClicker clicker;
    boolean moveTrue;
    private float downX;
    private float downY;

    public JazzViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JazzViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (clicker != null) {
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            // The pager handles the event first, so on release the click fires after ViewPager has
            // finished its own processing.
            boolean dispatchTouchEvent = super.dispatchTouchEvent(event);
            if (action == MotionEvent.ACTION_DOWN) {
                // Reset after super, which never sets the flag on a down, so each gesture starts
                // out as a possible tap.
                moveTrue = false;
            } else if (action == MotionEvent.ACTION_UP) {
                if(!moveTrue){
                    if(clicker!=null)
                        clicker.onInnerClick();
                }
            }
            return dispatchTouchEvent;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (clicker != null) {
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            boolean onInterceptTouchEvent = super.onInterceptTouchEvent(event);
            if (action == MotionEvent.ACTION_MOVE) {
                // Records whether the pager claims this move to start paging, which marks the
                // gesture as a swipe.
                moveTrue = onInterceptTouchEvent;
            }
            return onInterceptTouchEvent;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clicker != null) {
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            if (action == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
            } else if (action == MotionEvent.ACTION_MOVE && !moveTrue) {
                // The pager handles the gesture itself here, so a horizontal drag past the paging
                // slop suppresses the click on release.
                float xDiff = Math.abs(event.getX() - downX);
                // For example, with a slop of 16 px a move from (100, 200) to (130, 205) gives
                // xDiff 30, above 16 and above the 5 px vertical travel, so that release is not
                // reported as a click.
                moveTrue = xDiff > ViewConfiguration.get(getContext()).getScaledPagingTouchSlop()
                        && xDiff > Math.abs(event.getY() - downY);
            }
        }
        return super.onTouchEvent(event);
    }

    public void setClicker(JazzInnerClicker clicker) {
        this.clicker = clicker;
    }
}
