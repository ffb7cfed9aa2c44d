/*
 * setFlowLayout builds one rounded, outlined TextView per word. The layout then places them left
 * to right with an 8 dp gap between tags and between rows. onMeasure and onLayout use the same
 * wrap rule: start a new row when the next tag won't fit and the current row is not empty. That
 * keeps the measured height equal to the height the rows actually take. GONE children are skipped
 * in both.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.worddictate;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrino.synstudy.primary.chinese.pcfunc.worddictate.entity.WordDictateInfo;

import java.util.List;

/**
 * 听写词语的流式布局：每个词一个标签，一行放不下就换行。
 */
public class WordDictateFlowLayout extends ViewGroup {

    /**
     * 8 dp in pixels, used both between tags in a row and between rows.
     */
    private final int spacing;

    public WordDictateFlowLayout(Context context) {
        this(context, null);
    }

    public WordDictateFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(8);
    }

    /**
     * 按词语列表重建标签；listener 不为空时设为每个标签的点击监听，标签的 tag 为其 WordDictateInfo
     */
    public void setFlowLayout(List<WordDictateInfo> words, OnClickListener listener) {
        // Old tags are removed first. A null list leaves the layout empty.
        removeAllViews();
        if (words == null) {
            return;
        }
        for (WordDictateInfo word : words) {
            TextView tag = new TextView(getContext());
            tag.setText(word.Content);
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tag.setTextColor(0xff333333);
            tag.setPadding(dp(12), dp(6), dp(12), dp(6));
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(16));
            background.setStroke(dp(1), 0xff00D1C4);
            background.setColor(0xffffffff);
            tag.setBackground(background);
            // A click listener can read the word back with getTag().
            tag.setTag(word);
            if (listener != null) {
                tag.setOnClickListener(listener);
            }
            addView(tag, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An unspecified width means no limit, so every tag goes on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, usedWidth = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Example: with maxWidth 300 and tags of 120 and 150, 120 + 8 + 150 = 278 fits. A
            // third tag of 40 gives 318 > 300 and wraps. A tag wider than a whole row still takes
            // an empty row and overflows.
            if (lineWidth > 0 && lineWidth + spacing + w > maxWidth) {
                height += lineHeight + spacing;
                usedWidth = Math.max(usedWidth, lineWidth);
                lineWidth = 0;
                lineHeight = 0;
            }
            // The gap is added only between tags, not before the first.
            lineWidth += (lineWidth > 0 ? spacing : 0) + w;
            lineHeight = Math.max(lineHeight, h);
        }
        // The loop never closes the last row, so its height and width are added here.
        height += lineHeight;
        usedWidth = Math.max(usedWidth, lineWidth);
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge in local coordinates, inside the padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // x past the left padding means the row already holds a tag. x already includes the
            // trailing gap, so this matches onMeasure's lineWidth + spacing + w test.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
