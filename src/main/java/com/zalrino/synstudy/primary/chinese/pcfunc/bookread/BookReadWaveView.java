/*
 * Draws a filled wave near the bottom of the view that scrolls sideways without end. On the first
 * size change it stores the width and height and starts a timer whose delay comes from the chosen
 * WaveSpeed. When the timer fires on the main thread, reset lays out the wave points, startAnim
 * starts an endless linear animator, and drawing is switched on. Each animator frame moves the
 * leftmost point, rebuilds every other point from it and invalidates the view, so onDraw traces
 * the new outline. Attaching restarts the animator and detaching cancels it.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.bookread;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.zalrino.synstudy.primary.chinese.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 水波纹
 */

public class BookReadWaveView extends View {

    private Path mPath;

    private PointF mStart;
    private PointF mLeft1;//第一段开始点
    private PointF mControlLeft1;
    private PointF mLeft2;//第一段结束点
    private PointF mControlLeft2;
    private PointF mFirst;//第二段开始点
    private PointF mControlFirst;
    private PointF mSecond;//第二段结束点
    private PointF mControlSecond;
    private PointF mRight;

    /**
     * Control points sit this far from the baseline. Screen y grows downward, so the peak value
     * moves its control points lower and the trough value moves them higher.
     */
    private float mWavePeak = 35;
    private float mWaveTrough = 35;
    /**
     * Distance from the bottom edge up to the wave baseline, so the baseline y is the height minus
     * this value.
     */
    private float mWaveHeight = 100;
    private int mWaveTimes = 50;
    /**
     * Matched against WaveSpeed.name to pick the start delay and loop duration; the defined values
     * are 1, 2 and 3.
     */
    private int mWaveSpeed = 2;
    private Paint mPaint;
    private float mWidth, mHeight;
    /**
     * 水波纹颜色
     */
    private int mWaterColor = -1157627649;
    /**
     * 标识水波纹是否开始晃动
     */
    private boolean mIsRunning = false;

    /**
     * 标志是否初始化
     */
    private boolean mHasInit = false;

    /**
     * 水波纹动画
     */
    private ValueAnimator mAnimator;


