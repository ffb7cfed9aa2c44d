package com.zalrino.synstudy.english.function.dubcompetition.dub;

import android.content.Context;
import android.util.AttributeSet;

import com.zalrino.synstudy.english.function.funnydub.ui.FunnydubViewPager;

/**
 * The contest's sentence pager: the same pager as movie dubbing's, whose swiping can be switched off.
 */
public class DubcompetitionViewPager extends FunnydubViewPager {

    public DubcompetitionViewPager(Context context) {
        super(context);
    }

    public DubcompetitionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
