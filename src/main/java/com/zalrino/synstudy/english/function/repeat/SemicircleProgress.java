/*
 * Draws a half-ring progress gauge: a light background arc across the top half of a circle, with
 * an orange arc over it whose sweep is progress/MAX of 180 degrees. start resets progress, sets
 * MAX to 1000 per count, and drives setProgress from a TimerUtils interval registered under the
 * caller's tag. stopTimer cancels that tag. setProgress only moves forward and then requests a
 * redraw.
 */
package com.zalrino.synstudy.english.function.repeat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.cylafen.kinsun.core.util.TimerUtils;

/**
 * 自定义进度条
 */
public class SemicircleProgress extends View {
    /**
     * Replaced by start with 1000 × count, so the scale depends on the last start call.
     */
    private volatile int MAX = 100;//进度条最大值

    private static final float START_ANGLE = 180;
    private static final float ARC_ANGLE = 180;// 半圆弧度
    private static final int STROKE_WIDTH = 25;// 进度条线宽

    private RectF rectF;

    private static final int COLOR_BACKGROUND = Color.parseColor("#ECF3F8");
    private static final int COLOR_PROGRESS = Color.parseColor("#F6664B");

    private Paint anglePaint = new Paint();// 画笔

    private long progress;// 当前进度值

    public SemicircleProgress(Context context) {
        this(context, null);
    }

    public SemicircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SemicircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        anglePaint.setStrokeWidth(STROKE_WIDTH);
        anglePaint.setColor(COLOR_PROGRESS);// 初始画笔颜色
        anglePaint.setStyle(Paint.Style.STROKE);// 设置画笔格式
        anglePaint.setAntiAlias(true);// 设置抗锯齿
        anglePaint.setStrokeCap(Paint.Cap.ROUND);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (rectF == null) {
            // The bounds are a square the width of the view, inset by the stroke width, and
            // computed only on the first draw; for a 300 px wide view that is 25..275 on both
            // axes.
            rectF = new RectF(STROKE_WIDTH, STROKE_WIDTH, getWidth() - STROKE_WIDTH, getWidth() - STROKE_WIDTH);
        }

        // For example, progress 1500 with MAX 3000 sweeps 90 degrees, reaching the top of the arc.
        float sweepAngle = ((float) progress / (float) MAX) * ARC_ANGLE;

        // Android angles grow clockwise from 3 o'clock, so starting at 180 and sweeping 180 covers
        // the upper half from left to right.
        anglePaint.setColor(COLOR_BACKGROUND);
        canvas.drawArc(rectF, START_ANGLE, ARC_ANGLE, false, anglePaint);

        anglePaint.setColor(COLOR_PROGRESS);
        canvas.drawArc(rectF, START_ANGLE, sweepAngle, false, anglePaint);

    }

    public void start(String TAG,int count,PrgressTimingListener listener) {
        progress = 0;
        MAX =1000*count;
        // Cancelling the tag first stops an earlier run under the same tag from still updating
        // progress.
        TimerUtils.getInstance().cancel(TAG);
        if(listener==null)
            TimerUtils.getInstance().intervalFinish(TAG,20l, MAX, new TimerUtils.TimerNextToFinish() {

                @Override
                public void doNext(Long number) {
                    setProgress(number);
                }

                @Override
                public void finish() {
                    SemicircleProgress.this.setProgress(MAX);
                }
            });
        else
            TimerUtils.getInstance().intervalFinish(TAG,20l, MAX, new TimerUtils.TimerNextToFinish() {

                @Override
                public void doNext(Long number) {
                    setProgress(number);
                }

                @Override
                public void finish() {
                    // The listener is called before the arc is set to full.
                    listener.onTimingFinish();
                    SemicircleProgress.this.setProgress(MAX);
                }
            });
    }

    public void stopTimer(String TAG)
    {
        TimerUtils.getInstance().cancel(TAG);
    }

    interface PrgressTimingListener
    {
        void onTimingFinish();
    }


    /**
     * 设置进度
     */
    public void setProgress(long p) {
        // Values at or below the current progress are ignored, so progress only goes back through
        // start; above MAX it wraps, so MAX 3000 and p 3500 gives 500.
        if (p > this.progress) {
            this.progress = p;
            if (this.progress > MAX) {
                this.progress %= MAX;
            }

            invalidate();
        }
    }
}
