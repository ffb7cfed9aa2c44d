/*
 * ListView that takes the full height of all its rows instead of scrolling inside a fixed height.
 */
package com.zalrino.synstudy.english.function.unitreports;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class UnitreportsLinearListView extends ListView {
    public UnitreportsLinearListView(Context context) {
        super(context);
    }

    public UnitreportsLinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnitreportsLinearListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits beside the two mode bits of a
        // MeasureSpec; with AT_MOST, ListView measures every row and reports their total height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
