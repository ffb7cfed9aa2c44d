/*
 * Caches child view lookups by id in a SparseArray that is stored as the row view's tag, so
 * repeated get calls on a recycled row skip findViewById.
 */
package com.zalrino.synstudy.english.function.repeat.util;

import android.util.SparseArray;
import android.view.View;

/**
 * view缓存的帮助类，用于holder的初始化
 */

public class RepeatViewHolder {

    public static <T extends View> T get(View view, int resId) {

        // The tag must be null or a SparseArray, because any other tag type throws a
        // ClassCastException here.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            // 不存在则添加
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }

        View childView = viewHolder.get(resId);
        if (childView == null) {
            childView = view.findViewById(resId);
            // An id with no match stores null, so its lookup is repeated on every later call.
            viewHolder.put(resId, childView);
        }
        return (T) childView;
    }
}
