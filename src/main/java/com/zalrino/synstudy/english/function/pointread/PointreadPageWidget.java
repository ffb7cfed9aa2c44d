package com.zalrino.synstudy.english.function.pointread;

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
 * Shows one page of the book at a time from a BaseAdapter and turns pages: by a horizontal swipe (backward always,
 * forward only while the next page is permitted, see setPermission) or by setCurrentPosition. A tap that no sentence
 * takes is a tap on the blank page.
 */
public class PointreadPageWidget extends FrameLayout {

    public interface OnPageTurnListener {
        /** The page shown changed from oldPosition to position. */
        void onTurn(int oldPosition, int position);

        /** A swipe went past the first (isFirst) or the last page. */
        void onBorder(boolean isFirst);

        /** A swipe started turning: the listener stops playback and says whether the next page is permitted. */
        void onTurnUp();

        void onClickBlank();

        /** A forward swipe into a page that is not permitted. */
        void noPermission();

        /** Shows or hides the page thumbnails. */
        void setThumbnailVisiably();
    }

    private static final int TURN_DURATION = 300;

    private BaseAdapter adapter;
    private OnPageTurnListener onPageTurnListener;
    private View currentView;
    private int currentPosition = -1;
    private boolean permission = true;
    private boolean touchable = true;

    private final int touchSlop;
    private float downX, downY;
    private boolean turning;

    public PointreadPageWidget(Context context) {
        this(context, null);
    }

    public PointreadPageWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        currentPosition = -1;
        currentView = null;
        removeAllViews();
    }

    public void setOnPageTurnListener(OnPageTurnListener onPageTurnListener) {
        this.onPageTurnListener = onPageTurnListener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public View getCurrentView() {
        return currentView;
    }

    /** Whether turning forward to the next page is allowed. */
    public void setPermission(boolean permission) {
        this.permission = permission;
    }

    /** Whether the user may turn pages by swiping. */
    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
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
        if (position == oldPosition && currentView != null) {
            return;
        }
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
        if (oldPosition >= 0 && onPageTurnListener != null) {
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
                return false;
            case MotionEvent.ACTION_MOVE:
                if (touchable && !turning && isHorizontalDrag(ev)) {
                    startTurning();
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
                if (touchable && !turning && isHorizontalDrag(ev)) {
                    startTurning();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (turning) {
                    finishTurning(ev.getX() - downX);
                } else if (Math.abs(ev.getX() - downX) < touchSlop && Math.abs(ev.getY() - downY) < touchSlop) {
                    if (onPageTurnListener != null) {
                        onPageTurnListener.onClickBlank();
                        onPageTurnListener.setThumbnailVisiably();
                    }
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
        return dx > touchSlop && dx > Math.abs(ev.getY() - downY);
    }

    private void startTurning() {
        turning = true;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (onPageTurnListener != null) {
            onPageTurnListener.onTurnUp();
        }
    }

    /** dx below 0 is a swipe to the left, which turns forward. */
    private void finishTurning(float dx) {
        if (adapter == null) {
            return;
        }
        if (dx < 0) {
            if (currentPosition >= adapter.getCount() - 1) {
                if (onPageTurnListener != null) {
                    onPageTurnListener.onBorder(false);
                }
            } else if (!permission) {
                if (onPageTurnListener != null) {
                    onPageTurnListener.noPermission();
                }
            } else {
                setCurrentPosition(currentPosition + 1, false, true);
            }
        } else {
            if (currentPosition <= 0) {
                if (onPageTurnListener != null) {
                    onPageTurnListener.onBorder(true);
                }
            } else {
                setCurrentPosition(currentPosition - 1, true, true);
            }
        }
    }
}
