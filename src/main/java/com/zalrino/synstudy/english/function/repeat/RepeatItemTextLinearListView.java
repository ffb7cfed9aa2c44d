/*
 * A percent-based linear layout that stands in for a list: it builds every adapter row at once and
 * adds the rows as direct children, without recycling.
 */
package com.zalrino.synstudy.english.function.repeat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;

import com.king.percent.support.PercentLinearLayout;

public class RepeatItemTextLinearListView extends PercentLinearLayout {
    public RepeatItemTextLinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    private BaseAdapter adapter;
    private OnClickListener onClickListener = null;//listview子条目 点击事件
    private OnTouchListener onTouchListener = null;//listview子条目 触摸事件
    /**
     * 创建布局
     */
    public void bindLinearLayout() {
        // Rebuilds from scratch on each call; each row gets its position as both id and tag, plus
        // the touch and click listeners stored at bind time.
        this.removeAllViews();
        if (adapter != null) {
            int count = adapter.getCount();
            int i = 0;
            if (count > 0) {
                for (i = 0; i < count; i++) {
                    final View v = adapter.getView(i, null, null);
                    v.setOnTouchListener(onTouchListener);
                    v.setOnClickListener(onClickListener);
                    v.setId(i);
                    v.setTag(i);
                    addView(v, i);
                }
            }
        }
    }
    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        this.bindLinearLayout();
    }
    /**
     * 设置listview子条目 触摸事件监听
     */
    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        // Overridden so the listener goes to the rows, not to this layout; set it before
        // setAdapter, because rows bound earlier keep the old listener.
        this.onTouchListener = onTouchListener;
    }
}
