/*
 * Draws a grey ring with a coloured arc that grows clockwise from the top as progressNum goes from
 * 0 to 100. setProgressNum drives it with a linear ValueAnimator that stores each value and
 * redraws. cancelAnima drops the animator, zeroes the progress and redraws; it also runs before
 * every new animation and on detach. The listener can recolour the arc on each draw. It hears
 * onEnd only when an animation finishes without being cancelled.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 录音倒计时圆环：setProgressNum 让进度弧在给定时间内从 0 走到给定百分比，走完回调 onEnd；
 * cancelAnima 中途停止，不回调 onEnd。
 */
public class ReadreciteCircleBarView extends View {

    public interface OnAnimationListener {
        /** 进度走完（录音时间到） */
        void onEnd();

        /** 每次画进度弧前调用，可改 paint 的颜色；cx、cy 为圆心，radius 为半径 */
        void howTiChangeProgressColor(Paint paint, float cx, float cy, float radius);
    }

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * 4 dp in pixels. Both paints use it, and onDraw insets the radius by half of it.
     */
    private float strokeWidth;
    private float progressNum;//当前进度 0..100
    private ValueAnimator animator;
    private OnAnimationListener onAnimationListener;

    public ReadreciteCircleBarView(Context context) {
        this(context, null);
    }

    public ReadreciteCircleBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReadreciteCircleBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeWidth = 4 * getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setColor(0xFFE0E0E0);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFF00D1C4);
    }

    public void setOnAnimationListener(OnAnimationListener onAnimationListener) {
        this.onAnimationListener = onAnimationListener;
    }

    /** 在 time 毫秒内把进度从 0 走到 progressNum（百分比） */
    public void setProgressNum(float progressNum, long time) {
        // Cancels any running animation first, so only one animator drives progressNum at a time.
        cancelAnima();
        animator = ValueAnimator.ofFloat(0, progressNum);
        // A negative time is clamped to 0.
        animator.setDuration(Math.max(0, time));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            this.progressNum = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Per-animator flag. ValueAnimator.cancel() calls onAnimationCancel and then
            // onAnimationEnd, so without the flag a cancel would also fire onEnd.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && onAnimationListener != null) {
                    onAnimationListener.onEnd();
                }
            }
        });
        animator.start();
    }

    /** 停止进度动画并清零，不回调 onEnd */
    public void cancelAnima() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
        // Progress drops to 0 even when no animation was running.
        progressNum = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so it no longer invalidates a detached view; onEnd is not called.
        cancelAnima();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke is centred on the circle, so half its width is subtracted to keep it inside
        // the view. Example: a 100x80 view with an 8 px stroke gives radius 40 - 4 = 36.
        float radius = Math.min(cx, cy) - strokeWidth / 2;
        // The view is too small to hold the ring, so nothing is drawn.
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(cx, cy, radius, bgPaint);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        if (onAnimationListener != null) {
            onAnimationListener.howTiChangeProgressColor(progressPaint, cx, cy, radius);
        }
        // -90 degrees starts at the top. Example: progress 25 sweeps 90 degrees clockwise.
        canvas.drawArc(oval, -90, 360 * progressNum / 100f, false, progressPaint);
    }
}
