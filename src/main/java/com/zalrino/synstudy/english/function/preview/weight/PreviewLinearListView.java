package com.zalrino.synstudy.english.function.preview.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.cylafen.kinsun.ui.core.widget.CylafenCoreLinearListView;

/**
 * The preview steps' list: a vertical LinearLayout filled from a BaseAdapter (one child per item, so the
 * presenters can animate getChildAt(i)). The work is the core's CylafenCoreLinearListView.
 */
public class PreviewLinearListView extends CylafenCoreLinearListView {

    public PreviewLinearListView(Context context) {
        super(context);
    }

    public PreviewLinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The preview adapters inflate their rows without a parent, so a row comes without layout params; it gets
     * the list's default ones (full width, its own height) instead of failing.
     */
    @Override
    protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
        return super.addViewInLayout(child, index, params != null ? params : generateDefaultLayoutParams(), preventRequestLayout);
    }
}
