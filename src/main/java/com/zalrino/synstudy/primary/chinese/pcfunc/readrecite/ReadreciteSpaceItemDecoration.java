/*
 * Adds space pixels around RecyclerView items but leaves no gap above the first row or below the
 * last, so vertical spacing only appears between rows; grids also get side spacing.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ReadreciteSpaceItemDecoration extends RecyclerView.ItemDecoration {

    int space;

    public ReadreciteSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            outRect.top = space;
            int spanCount = ((GridLayoutManager) manager).getSpanCount();//得到每行有多少个item
            //上边一行设置TOP值
            if (parent.getChildAdapterPosition(view) / spanCount < 1) {
                outRect.top = 0;
            }
            //下边一行设置Bottom值
            if ((parent.getChildAdapterPosition(view)) / spanCount == (parent.getAdapter().getItemCount() - 1) / spanCount) {
                outRect.bottom = 0;
            }
        } else if (manager instanceof LinearLayoutManager) {
            outRect.bottom = space;
            outRect.top = space;
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 0;
            }
            if (parent.getChildAdapterPosition(view) == (parent.getAdapter().getItemCount() - 1)) {
                outRect.bottom = 0;
            }
        }
    }
}
