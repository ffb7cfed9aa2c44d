package com.zalrino.synstudy.english.function.repeat;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RepeatSpaceItemDecoration extends RecyclerView.ItemDecoration {

    int space ;
    public RepeatSpaceItemDecoration(int space){
        this.space = space;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager layoutManager=  parent.getLayoutManager();
       // GridLayoutManager is a LinearLayoutManager, so the grid check must come first.
       if(layoutManager instanceof GridLayoutManager)
       {
           // Each cell gets space on all four sides, so neighbors are 2 × space apart. The first
           // row loses its top and the row index (ItemCount − 1)/spanCount loses its bottom. For
           // example, 3 spans and 9 items: positions 6–8.
           outRect.left = space;
           outRect.right = space;
           outRect.bottom = space;
           outRect.top = space;
           int spancount = ((GridLayoutManager) layoutManager).getSpanCount();
           if(parent.getChildAdapterPosition(view)/spancount<1)
           {
               outRect.top = 0;
           }
           if(parent.getChildAdapterPosition(view)/spancount==(parent.getAdapter().getItemCount()-1)/spancount) outRect.bottom = 0;
       } else if(layoutManager instanceof LinearLayoutManager)
       {
           // Vertical spacing only; with space 8, adjacent items are 16 apart. The first item has
           // no top gap and the last has no bottom gap.
           outRect.bottom =space;
           outRect.top =space;
           if(parent.getChildAdapterPosition(view)==0) outRect.top = 0;
           if(parent.getChildAdapterPosition(view)==parent.getAdapter().getItemCount()-1) outRect.bottom = 0;
       }
    }
}
