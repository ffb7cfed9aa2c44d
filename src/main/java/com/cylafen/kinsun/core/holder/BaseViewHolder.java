/*
 * Caches child views by id in a SparseArray kept in the row's plain tag, so repeated lookups on a
 * recycled row skip findViewById; that tag must be null or this SparseArray.
 */
package com.cylafen.kinsun.core.holder;

import android.util.SparseArray;
import android.view.View;

public class BaseViewHolder {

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
