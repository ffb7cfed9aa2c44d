/*
 * Caches child-view lookups per row in a SparseArray stored as that row's tag. Repeated binds of a
 * recycled row then skip findViewById after the first lookup of each id.
 */
package com.zalrino.english.youxue.xyworkbook.entity;

import android.util.SparseArray;
import android.view.View;

public class XyworkbookViewHolder {
    public static <T extends View> T findViewById(View view, int id) {

        // Assumes the tag is either unset or this cache; a tag of any other type makes this cast
        // throw ClassCastException.
        SparseArray<View> viewArray = (SparseArray<View>) view.getTag();

        if (viewArray == null) {

            viewArray = new SparseArray<View>();
            view.setTag(viewArray);

        }
        View childView = viewArray.get(id);
        // A lookup that finds nothing stores null, so a missing id is searched again on every
        // call.
        if (childView == null) {

            childView = view.findViewById(id);
            viewArray.put(id, childView);

        }

        // The cast is unchecked, so a mismatch between the caller's declared type and the actual
        // view fails at the call site.
        return (T) childView;

    }
}
