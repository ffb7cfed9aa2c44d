package com.zalrino.english.youxue.xypointread;

import android.content.Context;
import android.util.AttributeSet;

import com.zalrino.synstudy.english.function.pointread.PointreadPageWidget;

/**
 * The course reader's page-turning view: one book page at a time from a BaseAdapter, turned by a swipe (forward
 * only while the next page is permitted) or by setCurrentPosition; the same widget as the English point-read's.
 */
public class XypointreadPageWidget extends PointreadPageWidget {

    public XypointreadPageWidget(Context context) {
        super(context);
    }

    public XypointreadPageWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
