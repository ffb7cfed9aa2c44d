/*
 * Lets callers switch off, and back on, the user's ability to drag this app bar. It does so by
 * setting a DragCallback that refuses every drag on the bar's CoordinatorLayout behavior, or by
 * clearing that callback with null. If the view has not been laid out yet, the change waits for a
 * one-shot global layout listener and is applied once layout has run. The flag holds the last
 * requested state, so a repeated call with the same value does nothing.
 */
package com.zalrino.english.youxue.xyfunnydub;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

public class XyFunnydubAppBarLayout extends AppBarLayout {

    /**
     * Last requested state. False means dragging is allowed, which matches the default.
     */
    private boolean forbidAppBarScroll = false;         // App bar是否禁止滑动

    public XyFunnydubAppBarLayout(Context context) {
        super(context);
    }

    public XyFunnydubAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 禁止或启用AppBarLayout的滑动（默认滑动）
     */
    public void forbidAppBarScroll(boolean forbid) {
        // A call with the same value returns early, so no extra layout listeners pile up.
        if (forbid == forbidAppBarScroll) {
            return;
        }
        if (forbid) {
            forbidAppBarScroll = true;
            if (ViewCompat.isLaidOut(this)) {
                setAppBarDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        return false;
                    }
                });
            } else {
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            // The listener removes itself before acting, so it runs only once. API
                            // 16 and above use the newer method name; older versions use the
                            // deprecated one.
                            getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        setAppBarDragCallback(new AppBarLayout.Behavior.DragCallback() {
                            @Override
                            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                                return false;
                            }
                        });
                    }
                });
            }
        } else {
            forbidAppBarScroll = false;
            if (ViewCompat.isLaidOut(this)) {
                setAppBarDragCallback(null);
            } else {
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        setAppBarDragCallback(null);
                    }
                });
            }
        }
    }

    /**
     * Requires the bar to sit in a CoordinatorLayout whose behavior is an AppBarLayout.Behavior.
     * Otherwise a cast throws ClassCastException, and a null behavior throws NullPointerException.
     * Passing null clears the callback, so dragging is allowed again.
     */
    private void setAppBarDragCallback(AppBarLayout.Behavior.DragCallback dragCallback) {
        ((AppBarLayout.Behavior)((CoordinatorLayout.LayoutParams) getLayoutParams()).getBehavior()).setDragCallback(dragCallback);
    }
}
