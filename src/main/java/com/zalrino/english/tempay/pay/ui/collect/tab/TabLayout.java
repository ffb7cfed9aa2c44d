package com.zalrino.english.tempay.pay.ui.collect.tab;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * The pay screen's tab bar: the design library's TabLayout whose tabs can be given a start and end padding.
 */
public class TabLayout extends android.support.design.widget.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the start and end padding (px) of every tab shown now. */
    public void setPadding(int start, int end) {
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        ViewGroup strip = (ViewGroup) getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tabView = strip.getChildAt(i);
            ViewCompat.setPaddingRelative(tabView, start, tabView.getPaddingTop(), end, tabView.getPaddingBottom());
        }
    }
}
