package com.cylafen.kinsun.ui.core.web;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Black full screen container for a web page's custom (video) view. It takes all touches so the
 * page under it gets none.
 */
public class CylafenCoreFullScreenHolder extends FrameLayout {

    public CylafenCoreFullScreenHolder(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
