/*
 * Caches child views by id in a SparseArray kept as the row view's tag, so each id is searched
 * with findViewById once per row; the tag must be empty or already such an array.
 */
package com.zalrino.synstudy.english.function.walkman.util;

import android.util.SparseArray;
import android.view.View;

/**
 * ListView 性能加速器
 */
public class WalkmanViewHolder {

    public static <T extends View> T get(View view, int id) {
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }

        return (T) childView;
    }

}
