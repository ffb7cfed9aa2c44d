/*
 * GridView whose height always fits all of its rows instead of the height its parent offers.
 */
package com.zalrino.sunnytask.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ZalriNoGridView extends GridView {
    public ZalriNoGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ZalriNoGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ZalriNoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZalriNoGridView(Context context) {
        super(context);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The top two bits of a MeasureSpec hold the mode, so the size has 30 bits; MAX_VALUE >> 2
        // is the largest size, and AT_MOST lets the grid grow up to it, so its height covers every
        // row.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }
}
