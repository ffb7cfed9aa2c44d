/*
 * Switch drawn by hand. The state lives in opened; setOpened stores it and invalidates, and onDraw
 * paints a rounded track and a white knob from that state. Its preferred size is 50 by 30 dp
 * unless the parent's measure specs require otherwise.
 */
package com.king.sysclearning.platform.person.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 设置页的开关：打开时绿色底、圆点在右，关闭时灰色底、圆点在左。
 * 点击不会自己切换，由调用者在点击事件里调用 toggleSwitch。
 */
public class PersonExtraSettingSwitchView extends View {

    private static final int COLOR_ON = Color.parseColor("#4CD964");
    private static final int COLOR_OFF = Color.parseColor("#D8D8D8");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean opened;

    public PersonExtraSettingSwitchView(Context context) {
        this(context, null);
    }

    public PersonExtraSettingSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonExtraSettingSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Being clickable, the view accepts taps and reports clicks, but opened changes only
        // through setOpened or toggleSwitch.
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    /**
     * 按当前状态切换：传入当前状态，切换后 isOpened() 返回相反的值
     */
    public void toggleSwitch(boolean opened) {
        // The result depends only on the argument: passing isOpened() flips the state,
        // toggleSwitch(false) always opens it and a stale value can leave it unchanged.
        setOpened(!opened);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the wanted size unless an EXACTLY spec or a smaller AT_MOST spec
        // overrides it; at density 2 the wish is 100 by 60 px.
        int width = resolveSize((int) (50 * density), widthMeasureSpec);
        int height = resolveSize((int) (30 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // When padding leaves no room, nothing is drawn, which avoids a negative radius.
        if (width <= 0 || height <= 0) {
            return;
        }
        // Half the height as radius gives the track fully round ends; a track 60 px tall gets
        // radius 30 and a knob of radius 25.5.
        float radius = height / 2;
        track.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        paint.setColor(opened ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // The knob's centre sits one radius in from the active end, so the knob fits inside the
        // track's rounded end.
        float cx = opened ? track.right - radius : track.left + radius;
        canvas.drawCircle(cx, track.centerY(), radius * 0.85f, paint);
    }
}
