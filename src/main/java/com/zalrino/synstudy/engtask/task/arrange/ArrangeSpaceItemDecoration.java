/*
 * Adds spacing between the children of a RecyclerView, with no gap above the first row or below
 * the last one. Grid layouts get space on all four sides of each item, linear layouts only above
 * and below.
 */
package com.zalrino.synstudy.engtask.task.arrange;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ArrangeSpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Offset in pixels applied to each side; the class grids use 30.
     */
    int space;
    public ArrangeSpaceItemDecoration(int space){
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager mgr = parent.getLayoutManager();
        if (mgr instanceof GridLayoutManager) {
            // Left and right are set on every item, so two neighbouring columns sit 2 * space
            // apart.
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            outRect.top = space;
            GridLayoutManager layoutManager = (GridLayoutManager) mgr;
            int itemCount = layoutManager.getSpanCount(); // 获取GridLayoutManager的列数spanCount

            // With spanCount 2 and 5 items, positions 0 and 1 fall in row 0 and get top 0; the
            // last row is (5 - 1) / 2 = 2, so position 4 gets bottom 0 while positions 2 and 3
            // keep theirs.
            if (parent.getChildAdapterPosition(view)/itemCount < 1) {
                // 判断是否为第一行(Item的位置小于spanCount便是第一行)，若是第一行则将top设为0
                outRect.top = 0;
            }
            //每一个List列表的数量
            if(parent.getChildAdapterPosition(view)/itemCount ==
                    (parent.getAdapter().getItemCount() - 1)/itemCount) {
                //判断是否是最后一行，若是则将bottom设为0
                outRect.bottom = 0;
            }
        }else if(mgr instanceof LinearLayoutManager){
            // The gap between two adjacent items is 2 * space, the bottom of one plus the top of
            // the next.
            outRect.bottom = space;
            outRect.top = space;

            if(parent.getChildAdapterPosition(view)  == 0) {
                //第一项不留上边距
                outRect.top = 0;
            }
            if(parent.getChildAdapterPosition(view)  == parent.getAdapter().getItemCount() -1) {
                //最后一项不留下边距
                outRect.bottom = 0;
            }
        }
    }
}
