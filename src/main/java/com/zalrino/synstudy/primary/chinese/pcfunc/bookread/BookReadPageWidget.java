/*
 * Holds a single page view at a time, taken from the adapter with the current view offered for
 * reuse. A horizontal drag past the touch slop becomes a page turn. On release, the direction is
 * checked against the first page, the last page and maxShowPosition. A release that barely moved
 * counts as a tap. setAdapter clears everything, and nothing shows until setCurrentPosition is
 * called.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.bookread;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

/**
 * 课本翻页控件：一次显示 adapter 的一页。左右滑动翻页（向后翻不超过 maxShowPosition，超出时回调 toBuy），
 * 或由 setCurrentPosition 翻到指定页；点在页面空白处回调 onClick。
 */
public class BookReadPageWidget extends FrameLayout {

    public interface OnPageTurnListener {
        /** 显示的页从 oldPosition 变为 newposition */
        void onTurn(int oldPosition, int newposition);

        /** 滑过了第一页（isFirst）或最后一页 */
        void onBorder(boolean isFirst);

        /** 开始滑动翻页 */
        void onTurnUp();

        /** 点击页面 */
        void onClick();

        /** 向后滑到免费范围以外的页 */
        void toBuy();
    }

    private static final int TURN_DURATION = 300;

    /** 可免费翻到的最后一页（含），之后的页需购买 */
    public int maxShowPosition = Integer.MAX_VALUE;

    private BaseAdapter adapter;
    private OnPageTurnListener onPageTurnListener;
    private View currentView;
    /**
     * -1 means no page is shown yet. setAdapter resets it to -1, and while it is -1 the first page
     * gets no slide-in animation.
     */
    private int currentPosition = -1;
    /**
     * When false, drags never start a turn, but taps still reach onClick.
     */
    private boolean touchable = true;

    private final int touchSlop;
    private float downX, downY;
    /**
     * True once the current gesture has become a horizontal drag. It is reset on every DOWN, UP
     * and CANCEL.
     */
    private boolean turning;

    public BookReadPageWidget(Context context) {
        this(context, null);
    }

    public BookReadPageWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        currentPosition = -1;
        currentView = null;
        // Drops the old page; the next setCurrentPosition builds a fresh one.
        removeAllViews();
    }

    public void setOnPageTurnListener(OnPageTurnListener onPageTurnListener) {
        this.onPageTurnListener = onPageTurnListener;
    }

    public View getCurrentView() {
        return currentView;
    }

    /** 是否允许滑动翻页 */
    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    /**
     * 显示 position 页
     *
     * @param animate 新页滑入
     * @param notify  页变了时回调 onTurn
     */
    public void setCurrentPosition(int position, boolean animate, boolean notify) {
        // A missing adapter, an empty adapter or an out-of-range position is ignored silently.
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return;
        }
        int oldPosition = currentPosition;
        // If the same page is already displayed, there is no rebind, no animation and no onTurn.
        if (position == oldPosition && currentView != null) {
            return;
        }
        // The current view is passed as the convert view. An adapter that returns the same view
        // rebinds it in place, and the child is not swapped.
        View view = adapter.getView(position, currentView, this);
        if (view != currentView) {
            removeAllViews();
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            currentView = view;
        }
        currentPosition = position;
        // No animation for the first page shown, when oldPosition is -1.
        if (animate && oldPosition >= 0) {
            // Going back, the page slides in from the left; going forward, from the right.
            // Example: turning from page 3 to 4 starts one full width to the right and moves to 0
            // over 300 ms.
            Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, position < oldPosition ? -1f : 1f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
            in.setDuration(TURN_DURATION);
            view.startAnimation(in);
        }
        if (notify && onPageTurnListener != null) {
            onPageTurnListener.onTurn(oldPosition, position);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                turning = false;
                // DOWN is never intercepted, so child views still get their taps.
                return false;
            case MotionEvent.ACTION_MOVE:
                if (touchable && !turning && isHorizontalDrag(ev)) {
                    startTurning();
                }
                // Once the drag is horizontal, the rest of the gesture is taken from the children.
                return turning;
            default:
                return turning;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                turning = false;
                // Returning true keeps the gesture coming here, so UP can be judged as a tap or a
                // turn.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchable && !turning && isHorizontalDrag(ev)) {
                    startTurning();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (turning) {
                    // Only the sign of the total x movement since DOWN matters. The distance
                    // beyond the slop does not.
                    finishTurning(ev.getX() - downX);
                } else if (Math.abs(ev.getX() - downX) < touchSlop && Math.abs(ev.getY() - downY) < touchSlop
                        && onPageTurnListener != null) {
                    // A tap: both axes moved less than touchSlop.
                    onPageTurnListener.onClick();
                }
                turning = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                turning = false;
                return true;
            default:
                return true;
        }
    }

    private boolean isHorizontalDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        // A turn only if the drag is past the slop and more sideways than vertical. Example: dx
        // 30, dy 40 is not a turn.
        return dx > touchSlop && dx > Math.abs(ev.getY() - downY);
    }

    private void startTurning() {
        turning = true;
        if (getParent() != null) {
            // Stops a scrolling parent from taking over the rest of the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (onPageTurnListener != null) {
            onPageTurnListener.onTurnUp();
        }
    }

    /** dx 小于 0 是向左滑，翻到下一页 */
    private void finishTurning(float dx) {
        // Without a listener, swipes neither turn pages nor report borders.
        if (adapter == null || onPageTurnListener == null) {
            return;
        }
        if (dx < 0) {
            if (currentPosition >= adapter.getCount() - 1) {
                // Already on the last page, e.g. position 9 with 10 pages.
                onPageTurnListener.onBorder(false);
            } else if (currentPosition + 1 > maxShowPosition) {
                // Example: with maxShowPosition 4, a swipe from page 4 calls toBuy instead of
                // showing page 5.
                onPageTurnListener.toBuy();
            } else {
                setCurrentPosition(currentPosition + 1, true, true);
            }
        } else {
            if (currentPosition <= 0) {
                onPageTurnListener.onBorder(true);
            } else {
                setCurrentPosition(currentPosition - 1, true, true);
            }
        }
    }
}
