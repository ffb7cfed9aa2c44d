/*
 * Draws a solid divider under the items of a RecyclerView. getItemOffsets reserves dividerHeight
 * pixels below every item. onDraw fills that gap with dividerPaint for each attached child except
 * the last, inset from the list's padded edges by padding on both sides.
 */
package com.zalrino.synstudy.primary.math.pmfunction.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {

    private int padding = 0;
    private int colorRes;
    private Paint dividerPaint = new Paint();
    private int dividerHeight;




    public SimpleDividerDecoration(Context context,int padding, int divider, int dividerColor) {
        // dividerColor is a color resource id and is resolved once, here.
        dividerPaint.setColor(context.getResources().getColor(dividerColor));
        this.dividerHeight = divider;
        this.padding = padding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Space is reserved below every item, including the last, whose gap stays unpainted.
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Stops one short of childCount, so with 5 attached children 4 dividers are drawn.
        for (int i = 0; i < childCount-1; i++) {
            View child = parent.getChildAt(i);
            float top = child.getBottom();
            float bottom = child.getBottom() + dividerHeight;
            // Both ends move inward by padding: padding 10 across 0..300 draws 10..290.
            c.drawRect(left+padding, top, right-padding, bottom, dividerPaint);
        }
    }
}
