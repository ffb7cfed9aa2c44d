/*
 * Adds space around RecyclerView items and removes it at the outer edges, with one rule set for
 * grids and another for lists.
 */
package com.zalrino.synstudy.english.function.dubcompetition;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DubcompetitionSpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Offset added to each side that is not trimmed at an edge.
     */
    int space;

    public DubcompetitionSpaceItemDecoration(int space) {
        this.space=space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager lmr = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so the grid check must come first or
        // grids would get list spacing.
        if (lmr instanceof GridLayoutManager) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            outRect.top = space;
            int spanCount = ((GridLayoutManager) lmr).getSpanCount();
            // The column is taken as adapter position modulo spanCount. With spanCount 3, position
            // 3 gives 0, so left is 0; position 5 gives 2, so right is 0; position 4 keeps space
            // on both sides.
            if (parent.getChildAdapterPosition(view) % spanCount == 0) {
                outRect.left = 0;
            }
            if (parent.getChildAdapterPosition(view) % spanCount == spanCount - 1) {
                outRect.right = 0;
            }
        }else if(lmr instanceof LinearLayoutManager) {
            // Each item adds space above and below, so adjacent items sit two times space apart;
            // the first item gets no top offset and the last no bottom.
            outRect.bottom = space;
            outRect.top = space;
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 0;
            }
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = 0;
            }
        }

    }
}
