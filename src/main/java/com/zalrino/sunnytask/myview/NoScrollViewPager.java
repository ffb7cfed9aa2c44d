/*
 * Filters touch input to a ViewPager so paging can be blocked outright or allowed only for
 * horizontal drags in an enabled direction. It also relays page callbacks and reports which way a
 * selection moved after scrolling. Both constructors register one forwarding listener on the
 * superclass, and the overridden setOnPageChangeListener only stores the caller's listener, which
 * the forwarder then calls. dispatchTouchEvent judges each move against the down point and first
 * pointer, and sets hasExecuteScroll so onInterceptTouchEvent can claim the end of the gesture.
 */
package com.zalrino.sunnytask.myview;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {
    boolean isLesson = false;// 是否是课程相关的页面
    /**
     * When true, every event is consumed without reaching the pager, unless the lesson flag is
     * set; the direction setters clear it.
     */
    private volatile boolean noScroll = false;
    /**
     * Permits drags where the finger moves right (positive DX); rightScroll permits drags toward
     * the left. With both false, horizontal moves are consumed.
     */
    private boolean leftScroll = false;
    private boolean rightScroll = false;
    ViewPager.OnPageChangeListener onPageChangeListener;
    OnPageSelectListener onPageSelectListener;
    /**
     * Forwarding listener installed on the superclass by both constructors.
     */
    ViewPager.OnPageChangeListener listener= new OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {

            if (onPageChangeListener != null) {
                onPageChangeListener.onPageSelected(position);
            }
            // scrollPosition holds the item that was current at the last onPageScrolled call.
            // Going from page 2 to 3 gives 1 and calls onScrollSelectUp(3), going from 3 to 2
            // calls onScrollSelectDown(2), and an equal index calls neither. Resetting it to -1
            // makes one recorded scroll report only once.
            if (onPageSelectListener != null && scrollPosition != -1) {
                int cha = position - scrollPosition;
                scrollPosition = -1;
                if (cha > 0) {
                    onPageSelectListener.onScrollSelectUp(position);
                } else if (cha < 0) {
                    onPageSelectListener.onScrollSelectDown(position);
                }
            }

        }

        @Override
        public void onPageScrolled(int currentPosition,
                                   float positionOffset, int positionOffsetPixels) {
            // Records the page selected while scrolling, for the selection check in onPageSelected.
            // It stays -1 until the first scroll callback.
            scrollPosition = getCurrentItem();
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageScrolled(currentPosition,
                        positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageScrollStateChanged(state);
            }
        }
    };

    public NoScrollViewPager(Context context) {
        super(context);
        // Calls the superclass setter directly because this class's override only stores the
        // listener; without this no page callbacks would reach the forwarder.
        super.setOnPageChangeListener(listener);
    }

    public interface OnPageSelectListener {
        public void onScrollSelectUp(int position);

        public void onScrollSelectDown(int position);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    public void setLeftScroll(boolean leftScroll) {
        this.noScroll = false;
        this.leftScroll = leftScroll;
    }

    public void setRightScroll(boolean rightScroll) {
        this.noScroll = false;
        this.rightScroll = rightScroll;
    }

    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnPageChangeListener(listener);

    }
    /**
     * Down-point coordinates from ACTION_DOWN, reset to -1 on up or cancel; each move's
     * displacement is measured from them, not from the previous move.
     */
    float lastDaowX = -1;
    float lastDaowY = -1;
    int scrollPosition = -1;

    /**
     * Set when a move was passed to the pager in an allowed direction, and cleared on each down;
     * onInterceptTouchEvent then intercepts the matching up or cancel.
     */
    boolean hasExecuteScroll = false;
    /**
     * Id of the pointer at index 0 on down, plus its index then; a later event whose index for
     * that id differs, -1 included, is consumed.
     */
    private int privatePointerId = -1;

    private int privatepointerIndex=-1;
    boolean ok=true;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(isLesson)
            return super.dispatchTouchEvent(ev);
        if (noScroll)
            return true;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            privatePointerId = MotionEventCompat.getPointerId(ev, 0);
            privatepointerIndex = MotionEventCompat.findPointerIndex(ev, privatePointerId);
            hasExecuteScroll = false;
            lastDaowX = ev.getX();
            lastDaowY = ev.getY();
            return super.dispatchTouchEvent(ev);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (privatePointerId == -1) {
                return true;
            }
            int pointerIndex = MotionEventCompat.findPointerIndex(ev, privatePointerId);
            if(privatepointerIndex!=-1&&privatepointerIndex!=pointerIndex){
                   return true;
            }
            float cellX = ev.getX();
            float cellY = ev.getY();
            float DaowX = lastDaowX;
            float DaowY = lastDaowY;
            // 相对按下点的位移
            float DX = cellX - DaowX;
            float DY = cellY - DaowY;
            // 以纵向为主的手势直接交给父类处理
            if (Math.abs(DY) >= 20 && Math.abs(DX) < 40)
                return super.dispatchTouchEvent(ev);
            // Small horizontal moves are held back while a direction is enabled. With the finger
            // down at (100, 200), a move to (130, 205) gives DX 30 and is consumed. A move to (40,
            // 205) gives DX -60 and reaches the pager only if rightScroll is on.
            if (Math.abs(DX) <= 40 && (leftScroll || rightScroll))
                return true;
            if (DX < 0 && rightScroll) {
                hasExecuteScroll = true;
                return super.dispatchTouchEvent(ev);
            }
            if (DX > 0 && leftScroll) {
                hasExecuteScroll = true;
                return super.dispatchTouchEvent(ev);

            }
            return true;
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                lastDaowX = -1;
                lastDaowY = -1;
            if (privatePointerId == -1) {
                return true;
            }
            int pointerIndex = MotionEventCompat.findPointerIndex(ev, privatePointerId);
            if(privatepointerIndex!=-1&&privatepointerIndex!=pointerIndex){
                return true;
            }
            return super.dispatchTouchEvent(ev);

        }else if(ev.getAction() == MotionEvent.ACTION_POINTER_UP){
            if (privatePointerId == -1) {
                return true;
            }
            int pointerIndex = MotionEventCompat.findPointerIndex(ev, privatePointerId);
            // When the tracked pointer lifts while another finger stays down, the pager is moved
            // here and the event is consumed. From page 3 it smooth-scrolls to page 2; on page 0
            // it snaps back unless scrollX exceeds 100.
            if(privatepointerIndex!=-1&&privatepointerIndex==pointerIndex){
                int currpos=getCurrentItem();
                if(currpos>=1)
                    setCurrentItem(currpos - 1, true);
                else {
                    //当前是第一页且横向滚动距离大于100时，切到下一页
                    if(getScrollX()>100&&getAdapter().getCount()>=1){
                        setCurrentItem(currpos + 1, true);
                    }
                    else{
                        setCurrentItem(currpos, true);
                    }
                }
                return true;
            }
        }
        // Any action not matched above, such as a second finger going down, is consumed without
        // reaching the pager.
        return true;

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Claims the up or cancel of a drag that was let through; an exception from the superclass
        // is swallowed and reported as not intercepting.
        try {
            if(isLesson)
                return super.onInterceptTouchEvent(ev);
            if ((ev.getAction() == MotionEvent.ACTION_UP || ev
                    .getAction() == MotionEvent.ACTION_CANCEL)
                    && hasExecuteScroll) {
                return true;
            }
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // An exception from the superclass is swallowed and the event is reported as handled.
        try {
            return super.onTouchEvent(ev);
        } catch (Exception e) {
            return true;
        }
    }

    public void setOnPageChangeListener(
            ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    public void setOnPageSelectListener(OnPageSelectListener onPageSelectListener) {
        this.onPageSelectListener = onPageSelectListener;
    }

    public void setIsLesson() {
        // One-way switch; no method here clears it.
        this.isLesson=true;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Also opens or closes both drag directions. Both setters clear noScroll, so
        // setEnabled(false) lets vertical-dominant moves reach the pager while horizontal moves
        // are consumed.
        setRightScroll(enabled);
        setLeftScroll(enabled);
    }
}
