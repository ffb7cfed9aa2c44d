/*
 * A ListView that measures itself tall enough for all of its rows, for nesting inside scrolling
 * rows such as the report cards.
 */
package com.zalrino.synstudy.english.function.repeat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 自定义的强制ListView全展开布局
 */

public class RepeatLinearListView extends ListView {

    public RepeatLinearListView(Context context) {
        super(context);
    }

    public RepeatLinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RepeatLinearListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
        // size that fits, giving an AT_MOST bound that never limits height.
        int exHeightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, exHeightSpec);
    }

}
