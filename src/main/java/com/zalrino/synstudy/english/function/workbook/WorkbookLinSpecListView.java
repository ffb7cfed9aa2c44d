/*
 * A ListView that measures its height with almost no limit, so it grows to fit all its rows
 * instead of scrolling; WorkbookParentAdapter places one inside each page row.
 */
package com.zalrino.synstudy.english.function.workbook;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class WorkbookLinSpecListView extends ListView {

    public WorkbookLinSpecListView(Context context) {
        super(context);
    }

    public WorkbookLinSpecListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WorkbookLinSpecListView(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with a very large AT_MOST height so all items are laid out
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

        // The shift by two keeps the height within the 30 size bits of a MeasureSpec, whose top
        // two bits hold the mode.
        super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
