package com.zalrino.synstudy.english.function.picturebook.ui;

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
 * The picture-book reader's pages: one page at a time from a BaseAdapter, turned by a horizontal swipe, by
 * setCurrentPosition (the arrows) or by autoChangePage (a video finished). The page view is handed back to the
 * adapter as the view to reuse, so one page (and its player) lives at a time. The listener hears each turn
 * (after currentView is the new page), taps on the page, and a swipe's start (startScroll with the page's index:
 * pause) and its end without a turn (startScroll(-2): play on).
 */
public class PicturebookBookView extends FrameLayout {

    /** startScroll's argument when a swipe ended without turning the page. */
    public static final int SCROLL_END = -2;

    public interface OnPageTurnListener {
        /** The page shown changed from index to toPosition; pageCount is the adapter's count. */
        void onTurn(int pageCount, int index, int toPosition);

        /** A tap on the page currentIndex. */
        void onClick(int currentIndex);

        /** A swipe began on page currentIndex, or (SCROLL_END) ended without a turn. */
        void startScroll(int currentIndex);
    }

    private static final int TURN_DURATION = 300;

    /** The page shown, as the adapter made it. */
    public View currentView;

    private BaseAdapter adapter;
    private OnPageTurnListener onPageTurnListener;
    private int currentPosition = -1;
    private boolean netError;

    private final int touchSlop;
    private float downX, downY;
    private boolean turning;

    public PicturebookBookView(Context context) {
        this(context, null);
    }

    public PicturebookBookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnPageTurnListener(OnPageTurnListener onPageTurnListener) {
        this.onPageTurnListener = onPageTurnListener;
    }

    /** Shows the adapter's first page (a new adapter starts the book again). */
    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        currentPosition = -1;
        if (adapter != null && adapter.getCount() > 0) {
            setCurrentPosition(0, false, false);
        } else {
            currentView = null;
            removeAllViews();
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** While the page shows its network error, a tap is the error layer's (retry), not a tap on the page. */
    public void setNetError(boolean netError) {
        this.netError = netError;
    }

    /**
     * Turns to the next page (next true) or the one before, with the turning animation. The turn is posted: it is
     * asked for from the page's player callbacks, and the turn replaces that player.
     */
    public void autoChangePage(boolean next) {
        final int target = currentPosition + (next ? 1 : -1);
        post(() -> setCurrentPosition(target, !next, true));
    }

    /**
     * Shows the page at position.
     *
     * @param backward the page comes in from the left (turning back) rather than from the right
     * @param animate  the page slides in
     */
    public void setCurrentPosition(int position, boolean backward, boolean animate) {
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return;
        }
        int oldPosition = currentPosition;
        View view = adapter.getView(position, currentView, this);
        if (view != currentView) {
            removeAllViews();
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            currentView = view;
        }
        currentPosition = position;
        if (animate) {
            Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, backward ? -1f : 1f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
            in.setDuration(TURN_DURATION);
            view.startAnimation(in);
        }
        if (onPageTurnListener != null) {
            onPageTurnListener.onTurn(adapter.getCount(), oldPosition, position);
        }
    }

    /** Swipes are taken from the page; taps are seen here and still reach the page's own buttons. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                turning = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!turning && isHorizontalDrag(ev)) {
                    startTurning();
                }
                return turning;
            case MotionEvent.ACTION_UP:
                if (!turning && isTap(ev)) {
                    onTap();
                }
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
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!turning && isHorizontalDrag(ev)) {
                    startTurning();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (turning) {
                    finishTurning(ev.getX() - downX);
                } else if (isTap(ev)) {
                    onTap();
                }
                turning = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (turning && onPageTurnListener != null) {
                    onPageTurnListener.startScroll(SCROLL_END);
                }
                turning = false;
                return true;
            default:
                return true;
        }
    }

    private boolean isTap(MotionEvent ev) {
        return Math.abs(ev.getX() - downX) < touchSlop && Math.abs(ev.getY() - downY) < touchSlop;
    }

    private void onTap() {
        if (!netError && onPageTurnListener != null && currentPosition >= 0) {
            onPageTurnListener.onClick(currentPosition);
        }
    }

    private boolean isHorizontalDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        return dx > touchSlop && dx > Math.abs(ev.getY() - downY);
    }

    private void startTurning() {
        turning = true;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (onPageTurnListener != null) {
            onPageTurnListener.startScroll(currentPosition);
        }
    }

    /** dx below 0 is a swipe to the left, which turns forward; past either end the page stays and plays on. */
    private void finishTurning(float dx) {
        int target = currentPosition + (dx < 0 ? 1 : -1);
        if (adapter != null && target >= 0 && target < adapter.getCount()) {
            setCurrentPosition(target, dx > 0, true);
        } else if (onPageTurnListener != null) {
            onPageTurnListener.startScroll(SCROLL_END);
        }
    }
}
