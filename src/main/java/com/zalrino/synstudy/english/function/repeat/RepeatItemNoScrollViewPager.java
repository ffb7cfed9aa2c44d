/*
 * Restricts a ViewPager's swiping by direction and by pointer, and reports whether each
 * swipe-driven page selection moved forward or back. Both constructors register the internal
 * listener with the superclass. The overridden setOnPageChangeListener only stores the caller's
 * listener, so the internal listener forwards every callback to it. dispatchTouchEvent filters
 * events by the flags noScroll, leftScroll and rightScroll before the superclass sees them. It
 * also marks allowed swipes so onInterceptTouchEvent can take the matching UP or CANCEL. Lesson
 * mode skips all of this filtering.
 */
package com.zalrino.synstudy.english.function.repeat;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止左右滑动的ViewPager
 */

public class RepeatItemNoScrollViewPager extends ViewPager {

    /**
     * The caller's listener stays null until setOnPageChangeListener is called, and every
     * forwarding call checks it for null first.
     */
    ViewPager.OnPageChangeListener onPageChangeListener;
    /**
     * Only setIsLesson sets it and nothing clears it, so once set the view keeps stock ViewPager
     * touch handling.
     */
    boolean isLesson = false;

    public interface OnPageSelectListener {
        /**
         * 向上滚动
         *
         * @param selPos 被选中的位置
         */
        void onScrollSelectUp(int selPos);

        /**
         * 向下滚动
         *
         * @param selPos 被选中的位置
         */
        void onScrollSelectDown(int selPos);
    }

    OnPageSelectListener onPageSelectListener;

    public void setOnPageSelectListener(OnPageSelectListener onPageSelectListener) {
        this.onPageSelectListener = onPageSelectListener;
    }

    public RepeatItemNoScrollViewPager(Context context) {
        super(context);
        // This calls the superclass directly because the override below only stores a listener and
        // does not register it.
        super.setOnPageChangeListener(listener);
    }

