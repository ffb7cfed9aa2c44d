/*
 * Reserves weight pixels after every item except the last in getItemOffsets, and onDraw paints
 * that gap. The gap is below each item for a vertical list and to its right otherwise. Both
 * methods skip the same items, so the reserved space and the painted rectangles stay in step.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分隔线：在相邻两项之间留出 weight 像素并以 color（颜色值）画满。
 * orientation 为列表的方向：VERTICAL 时画横线，HORIZONTAL 时画竖线。
 */
public class PcfuncRecyclerDivide extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int weight;
    private final Paint paint = new Paint();

    public PcfuncRecyclerDivide(Context context, int orientation, int weight, int color) {
        this.orientation = orientation;
        this.weight = weight;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // No gap after the last item (position count - 1), or for a view with no adapter position.
        if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, weight);
        } else {
            outRect.set(0, 0, weight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                // Same skip rule as getItemOffsets, so nothing is painted where no space was
                // reserved.
                continue;
            }
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Spans the list width inside its padding, from the item's bottom down by weight
                // pixels.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + weight, paint);
            } else {
                // Spans the list height inside its padding, from the item's right edge across by
                // weight pixels.
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + weight,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
