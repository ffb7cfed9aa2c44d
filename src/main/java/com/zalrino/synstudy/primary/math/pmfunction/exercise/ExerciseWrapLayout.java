/*
 * Lays out its children left to right and starts a new row when the next child would pass the
 * right padding; this is the layout for the fill-in exercise stems. onMeasure adds up row widths
 * and heights to size the view. onLayout splits the children into rows again with the same rule,
 * then places each row at its own height. Both passes skip GONE children and use the pixel spacing
 * set through the two setters, and setGravity picks each child's vertical position within its row.
 */
package com.zalrino.synstudy.primary.math.pmfunction.exercise;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * 填空题题干的自动换行布局：子 View（文字段和填空框）从左到右排，一行放不下就换行；
 * gravity 为子 View 在一行内的竖直对齐方式。
 */
public class ExerciseWrapLayout extends ViewGroup {
    public static final int GRAVITY_TOP = 0;
    public static final int GRAVITY_BOTTOM = 1;
    public static final int GRAVITY_CENTER = 2;

    /**
     * One of the three GRAVITY_ constants; any other value places children as GRAVITY_TOP does.
     */
    private int gravity = GRAVITY_TOP;
    /**
     * Stored in pixels after conversion from dp; 0 until a setter is called.
     */
    private int horizontalSpacing;
    private int verticalSpacing;

    public ExerciseWrapLayout(Context context) {
        this(context, null);
    }

    public ExerciseWrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** GRAVITY_TOP、GRAVITY_BOTTOM 或 GRAVITY_CENTER */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        requestLayout();
    }

    /** 同一行相邻两项的间距（dp） */
    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = dp(horizontalSpacing);
        requestLayout();
    }

    /** 相邻两行的间距（dp） */
    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = dp(verticalSpacing);
        requestLayout();
    }

    private int dp(int value) {
        // Converts with the screen density and truncates. For example, at density 2.0, 8 dp
        // becomes 16 px, and at density 1.5, 3 dp becomes 4 px rather than 4.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an UNSPECIFIED width there is no limit, so every child stays on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, usedWidth = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the parent's full specs; measureChild takes off this
            // view's padding itself.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // Wraps only when the row already holds a child, so a child wider than maxWidth still
            // gets a row to itself. For example, with maxWidth 300, spacing 10 and widths 120, 120
            // and 80, the first row reaches 250, then 250 + 10 + 80 = 340 > 300 starts a second
            // row.
            if (lineWidth > 0 && lineWidth + horizontalSpacing + w > maxWidth) {
                height += lineHeight + verticalSpacing;
                usedWidth = Math.max(usedWidth, lineWidth);
                lineWidth = 0;
                lineHeight = 0;
            }
            // Spacing goes only between children, not before the first child of a row.
            lineWidth += (lineWidth > 0 ? horizontalSpacing : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Adds the last row, which the loop never closes; with no visible children this leaves the
        // height at 0.
        height += lineHeight;
        usedWidth = Math.max(usedWidth, lineWidth);
        // resolveSize caps the content size to an AT_MOST limit and gives way to an EXACTLY size.
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right edge in this view's own coordinates, since children are laid out relative to
        // it.
        int maxRight = r - l - getPaddingRight();
        int y = getPaddingTop();
        int start = 0;
        // Each pass places one row, [start, end), then moves start to end, so the loop ends after
        // the last child.
        while (start < getChildCount()) {
            // 先找出这一行放得下的子 View [start, end) 及行高，再按 gravity 摆放
            int x = getPaddingLeft(), lineHeight = 0, end = start;
            for (; end < getChildCount(); end++) {
                View child = getChildAt(end);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                // Same wrap rule as onMeasure: here x already includes the spacing after the
                // previous child, and a row's first visible child is never refused, so end moves
                // past start on every pass.
                if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxRight) {
                    break;
                }
                x += child.getMeasuredWidth() + horizontalSpacing;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            }
            // Resets x for the second pass, which places the same children the first pass counted.
            x = getPaddingLeft();
            for (int i = start; i < end; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
                // For a row 40 high and a child 20 high, BOTTOM puts the child's top at y + 20 and
                // CENTER puts it at y + 10.
                int top = gravity == GRAVITY_BOTTOM ? y + lineHeight - h
                        : gravity == GRAVITY_CENTER ? y + (lineHeight - h) / 2 : y;
                child.layout(x, top, x + w, top + h);
                x += w + horizontalSpacing;
            }
            // Spacing is also added after the last row, but nothing is placed below it.
            y += lineHeight + verticalSpacing;
            start = end;
        }
    }
}
