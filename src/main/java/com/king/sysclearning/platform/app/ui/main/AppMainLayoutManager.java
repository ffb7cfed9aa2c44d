/*
 * Wraps LinearLayoutManager with a flag that stops scrolling in both directions. While the flag is
 * set, both canScroll checks answer false; otherwise the base orientation decides.
 */
package com.king.sysclearning.platform.app.ui.main;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

public class AppMainLayoutManager extends LinearLayoutManager{
    /**
     * Starts false, so a new manager scrolls normally.
     */
    boolean isPreventScroll = false;

    public AppMainLayoutManager(Context context) {
        super(context);
    }

    public AppMainLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public AppMainLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public boolean canScrollHorizontally() {
        if (isPreventScroll) {
            return false;
        }
        return super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        if (isPreventScroll) {
            return false;
        }
        return super.canScrollVertically();
    }

    /**
     * Takes effect at the next canScroll check; setEnableScroll clears the flag, and the two calls
     * need no pairing.
     */
    public void setDisableScroll(){
        this.isPreventScroll = true;
    }

    public void setEnableScroll(){
        this.isPreventScroll = false;
    }
}
