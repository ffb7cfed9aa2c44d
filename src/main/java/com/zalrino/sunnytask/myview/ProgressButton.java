/*
 * A Button that draws a green stroke arc on top of its normal content. Callers set max and
 * progress, and each setter clamps its value and invalidates the view so onDraw repaints.
 */
package com.zalrino.sunnytask.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A round record/play button that draws how far the recording or playing has got as an arc around itself.
 */
public class ProgressButton extends Button {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int max = 100;
    private int progress;

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#64A935"));
        // The stroke is 6 dp converted to pixels, so density 3 gives 18 px.
        paint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
    }

    public void setMax(int max) {
        // A max of zero or less becomes 1, which keeps the division in onDraw away from zero.
        this.max = max > 0 ? max : 1;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress > 0) {
            // Insetting by half the stroke width keeps the whole line inside the view.
            float inset = paint.getStrokeWidth() / 2;
            bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
            // The arc starts at -90 degrees, which is twelve o'clock, and sweeps clockwise.
            // Progress 25 of 100 gives a 90-degree quarter arc.
            canvas.drawArc(bounds, -90, 360f * progress / max, false, paint);
        }
    }
}
