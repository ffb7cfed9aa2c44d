/*
 * Draws a ring of fading dots around the view's centre and spins it while a ValueAnimator runs.
 * The dots form mDotGoupSize groups of mDotNub dots, spread evenly around the circle. Within a
 * group each dot sits a fixed angle behind the one before and is fainter. createAnimal drives
 * currArc from 360 down to 0 every two seconds and calls invalidate, onDraw places every dot from
 * currArc, and stopAnimal cancels the animator so the ring freezes where it is. onMeasure must run
 * before drawing, since it sets the ring radius from the measured width.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.worddictate;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import com.zalrino.synstudy.primary.chinese.R;

public class WordDictateCicleView extends View {

    /**
     * Ring radius in pixels; the styled value is replaced in onMeasure, so drawing uses the
     * width-based radius.
     */
    int mCiciler;
    int mWidth;
    int mHeight;
    int mDotColor = 0xff00D1C4;
    /**
     * Dots per group; with the defaults of 3 dots and 2 groups, six dots are drawn in two groups
     * half a turn apart.
     */
    int mDotNub = 3;
    int mDotGoupSize = 2;
    int[] cloors = {0xff00D1C4, 0xffA6EAE3, 0xffDDF2EF};
    /**
     * Rotation in degrees, from 0 to 360, written by the animator's update listener.
     */
    float currArc = 0;
    Paint paint;
    int mDotSize;


    public WordDictateCicleView(Context context) {
        this(context, null);
    }

    public WordDictateCicleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WordDictateCicleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WordDictateCicleView);
            mDotColor = typedArray.getColor(R.styleable.WordDictateCicleView_cicle_dot_color, mDotColor);
            // Dot radius and ring radius are read only from attributes; when the view is built
            // from code without them, mDotSize stays 0.
            mDotSize = typedArray.getInt(R.styleable.WordDictateCicleView_cicle_dot_r, 10);
            mCiciler = typedArray.getInt(R.styleable.WordDictateCicleView_cicle_r, 50);
            mDotNub = typedArray.getInt(R.styleable.WordDictateCicleView_cicle_dot_nub, 3);
            mDotGoupSize = typedArray.getInt(R.styleable.WordDictateCicleView_cicle_dot_group, 2);
            typedArray.recycle();
        }
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        mDisplayHeight = dm.heightPixels;
        mDisplayWidth = dm.widthPixels;
        mRed = (float) Color.red(mDotColor);
        mGreen = (float) Color.green(mDotColor);
        mBlue = (float) Color.blue(mDotColor);
        paint = new Paint();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        // Keeps a margin of two and a half dot radii inside the half width, e.g. width 200 and dot
        // size 10 give 100 - 25 = 75.
        mCiciler = (int) (mWidth / 2 - mDotSize * 2.5);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Half the angle one dot covers as seen from the centre, e.g. 10/75 gives 0.1337 rad,
        // tripled below to 0.401 rad between neighbouring dots; the ratio must stay at or below 1,
        // or asin yields NaN.
        double angleBlood = Math.asin((double) mDotSize / mCiciler);
        double angleRd = Math.toRadians(Math.toDegrees(angleBlood)) * 3;
        paint.setAntiAlias(false);
        for (int i = 0; i < mDotNub * mDotGoupSize; i++) {
            int group = i / mDotNub;
            // Integer division spaces the groups, e.g. 2 groups start at 0 and 180 degrees, 3
            // groups at 0, 120 and 240.
            float tmpArcInit = group * (360 / mDotGoupSize);
            float tmpArc = currArc + tmpArcInit;
            // currArc is at most 360 and a group start is below 360, so one subtraction brings the
            // sum back into 0 to 360.
            if (tmpArc > 360) {
                tmpArc -= 360;
            }
            double angle = Math.toRadians(tmpArc);
            // Each dot is offset by its place within its group times angleRd, so every group repeats
            // the first one's pattern, e.g. i=1 and i=4 with angleRd 0.401 both give 0.401.
            angle += i % mDotNub * angleRd;
            mSine = Math.sin(angle);
            mCosin = Math.cos(angle);
            cicleY = (float) (mSine * mCiciler);
            cicleX = (float) (mCosin * mCiciler);
            paint.setColor(mDotColor);
            // Alpha falls with the dot's place in its group, e.g. 255, 170 and 85 for 3 dots; it
            // is set after setColor, which would otherwise reset it to the colour's own alpha.
            int alpha = (int) (255 * (mDotNub - (i % mDotNub)) / (float) mDotNub);
            paint.setAlpha(alpha);
            // Positions are offsets from the view centre, so the ring stays centred whatever the
            // view size.
            canvas.drawCircle(cicleX + mWidth / 2, cicleY + mHeight / 2, mDotSize, paint);
            canvas.save();
        }


    }


    /**
     * Packs four channel values from 0 to 1 into one ARGB int, rounding each scaled value, e.g.
     * 0.5 becomes 128.
     */
    public static int argb(float alpha, float red, float green, float blue) {
        return ((int) (alpha * 255.0f + 0.5f)) << 24 | ((int) (red * 255.0f + 0.5f)) << 16 | ((int) (green * 255.0f + 0.5f)) << 8
                | (int) (blue * 255.0f + 0.5f);
    }

    float a;
    /**
     * Channels of mDotColor as floats from 0 to 255.
     */
    float mRed;
    float mGreen;
    float mBlue;

    int mDisplayHeight;
    int mDisplayWidth;

    ValueAnimator valueAnimator;

    /**
     * Builds the animator once; later calls restart it only when it is not running, so repeated
     * calls never stack animators.
     */
    public void createAnimal() {
        if (valueAnimator != null) {
            if (valueAnimator.isRunning()) {
                return;
            }
            valueAnimator.start();
            return;
        }
        // Counting down from 360 makes the angles shrink over time, so the fainter dots at larger
        // angles trail behind the first dot of each group.
        valueAnimator = ValueAnimator.ofFloat(360, 0);
        valueAnimator.setDuration(2000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float aFloat = (float) animation.getAnimatedValue();
                currArc = aFloat;
                invalidate();
            }
        });
        valueAnimator.start();
    }

    /**
     * Cancelling leaves currArc at its last value; a later createAnimal starts again from 360.
     */
    public void stopAnimal() {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    float cicleX;
    float cicleY;
    double mSine;        //正弦
    double mCosin;       //余弦
}