    public RepeatItemNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnPageChangeListener(listener);
    }

    public void setIsLesson() {
        isLesson = true;
    }

    /**
     * When true, dispatchTouchEvent consumes every event without passing it on, so neither the
     * pager nor its children get touches (outside lesson mode); either direction setter clears it.
     */
    private volatile boolean noScroll = false;
    /**
     * leftScroll lets a finger moving right (dx > 0) reach the pager, and rightScroll lets a
     * finger moving left (dx < 0) through; they only matter once the horizontal travel exceeds 40.
     */
    private boolean leftScroll = false;
    private boolean rightScroll = false;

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

    /**
     * These hold the touch-down coordinates and are not updated on MOVE, so dx and dy below are
     * totals since the finger went down.
     */
    float lastDaowX = -1;
    float lastDaowY = -1;

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    /**
     * Holds the current item as of the latest onPageScrolled, or -1 when no scroll has happened
     * since the last selection was classified.
     */
    int scrollPosition = -1;
    ViewPager.OnPageChangeListener listener = new OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            if (onPageChangeListener != null) onPageChangeListener.onPageSelected(position);
            // Only selections that follow an onPageScrolled call are classified, and clearing the
            // value reports each scroll once.
            if (onPageSelectListener == null || scrollPosition == -1) return;
            int lastScrollPosition = scrollPosition;
            scrollPosition = -1;
            // Example: a scroll recorded at item 2 followed by selection of item 3 gives 3 - 2 > 0
            // and calls onScrollSelectUp(3); equal positions report nothing.
            if (position - lastScrollPosition > 0) onPageSelectListener.onScrollSelectUp(position);
            else if (position - lastScrollPosition < 0)
                onPageSelectListener.onScrollSelectDown(position);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            // Records the page selected while scrolling, for the selection check in onPageSelected.
            scrollPosition = getCurrentItem();
            if (onPageChangeListener != null)
                onPageChangeListener.onPageScrolled(arg0, arg1, arg2);
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
            if (onPageChangeListener != null) onPageChangeListener.onPageScrollStateChanged(arg0);
        }
    };

    boolean hasExecuteScroll = false;
    private int privatePointerId = -1;
    private int privatepointerIndex = -1;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isLesson) {
            return super.dispatchTouchEvent(ev);
        }
        if (noScroll) {
            return true;
        } else {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // Keeps the first finger's id and index; later events in which that pointer sits
                // at another index are consumed unseen, so only this finger drives the pager.
                privatePointerId = MotionEventCompat.getPointerId(ev, 0);// 防止多指操作
                privatepointerIndex = MotionEventCompat.findPointerIndex(ev, privatePointerId);
                // This is cleared for each new gesture and set only when a horizontal move is let
                // through.
                hasExecuteScroll = false;
                lastDaowX = ev.getX();
                lastDaowY = ev.getY();
                return super.dispatchTouchEvent(ev);
            }
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                if (privatePointerId == -1) {
                    return true;
                }
                int pointerIndex = MotionEventCompat.findPointerIndex(ev, privatePointerId);
                if (privatepointerIndex != -1
                        && privatepointerIndex != pointerIndex) {
                    return true;
                }
                float x = ev.getX();
                float y = ev.getY();
                float dx = x - lastDaowX;
                float dy = y - lastDaowY;
                // Example: dy = 25 with dx = 10 reaches the superclass whatever the direction
                // flags are.
                if (Math.abs(dy) >= 20 && Math.abs(dx) < 40) {
                    // 以纵向滑动为主时交给父类处理
                    return super.dispatchTouchEvent(ev);
                }
                // Example: a touch down at x = 300 that moves to x = 250 gives dx = -50, which is
                // passed on only if rightScroll is set and then marks the gesture as a scroll.
                if (Math.abs(dx) > 40) {
                    if (dx < 0) {
                        if (rightScroll) {
                            hasExecuteScroll = true;
                            return super.dispatchTouchEvent(ev);
                        }
                    } else {
                        if (leftScroll) {
                            hasExecuteScroll = true;
                            return super.dispatchTouchEvent(ev);
                        }
                    }
                } else {
                    if (leftScroll || rightScroll) {
                        return true;
                    }
                }

            } else {
                if (ev.getAction() == MotionEvent.ACTION_UP
                        || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                    lastDaowX = -1;
                    lastDaowY = -1;
                    if (privatePointerId == -1) {
                        return true;
                    }
                    // The lift is passed on only while the tracked pointer keeps its recorded
                    // index, which lets the superclass end its drag.
                    int pointerIndex = MotionEventCompat.findPointerIndex(ev, privatePointerId);
                    if (privatepointerIndex != -1
                            && privatepointerIndex != pointerIndex) {
                        return true;
                    } else {
                        return super.dispatchTouchEvent(ev);
                    }
                } else if (ev.getAction() == MotionEvent.ACTION_POINTER_UP) {
                    if (privatePointerId == -1) {
                        return true;
                    }
                    int pointerIndex = MotionEventCompat.findPointerIndex(ev, privatePointerId);
                    if (privatepointerIndex == -1
                            || privatepointerIndex != pointerIndex) {
                        return true;
                    } else {
                        // Instead of passing the lift on, this moves to the page before the
                        // current one; on page 0 it goes to page 1 when scrolled more than 100
                        // pixels, and stays on page 0 otherwise.
                        int curIndex = getCurrentItem();
                        if (curIndex >= 1) {
                            setCurrentItem(curIndex - 1, true);
                        } else {
                            if (getScrollX() > 100 && getAdapter().getCount() >= 1) {
                                setCurrentItem(1, true);
                            } else {
                                setCurrentItem(0, true);
                            }
                        }
                        return true;
                    }
                }
            }
        }

        // Any other action, and any MOVE not passed on above, is consumed here without reaching
        // the superclass or the children.
        return true;
    }

    boolean ok = true;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        try {
            if (isLesson) {
                return super.onInterceptTouchEvent(arg0);
            }
            // After an allowed horizontal swipe the pager intercepts the lift, so children get a
            // cancel instead of the gesture's end.
            if ((arg0.getAction() == MotionEvent.ACTION_UP || arg0.getAction() ==
                    MotionEvent.ACTION_CANCEL) && hasExecuteScroll) {
                return true;
            } else {
                return super.onInterceptTouchEvent(arg0);
            }
        } catch (IllegalArgumentException ex) {
        } catch (Exception ex) {
        }
        // Reached only when the superclass threw; the event is then not intercepted.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent arg0) {
        try {
            return super.onTouchEvent(arg0);
        } catch (IllegalArgumentException ex) {
        } catch (Exception ex) {
        }
        // Reached only when the superclass threw; the event still counts as handled.
        return true;
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        // This does not call super, so the internal listener stays registered and forwards to the
        // one stored here.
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

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Enabling or disabling also allows or blocks both swipe directions and clears noScroll.
        setRightScroll(enabled);
        setLeftScroll(enabled);
    }

}