    /**
     * Attribute defaults equal the field initializers, so a view built without attributes gets the
     * same wave.
     */
    public BookReadWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BookReadWaveViewStyle);
            mWavePeak = typedArray.getFloat(R.styleable.BookReadWaveViewStyle_wave_peak, 35);
            mWaveTrough = typedArray.getFloat(R.styleable.BookReadWaveViewStyle_wave_trough, 35);
            mWaveHeight = typedArray.getFloat(R.styleable.BookReadWaveViewStyle_wave_height, 100);
            mWaterColor = typedArray.getColor(R.styleable.BookReadWaveViewStyle_wave_color, -1157627649);
            mWaveSpeed = typedArray.getInt(R.styleable.BookReadWaveViewStyle_wave_time, 2);
            typedArray.recycle();
        }
        init();
    }

    public BookReadWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BookReadWaveView(Context context) {
        this(context, null);
    }

    /**
     * The color is read on each draw and the sizes on each reset and animator frame, so frames
     * drawn after this call use the new values.
     */
    public void initWaveSize(float wavePeak, float waveTrough, float waveHeight, int waterColor) {
        this.mWavePeak = wavePeak;
        this.mWaveTrough = waveTrough;
        this.mWaveHeight = waveHeight;
        this.mWaterColor = waterColor;
    }

    private void init() {
        mPath = new Path();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only the first size change counts; later resizes leave mWidth and mHeight unchanged.
        if (!mHasInit) {
            // Scheduling before the size is stored still works: the callback is delivered on the
            // main thread, so it cannot run until this method has returned.
            setRunning();
            mWidth = w;
            mHeight = h;
            mHasInit = true;
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The points stay null until the timer callback has run reset, so nothing can be drawn
        // before then.
        if (!mIsRunning || !mHasInit) return;
        mPath.reset();
        // Four half-width curves span two widths; the outline then drops to the bottom, runs back
        // left and rises to the start to close the fill.
        mPath.moveTo(mLeft1.x, mLeft1.y);
        mPath.quadTo(mControlLeft1.x, mControlLeft1.y, mLeft2.x, mLeft2.y);
        mPath.quadTo(mControlLeft2.x, mControlLeft2.y, mFirst.x, mFirst.y);
        mPath.quadTo(mControlFirst.x, mControlFirst.y, mSecond.x, mSecond.y);
        mPath.quadTo(mControlSecond.x, mControlSecond.y, mRight.x, mRight.y);
        mPath.lineTo(mRight.x, mHeight);
        mPath.lineTo(mLeft1.x, mHeight);
        mPath.lineTo(mLeft1.x, mLeft1.y);
        mPaint.setColor(mWaterColor);
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * Example: width 400, height 300, wave height 100, peak and trough 35 give a baseline at y
     * 200, points at x -400, -200, 0, 200 and 400, and control points at (-300, 235), (-100, 165),
     * (100, 235) and (300, 165).
     */
    private void reset() {
        mStart = new PointF(-1*mWidth, mHeight-mWaveHeight);

        mLeft1 = new PointF(-1*mWidth, mHeight-mWaveHeight);
        mLeft2 = new PointF(-1*mWidth/2, mHeight-mWaveHeight);
        mFirst = new PointF(0, mHeight-mWaveHeight);
        mSecond = new PointF(mWidth/2, mHeight-mWaveHeight);
        mRight = new PointF(mWidth, mHeight-mWaveHeight);

        mControlLeft1 = new PointF(mLeft1.x + mWidth/4, mLeft1.y + mWavePeak);
        mControlLeft2 = new PointF(mLeft2.x + mWidth/4, mLeft2.y - mWaveTrough);
        mControlFirst = new PointF(mFirst.x + mWidth/4, mFirst.y + mWavePeak);
        mControlSecond = new PointF(mSecond.x + mWidth/4, mSecond.y - mWaveTrough);
    }

    /**
     * 设置水波纹的动画开始时间
     *
     */
    public void setRunning() {
        Observable.timer(WaveSpeed.getWaveSpeedByName(mWaveSpeed).startTime, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        reset();
                        startAnim();
                        // Set last, so onDraw starts only after the points exist and the animator
                        // is running.
                        mIsRunning = true;
                    }
                });
    }

    public void startAnim() {
        // The peak-and-trough pattern repeats every width, so jumping back from 0 to minus the
        // width at each repeat shows the same shape and the scroll looks seamless.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(mStart.x, 0);
        mAnimator = valueAnimator;
        valueAnimator.setInterpolator(new LinearInterpolator());
        // For example, speed 2 (Middle) moves the wave one width every 2000 ms.
        valueAnimator.setDuration(WaveSpeed.getWaveSpeedByName(mWaveSpeed).duration);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Only x changes here; y keeps the baseline value set in reset.
                mLeft1.x = (float) animation.getAnimatedValue();

                mLeft2 = new PointF(mLeft1.x + mWidth/2, mHeight-mWaveHeight);
                mFirst = new PointF(mLeft2.x + mWidth/2, mHeight-mWaveHeight);
                mSecond = new PointF(mFirst.x + mWidth/2, mHeight-mWaveHeight);
                mRight = new PointF(mSecond.x + mWidth/2, mHeight-mWaveHeight);

                mControlLeft1 = new PointF(mLeft1.x + mWidth/4, mLeft1.y + mWavePeak);
                mControlLeft2 = new PointF(mLeft2.x + mWidth/4, mLeft2.y - mWaveTrough);
                mControlFirst = new PointF(mFirst.x + mWidth/4, mFirst.y + mWavePeak);
                mControlSecond = new PointF(mSecond.x + mWidth/4, mSecond.y - mWaveTrough);

                invalidate();
            }
        });
        valueAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isStarted is false after the cancel on detach, so reattaching starts the loop again from
        // minus the width.
        if (mAnimator != null && !mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * 水波纹速度枚举
     */
    enum WaveSpeed {
        /**
         * 快
         */
        Fast(1, 50, 1500),
        /**
         * 中
         */
        Middle(2, 90, 2000),
        /**
         * 慢
         */
        Slow(3, 230, 2300);
        public int startTime;
        public int duration;
        public int name;

        WaveSpeed(int name, int startTime, int duration) {
            this.name = name;
            this.startTime = startTime;
            this.duration = duration;
        }

        /**
         * Searches the constants in order and returns null when none has that number.
         */
        public static WaveSpeed getWaveSpeedByName(int speedName) {
            for (WaveSpeed waveSpeed : WaveSpeed.values()) {
                if (waveSpeed.name == speedName) {
                    return waveSpeed;
                }
            }
            return null;
        }
    }
}
