/*
 * A ViewPager that turns a tap on a side page into a smooth scroll to that page, and lifts or
 * lowers neighbouring pages while scrolling. dispatchTouchEvent records the raw down point.
 * onInterceptTouchEvent then claims downs over a non-current page so its child never sees the tap,
 * and the up event scrolls to the page under the recorded point. The internal listener is
 * installed only by the two-argument constructor. It forwards every callback to the listener
 * stored by setOnPageChangeListener and drives the translationY animations.
 */
package com.zalrino.synstudy.english.function.repeat;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.zalrino.synstudy.english.R;

import java.util.ArrayList;

/**
 * 跟读总界面浏览效果处理
 */
public class RepeatMainViewPager extends ViewPager {
    /**
     * Vertical travel in pixels for the page animations; the centred page rests raised by this
     * amount.
     */
    int chaZhiGaoDu = 180;
    int lastPosition = 0;
    ViewPager.OnPageChangeListener onPageChangeListener;
    int tanYGaoDu = 0;
    float tanYGaoDuPrencent = 0.4f;
    int tanXGaoDu = 0;
    RepeatMainViewPagerAdapter adapter;

    public RepeatMainViewPager(Context context) {
        super(context);
    }

    public RepeatMainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Installs the internal listener directly on the base class, because the overridden setter
        // only stores an outer listener. The one-argument constructor skips this, so neither
        // animations nor forwarding happen there.
        super.setOnPageChangeListener(listener);
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        // Stored rather than passed to the base class, so the internal listener stays installed
        // and forwards each callback to this one.
        this.onPageChangeListener = onPageChangeListener;
    }

    @Override
    protected void onPageScrolled(int position, float offset, int pixel) {
        super.onPageScrolled(position, offset, pixel);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    float lastDaowX = -1;
    float lastDaowY = -1;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // dispatchTouchEvent has already stored this down's coordinates before the base
                // class asks whether to intercept. A hit on a page other than the current one is
                // claimed here.
                View downView = viewOfClickOnScreen(lastDaowX, lastDaowY);
                if (downView != null) {
                    int index = positionOfView(downView);
                    if (index != getCurrentItem()) {
                        return true;
                    }
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float offset, int pixel) {
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageScrolled(position, offset, pixel);
            }
            // Animates only while the reported position equals the previous one. The first
            // callback after the position changes just records it, so that frame is skipped.
            if (lastPosition == position) {
                doLeftAction(position, offset, pixel);
            } else {
                lastPosition = position;
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageScrollStateChanged(state);
            }
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Raw screen coordinates are used because the hit test compares against
            // getLocationOnScreen.
            lastDaowX = ev.getRawX();
            lastDaowY = ev.getRawY();
        }
        if (action == MotionEvent.ACTION_UP) {
            // The hit test uses the down point, not the up point, so a drag that started on a side
            // page still selects that page.
            View upView = viewOfClickOnScreen(lastDaowX, lastDaowY);
            if (upView != null && lastDaowX != -1 && lastDaowY != -1) {
                int index = positionOfView(upView);
                int currentIndex = getCurrentItem();
                // A view that maps to no adapter position gives -1 and is ignored.
                if (currentIndex != index && index != -1) {
                    setCurrentItem(index, true);
                }
            }
            // Resetting to -1 marks that no down is pending before the next gesture.
            lastDaowX = -1;
            lastDaowY = -1;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // The cast means only a RepeatMainViewPagerAdapter may be set; any other adapter throws
        // ClassCastException.
        this.adapter = (RepeatMainViewPagerAdapter) adapter;
    }

    /**
     * Returns the first index whose shown view is this exact instance, compared by identity, or
     * -1.
     */
    private int positionOfView(View view) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getShowViewInPosition(i) == view) {
                return i;
            }
        }
        return -1;
    }

    private View viewOfClickOnScreen(float lastDaowX, float lastDaowY) {
        ArrayList<View> views = adapter.getViews();
        int length = views.size();
        int[] location = new int[2];
        boolean daYu;
        boolean xiaoYu;
        boolean daYu2;
        boolean xiaoYu2;
        boolean result1;
        for (int i = 0; i < length; i++) {
            View view = views.get(i);
            if (view != null) {
                // Every page view must contain an ImageView with id item_image_center, or the cast
                // or the location call fails.
                ImageView mImageView = (ImageView) view.findViewById(R.id.item_image_center);
                mImageView.getLocationOnScreen(location);
                int left = location[0];
                int right = left + mImageView.getWidth();

                //只判断中心图片的上半部分
                int top = location[1];
                // Only the upper half of the centre image is hit-tested, with strict bounds. For
                // example, an image with top 400 and height 200 accepts y strictly between 400 and
                // 500.
                int bottom = top + mImageView.getHeight() / 2;
                daYu = lastDaowY > top;
                xiaoYu = lastDaowY < bottom;
                daYu2 = lastDaowX > left;
                xiaoYu2 = lastDaowX < right;
                result1 = xiaoYu2 && daYu2;
                if (daYu && xiaoYu && result1) {
                    return view;
                }
            }
        }
        return null;
    }

    /**
     * Moves the previous, current and next pages for the scroll offset; pages that come back null,
     * such as a neighbour missing at either end, are skipped.
     */
    private void doLeftAction(int position, float offset, int pixel) {
        if (adapter == null) {
            return;
        }
        tanXGaoDu = (tanYGaoDu * 5) / 7;
        View preView = adapter.getShowViewInPosition(position - 1);
        View centerView = adapter.getShowViewInPosition(position);
        View nextView = adapter.getShowViewInPosition(position + 1);
        if (preView != null) {
            doDownAnimation(preView, getWidth(), offset, pixel);
        }
        if (centerView != null) {
            doCenterDownAnimation(centerView, getWidth(), offset, pixel);
        }
        if (nextView != null) {
            doUpAnimation(nextView, getWidth(), offset, pixel);
        }
    }

    private void doDownAnimation(View view, int width, float offset, int pixel) {
        // The previous page sinks as the offset grows: offset 0.5 moves it down 90 pixels.
        view.setTranslationY(offset * chaZhiGaoDu);
    }

    private void doCenterDownAnimation(View view, int width, float offset, int pixel) {
        float temoGao = offset * chaZhiGaoDu;
        // The current page starts raised at -180 for offset 0 and drops back to 0 at offset 1.
        view.setTranslationY(-chaZhiGaoDu + Math.abs(temoGao));
    }

    private void doUpAnimation(View view, int width, float offset, int pixel) {
        // The next page rises as the offset grows, reaching -180 at offset 1, which is the centred
        // page's raised height.
        view.setTranslationY(-(offset * chaZhiGaoDu));
    }
}
