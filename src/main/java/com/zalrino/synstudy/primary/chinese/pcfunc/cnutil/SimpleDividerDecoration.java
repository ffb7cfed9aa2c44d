/*
 * Draws a solid divider below list items. getItemOffsets reserves dividerHeight pixels under every
 * item, and onDraw paints a bar inside that gap. The colour is resolved from a resource once, in
 * the constructor.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.cnutil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {
    private int dividerHeight;
    private int colorRes ;
    private int padding=0;
    private Paint dividerPaint;

    public SimpleDividerDecoration(Context context, int padding , int dividerHeight, int colorRes) {
        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(colorRes));
        this.dividerHeight = dividerHeight;
        this.padding = padding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Space is reserved under the last item as well, although onDraw leaves that gap
        // unpainted.
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int width = parent.getWidth();
        // Only children that are currently attached are counted. With 5 children on screen, 4 bars
        // are drawn and the last of those children gets none.
        int childSize = childCount - 1;
        int start = parent.getPaddingLeft();
        int end = width - parent.getPaddingRight();
        for (int i = 0; i < childSize; i++) {
            View child =  parent.getChildAt(i);
            float top = child.getBottom();
            float bottom = child.getBottom() + dividerHeight;
            // Both edges move inward by padding. Width 300, no parent padding, padding 10 gives a
            // bar from 10 to 290.
            c.drawRect(start+padding, top, end-padding, bottom, dividerPaint);
        }
    }
}
