package com.zalrino.english.youxue.xyfunnydub.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.zalrino.synstudy.english.function.funnydub.ui.FunnydubViewPager;

/**
 * A ViewPager whose swiping can be switched off (setNoScroll), the same as the dubbing module's.
 */
public class XyFunnydubViewPager extends FunnydubViewPager {

    public XyFunnydubViewPager(Context context) {
        super(context);
    }

    public XyFunnydubViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
