// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), which no registry serves.
// A footer of three dots that pulse in turn while loading more.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Draws its three dots itself as a plain View: while the state is Loading, a runnable re-posted
 * every 250 ms moves the enlarged dot on, and any other state or onFinish stops it; the library's
 * footer instead hosts a separate ball view scaled by value animators.
 */
public class BallPulseFooter extends View implements RefreshFooter {

    private static final long PULSE_STEP_MS = 250;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalColor = 0xffeeeeee;
    private int animatingColor = 0xffe75946;
    private boolean loading;
    private int pulse;

    private final Runnable pulseStep = new Runnable() {
        @Override
        public void run() {
            pulse = (pulse + 1) % 3;
            invalidate();
            if (loading) {
                postDelayed(this, PULSE_STEP_MS);
            }
        }
    };

    public BallPulseFooter(Context context) {
        this(context, null);
    }

    public BallPulseFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BallPulseFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics()));
    }

    public BallPulseFooter setNormalColor(int color) {
        normalColor = color;
        invalidate();
        return this;
    }

    public BallPulseFooter setAnimatingColor(int color) {
        animatingColor = color;
        invalidate();
        return this;
    }

    public boolean isAnimating() {
        return loading;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 10f;
        float gap = radius * 3;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < 3; i++) {
            paint.setColor(loading && i == pulse ? animatingColor : (loading ? Color.LTGRAY : normalColor));
            canvas.drawCircle(cx + (i - 1) * gap, cy, loading && i == pulse ? radius : radius * 0.7f, paint);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        boolean nowLoading = newState == RefreshState.Loading;
        if (nowLoading && !loading) {
            loading = true;
            post(pulseStep);
        } else if (!nowLoading) {
            loading = false;
            removeCallbacks(pulseStep);
            invalidate();
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        loading = false;
        removeCallbacks(pulseStep);
        invalidate();
        return 0;
    }
}
