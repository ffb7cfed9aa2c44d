package com.zalrino.sunnytask.myview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A GridView that shows all its rows inside a scrolling parent; the measuring is ZalriNoGridView's.
 */
public class GridViewForScrollView extends ZalriNoGridView {

    public GridViewForScrollView(Context context) {
        super(context);
    }

    public GridViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewForScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
