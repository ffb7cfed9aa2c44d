/*
 * A text view that adds no behaviour of its own. Its one- and two-argument constructors delegate
 * down with null attrs and then -1 as defStyleAttr.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.support;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class PcfuncTextView extends AppCompatTextView {
    public PcfuncTextView(Context context) {
        this(context, null);
    }

    public PcfuncTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PcfuncTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
