/*
 * Drives the main screen's scroll effects: as the RecyclerView scrolls, a background list follows
 * it at one fifth of the distance, and the top cloud image stretches vertically with the total
 * distance of the gesture. When scrolling goes idle, a rebound SpringChain eases the cloud, the
 * background list and the RecyclerView back to rest, starting from the finger's last measured
 * velocity. Its control spring carries the cloud's scale. Touch events feed a VelocityTracker, and
 * that idle step reads its result once. initAnimatorState must be called first, since it registers
 * the listeners and builds the springs.
 */
package com.king.sysclearning.platform.app.ui.main;

import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringChain;
import com.facebook.rebound.SpringUtil;
import com.king.sysclearning.platform.app.entity.AppMainBgEntity;
import com.cylafen.kinsun.ui.core.util.DensityUtil;
import com.cylafen.kinsun.ui.core.widget.CylafenCoreUnSpecListView;

import java.util.List;

public class AppMainAnimator extends RecyclerView.OnScrollListener implements AppMainRecyclerView.TouchListener {
    private static final String TAG = "AppMainAnimator";
    //界面缩放的默认最大最小值
    private static float MAX_SCALE = 1.2f;
    private static float MIN_SCALE = 0.8f;
    //界面平移的最大阻尼值
    private static int MAX_TRAN_DAMPING_NUM = 250;
    //界面缩放的最大阻尼值
    private static int MAX_DAMPING_NUM = 1000;
    //界面平移move的最大速度值
    private static float MAX_YVEOCITY = 5;
    //界面move的最大速度值测量乘数
    private static float MAX_YVEOCITY_MUTILS = 40;
    // 默认的Y轴移动速度
    private static double DEFAULT_YVELOCITY = MAX_YVEOCITY / MAX_YVEOCITY_MUTILS;

    private final AppMainActivity appMainActivity;
    private final AppMainLayoutManager linearLayoutManager;

    private final SimpleDraweeView top_cloud;
    private final AppMainRecyclerView recyclerView;
    private final CylafenCoreUnSpecListView bgListView;

    //reboud的springChain 用来控制属于该SpringChain的springs
    private final SpringChain mSpringChain = SpringChain.create(46,32,46,32);
    //是否已经执行过动画的首次操作，并且完成
    private boolean firstAnimRun=true;
    //动画动作所需要的内容是否已经准备就绪
    private boolean animIsReady=false;

    /**
     * 上下滑动行为的总距离
     */
    private int hasScrollYDistance = 0;
    /**
     * Fractional part of the background list's follow distance, carried between scroll events and
     * kept between -1 and 1, so a whole pixel is added only once enough has built up.
     */
    private float remain = 0;
    /**
     * Shared output buffer of computeScrollRemainFloat; each call overwrites it, so its values
     * must be read before the next call.
     */
    private float[] result = new float[2];
    /**
     * Time of the last touch lock, set by frozenViewProcessing and compared with the clock in
     * tryRealeaseFreeViewProgress.
     */
    private long lastAnimTime = 0;

    public AppMainAnimator(AppMainActivity appMainActivity, AppMainRecyclerView recyclerView,CylafenCoreUnSpecListView bgListView, SimpleDraweeView top_cloud) {
        this.appMainActivity = appMainActivity;
        this.top_cloud = top_cloud;
        this.recyclerView = recyclerView;
        // The RecyclerView must already carry an AppMainLayoutManager, or this cast throws
        // ClassCastException; it is kept to lock and unlock scrolling.
        linearLayoutManager = (AppMainLayoutManager) this.recyclerView.getLayoutManager();
        this.bgListView = bgListView;
    }

