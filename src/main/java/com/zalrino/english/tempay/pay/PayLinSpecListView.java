/*
 * ListView that asks to be measured at its full content height, so every row is laid out instead
 * of only a scrollable window.
 */
package com.zalrino.english.tempay.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PayLinSpecListView extends ListView {

    public PayLinSpecListView(Context context) {
        super(context);
    }

    public PayLinSpecListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayLinSpecListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 表示跟最大高度无关
     * MeasureSpec.AT_MOST 表示子类最大高度
     *    也就是子类中最大投高度
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec packs the mode into its top two bits. Shifting MAX_VALUE right by 2 gives
        // the largest size that fits, so AT_MOST with it lets the list grow to all of its rows.
        int heightMeasureSpec_custom = MeasureSpec.makeMeasureSpec(  Integer.MAX_VALUE>>2, MeasureSpec.AT_MOST );
        super.onMeasure(widthMeasureSpec, heightMeasureSpec_custom);
    }
}
