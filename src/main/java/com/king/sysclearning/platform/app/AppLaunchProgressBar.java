/*
 * A ProgressBar that draws its own percentage as black text over the bar. setProgress turns each
 * new value into a "N%" string, and onDraw centres that string horizontally and scales it to the
 * view's height.
 */
package com.king.sysclearning.platform.app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AppLaunchProgressBar extends ProgressBar {
    public AppLaunchProgressBar(Context context) {
        super(context);
        initText();
    }

    public AppLaunchProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initText();
    }

    public AppLaunchProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initText();
    }

    private String text;
    private Paint mPaint;

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        setText(progress);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int x = getWidth();
        int y = getHeight();
        Rect rect = new Rect();
        // Bounds are measured before the text size is set below, so centring uses the size from
        // the previous draw, or the paint's default on the first.
        this.mPaint.getTextBounds(this.text, 0, this.text.length(), rect);
        int textX = (x - rect.width()) / 2;
        // The baseline sits at three quarters of the height, and the size is set to the same
        // value.
        int textY = (3 * y) / 4;
        this.mPaint.setTextSize((3 * y) / 4);
        canvas.drawText(this.text, textX, textY, this.mPaint);
    }

    private void initText() {
        this.mPaint = new Paint();
        this.mPaint.setAntiAlias(true);
        this.mPaint.setColor(Color.BLACK);
    }

    private void setText(int progress) {
        // Integer percentage of getMax(); for example, progress 50 of 200 gives 0.25 × 100, so
        // "25%".
        int per = (int) (progress * 1.0f / getMax() * 100);
        this.text = String.valueOf(per) + "%";
    }
}