    /**
     * Wires this object into the RecyclerView, fills the background data and builds the three
     * springs; once the cloud's first layout has finished, later calls return early.
     */
    public void initAnimatorState(List<AppMainBgEntity> bgDatas) {
        if(animIsReady)
            return;

        recyclerView.addOnScrollListener(this);
        recyclerView.setTouchListener(this);

        // Appends placeholder entries to the caller's list in place.
        initBgDatas(bgDatas);

        // 为顶部的背景云图添加动画
        top_cloud.setPivotX(0);
        // With the pivot at the top-left corner, scaleY stretches or shrinks the cloud downward
        // from its top edge rather than around its centre.
        top_cloud.setPivotY(0);

        // SpringChain可以控制其索引所处的springs；控制弹簧的数值变化会按比例带动其余的springs，
        // 各spring的回调监听需要自己实现。
        // 这里添加三个弹簧：缩放顶部云图、平移背景列表、平移RecyclerView；控制弹簧为索引0的弹簧。
        mSpringChain.addSpring(new SimpleSpringListener(){
            @Override
            public void onSpringUpdate(Spring spring) {
                // Spring index 0 is the control spring: its value is used as the cloud's scaleY,
                // and it settles at 1.
                renderScale(spring);
            }

            @Override
            public void onSpringActivate(Spring spring) {
            }

            @Override
            public void onSpringAtRest(Spring spring) {
                // When the scale spring comes to rest the animation is over, so scrolling and
                // normal touch handling are given back.
                unFrozenViewProcessing();
            }
        });
        mSpringChain.addSpring(new SimpleSpringListener(){
            @Override
            public void onSpringUpdate(Spring spring) {
                // Spring index 1 follows the control spring and turns its value into a translation
                // of the background list; index 2 below does the same for the RecyclerView.
                renderTranslation(spring,bgListView);
            }

        });
        mSpringChain.addSpring(new SimpleSpringListener(){
            @Override
            public void onSpringUpdate(Spring spring) {
                renderTranslation(spring,recyclerView);
            }
        });

        top_cloud.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
            @Override
            public void onGlobalLayout() {
                // Removing the listener makes this run for the first layout only; from then on
                // animIsReady blocks repeated setup.
                top_cloud.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                animIsReady=true;
            }
        });

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Reduces the RecyclerView's dy to the background list's share: for example, dy 12 gives
        // 2, with 0.4 carried over to the next event.
        dy = computeListViewFollowDy(dy);
        bgListView.scrollBy(0, dy);
        // The offset is applied as a translation only while the background list sits less than 250
        // px from rest; beyond that the list only scrolls.
        if (Math.abs(bgListView.getTranslationY()) < MAX_TRAN_DAMPING_NUM) {
            bgListView.setTranslationY(dy);
            recyclerView.setTranslationY(dy);
        }
        // The cloud's scale comes from the whole gesture's distance, not this event's: the sign is
        // flipped, clamped to ±1000 and mapped onto 0.8 to 1.2, so 500 px scrolled down gives -500
        // and a scale of 0.9, while 1000 or more scrolled up gives 1.2.
        int reallyDy = -hasScrollYDistance;
        int maxDy = MAX_DAMPING_NUM;
        int minDy = -MAX_DAMPING_NUM;

        if (reallyDy <= minDy) reallyDy = minDy;
        else if (reallyDy >= maxDy) reallyDy = maxDy;
        float scale = (float) SpringUtil.mapValueFromRangeToRange(reallyDy, minDy, maxDy, MIN_SCALE, MAX_SCALE);
        top_cloud.setScaleY(scale);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // On idle the gesture's totals are cleared first, then the spring starts from the cloud's
        // current scale and brings it back to 1.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            resetScrollInfo();
            readyScrollAnim();
        }
    }

    /**
     * spring变化的时候监听触发程序，根据弹簧的资源状态确定View的属性状态
     * @param spring 动画弹簧
     * @param view  绑定动画弹簧的view
     */
    private void renderTranslation(Spring spring, View view) {
        // Clamps the spring value to ±250, then maps it so that 0.8 gives 250, 1.0 gives 0 and 1.2
        // gives -250; a value of 1.1 moves the view by -125.
        float bgListViewTransLationY = (float) spring.getCurrentValue();
        float maxTran = Math.abs(MAX_TRAN_DAMPING_NUM);
        float minTran = -Math.abs(MAX_TRAN_DAMPING_NUM);
        if(bgListViewTransLationY<=minTran)
            bgListViewTransLationY=minTran;
        else if(bgListViewTransLationY>=maxTran)
            bgListViewTransLationY=maxTran;
        float translationY = (float) SpringUtil.mapValueFromRangeToRange(
                bgListViewTransLationY,
                MIN_SCALE,
                MAX_SCALE,
                MAX_TRAN_DAMPING_NUM,
                -MAX_TRAN_DAMPING_NUM);
        view.setTranslationY(translationY);
        // The mapping would turn a value of exactly 0 into 1250, so that case is forced to no
        // translation.
        if(bgListViewTransLationY==0)
            view.setTranslationY(0);
    }

    /**
     * 在滑动停止之后的准备动画的相关属性状态设置
     */
    private void readyScrollAnim() {
        //从springChain中索引0位置主弹簧，以控制整个
        Spring controlSpring = mSpringChain.setControlSpringIndex(0).getControlSpring();
        // 首次运行动画时，将非控制弹簧的当前值设为1并静止
        if (firstAnimRun) {
            // On the first idle only, the follower springs are placed at rest at 1, which maps to
            // no translation.
            firstAnimRun = false;
            for (Spring spring : mSpringChain.getAllSprings()) {
                if (spring != controlSpring)
                    spring.setCurrentValue(1).setAtRest();
            }
        }
        // 主弹簧设置当前值的控制
        controlSpring.setCurrentValue(top_cloud.getScaleY()).setAtRest();
        // The tracker reports px per ms; the value is divided by 40 and clamped to ±5, so 8 gives
        // 0.2 and 400 gives 5. Without a measured velocity, the default 5 / 40 = 0.125 is used.
        if (yVelocity != null) {
            yVelocity = yVelocity / MAX_YVEOCITY_MUTILS;
            if (yVelocity < -MAX_YVEOCITY)
                yVelocity = -MAX_YVEOCITY;
            else if (yVelocity > MAX_YVEOCITY)
                yVelocity = MAX_YVEOCITY;
            controlSpring.setVelocity((float) yVelocity);
        } else {
            controlSpring.setVelocity(DEFAULT_YVELOCITY);
        }
        // Setting the end value last starts the motion from the current scale toward 1, and the
        // chain carries the followers along.
        controlSpring.setEndValue(1);
        // Clearing the velocity means the next idle without a new finger release uses the default
        // again.
        yVelocity = null;
    }

    /**
     * 将视图的Touch事件释放
     */
    private void unFrozenViewProcessing() {
        linearLayoutManager.setEnableScroll();
        recyclerView.setAcceptNoneTouchEvent();
    }

    /**
     * 将视图的Touch事件霸占并锁死
     */
    private void frozenViewProcessing() {
        // Recording the time lets tryRealeaseFreeViewProgress drop the lock on its own after 1200
        // ms.
        lastAnimTime = System.currentTimeMillis();
        linearLayoutManager.setDisableScroll();
        recyclerView.setAcceptAllTouchEvent();
    }

    /**
     * 根据手机屏幕的高度和宽度信息
     * 初始化bgListView的数据适配器的数据集合。
     * @param mBgData 背景集合
     */
    private void initBgDatas(List<AppMainBgEntity> mBgData) {
        int bgCount = 0;
        int screenWidth = 0;
        int screenHeight = 0;

        try {
            WindowManager wm = (WindowManager) appMainActivity.getSystemService(appMainActivity.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            screenWidth = outMetrics.widthPixels;
            screenHeight = outMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure reading the display leaves the height at 0, which inferBgInitCount
            // answers with a fixed count of 3.
            screenHeight = 0;
        }

        bgCount = inferBgInitCount(screenWidth, screenHeight);
        for (int i = 0; i < bgCount; i++) {
            mBgData.add(new AppMainBgEntity());
        }
    }

    /**
     * 根据RecyclerView的事件的dy来确定bgListView要移动的距离dy
     * 并且返回bgListView需要移动的dy；
     * @param dy 是RecyclerView的事件的dy
     * @return 是包括该事件在内的bgListView要移动的距离，
     */
    private int computeListViewFollowDy(int dy) {
        // computeScrollDampingMultiple runs before the division and adds the raw dy to the gesture
        // total; the quotient is split into whole and fractional parts, and the fraction is banked
        // in remain.
        float[] remainDyTemp = computeScrollRemainFloat(dy / computeScrollDampingMultiple(dy));
        int dyTemp = (int) remainDyTemp[0];
        remain += remainDyTemp[1];

        // Once the banked fractions reach a full pixel, one pixel is paid out: three events of dy
        // 12 give 2, 2 and then 3, with remain at 0.4, 0.8 and then 0.2.
        if (remain >= 1) {
            dyTemp = dyTemp + 1;
            remain -= 1;
        } else if (remain <= -1) {
            dyTemp = dyTemp - 1;
            remain += 1;
        }
        return dyTemp;
    }

    /**
     * 累计上下滑动的总距离，并返回bgListView跟随滑动时的阻尼乘数（固定为5）
     */
    private float computeScrollDampingMultiple(int dy) {
        // Summing here keeps hasScrollYDistance as the gesture's signed total for the cloud scale;
        // the divisor returned is always 5.
        hasScrollYDistance = hasScrollYDistance + dy;
        if (Math.abs(hasScrollYDistance) / 50 < 3) {
        }
        return 5;
    }

    /**
     * 在一次完整的滑动之后，重置手指在屏幕上的滑动事件的信息
     */
    private void resetScrollInfo() {
        // Runs on each idle, clearing the carried fraction and the gesture total so the next
        // gesture starts from zero.
        if (remain != 0) {
            bgListView.scrollBy(0, (int) remain);
            remain = 0;
        }
        hasScrollYDistance = 0;
    }

    /**
     * 根据手机屏幕的高度和宽度信息
     * 根据初始化占比 来确定初始化的bgView的填补数量
     * 填补数量足够溢出一个屏幕
     *
     * @param screenWidth  手机屏幕宽
     * @param screenHeight 手机屏幕高
     */
    private int inferBgInitCount(int screenWidth, int screenHeight) {
        // Stacks item heights alternately, 40.1% of the screen width and then
        // DensityUtil.dip2px(280), until the total passes the screen height, with at most 10
        // items. On a 1080 x 1920 screen where dip2px(280) is 840, the totals run 433, 1273, 1706,
        // 2546, giving 4 items.
        if (screenHeight <= 0) return 3;
        int width1 = (int) (screenWidth * 0.4013333333333333);
        int width2 = DensityUtil.dip2px(280);
        int height = 0;
        int count = 0;
        for (int i = 0; i < 10; i++) {
            if (height > screenHeight) break;
            if (i % 2 == 0) {
                height = height + width1;
                count++;
            } else {
                height = height + width2;
                count++;
            }
        }
        return count;
    }

    /**
     * 将dy的float值拆成整体部分和剩余小数两部分进行返回
     *
     * @param originalDy float值的dy
     * @return 一个长度为2的float数组，一个放整体部分，一个放剩余小数部分
     */
    public float[] computeScrollRemainFloat(float originalDy) {
        // Splits using the float's string form: 2.4 gives [2, 0.4] and -2.4 gives [-2, -0.4], with
        // the sign of the fraction taken from the leading minus.
        int dy = (int) originalDy;
        String temp = originalDy + "";
        float remain = 0;
        if (temp.lastIndexOf(".") != -1) {
            if (temp.startsWith("-"))
                remain = Float.parseFloat("-0." + temp.split("\\.")[1]);
            else
                remain = Float.parseFloat("0." + temp.split("\\.")[1]);
        }
        result[0] = dy;
        result[1] = remain;
        return result;
    }

    /**
     * //根据spring的相关信息来控制View对象的缩放属性
     * @param spring 动画弹簧
     */
    private void renderScale(Spring spring) {
        float bgListViewScale = (float) spring.getCurrentValue();
        top_cloud.setScaleY(bgListViewScale);
    }

    //记录滑动事件的VelocityTracker对象
    private int mActivePointerId;
    private VelocityTracker mVelocityTracker;
    /**
     * Y velocity read at the last finger release, or null when none has been read since the last
     * idle animation.
     */
    private Float yVelocity;

    /**
     * 记录触摸事件，以便在手指抬起时计算Y轴的滑动速度
     */
    @Override
    public void onTouchEvent(MotionEvent touchEvent) {

        // Every touch event first checks whether a lock held for more than 1200 ms should be
        // released.
        tryRealeaseFreeViewProgress();
        //action进行无符号转化，取后8位
        final int action = touchEvent.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            //监听到按下事件的时候记录手指id，并开始跟踪速度
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = touchEvent.getPointerId(0);
                mVelocityTracker = VelocityTracker.obtain();
                mVelocityTracker.addMovement(touchEvent);
                break;
            //监听到move事件的滑动事件
            case MotionEvent.ACTION_MOVE:
                // 找到所检测的手指在活动数组里的下标，如果返回-1则说明位置mActivePointerId不在数组里
                final int pointerIndex = touchEvent.findPointerIndex(mActivePointerId);
                if (pointerIndex == -1) break;
                if (null != mVelocityTracker) mVelocityTracker.addMovement(touchEvent);
                break;
            //监听到手指从屏幕中抬起的触摸事件
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                final int upIndex = touchEvent.findPointerIndex(mActivePointerId);
                // If the tracked pointer is gone, the tracker is dropped without setting a
                // velocity, so the idle animation uses the default.
                if (upIndex == -1) {
                    recycleVelocityTracker();
                    break;
                }
                if (null != mVelocityTracker) {
                    mVelocityTracker.addMovement(touchEvent);
                    // Units of 1 give the velocity in pixels per millisecond, the scale that
                    // readyScrollAnim's divisor and limits assume.
                    mVelocityTracker.computeCurrentVelocity(1);
                    yVelocity = mVelocityTracker.getYVelocity();
                }
                recycleVelocityTracker();
                break;
            //其他手指按下、抬起时不做处理
            case MotionEvent.ACTION_POINTER_DOWN: {
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                break;
            }
        }
    }

    /**
     * 尝试释放视图的占有状态
     * 距上次动画超过1200毫秒时，将视图的占有状态自动释放
     */
    private void tryRealeaseFreeViewProgress() {
        // Acts only while the RecyclerView holds all touch events.
        if (!recyclerView.isUseAllTouch())
            return;
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastAnimTime > 1200) {
            unFrozenViewProcessing();
            return;
        }
    }

    /**
     * 回收滑动事件的销毁VelocityTracker
     */
    private void recycleVelocityTracker() {
        if (null != mVelocityTracker) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
