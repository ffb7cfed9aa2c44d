/*
 * A text view that draws its text in the font from the asset pcfunc/pinyinok.ttf. The shorter
 * constructors delegate to the three-argument one, so every instance, however it is created, loads
 * that typeface once during construction.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.support;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class PcfuncPingYinTextView extends AppCompatTextView {
    public PcfuncPingYinTextView(Context context) {
        this(context, null);
    }

    public PcfuncPingYinTextView(Context context, @Nullable AttributeSet attrs) {
        // -1 is passed as defStyleAttr here, not a style attribute.
        this(context, attrs, -1);
    }

    public PcfuncPingYinTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "pcfunc/pinyinok.ttf");//文件名
        setTypeface(typeFace);
    }
}
