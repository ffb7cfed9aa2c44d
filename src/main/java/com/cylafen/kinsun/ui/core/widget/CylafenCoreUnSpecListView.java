/*
 * List view for nesting in a scroll view: it measures its height with no practical limit so that
 * all of its rows are laid out instead of only the visible part.
 */
package com.cylafen.kinsun.ui.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * ListView in ScrollView
 */
public class CylafenCoreUnSpecListView extends ListView {

    public CylafenCoreUnSpecListView(Context context) {
        super(context);
    }

    public CylafenCoreUnSpecListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CylafenCoreUnSpecListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec stores the mode in the top two bits, so shifting MAX_VALUE right by 2 gives
        // the largest size that fits, and AT_MOST lets the list take its full content height.
        int expandSpec = View.MeasureSpec.makeMeasureSpec( Integer.MAX_VALUE >> 2 , View.MeasureSpec.AT_MOST);
        super.onMeasure( widthMeasureSpec, expandSpec );
    }
}
