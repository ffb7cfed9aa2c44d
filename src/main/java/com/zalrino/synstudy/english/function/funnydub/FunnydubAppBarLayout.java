/*
 * A bar for a CoordinatorLayout screen whose drag gesture can be switched off and back on at run
 * time. forbidAppBarScroll records the requested state and, through setAppBarDragCallback,
 * installs a drag callback on the bar's behavior: one that always refuses to drag, or null. If the
 * view has not been laid out yet, the change waits for the next layout pass in a listener that
 * removes itself after one run.
 */
package com.zalrino.synstudy.english.function.funnydub;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

public class FunnydubAppBarLayout extends AppBarLayout {
    /**
     * Last requested state. The early return in forbidAppBarScroll compares against it, so a
     * repeated call with the same value does nothing.
     */
    private boolean forbidAppBarScroll = false;

    public FunnydubAppBarLayout(Context context) {
        super(context);
    }

    public FunnydubAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passing true forbids dragging and false allows it again. The flag changes at once, even when
     * the callback itself is applied only after layout.
     */
    public void forbidAppBarScroll(boolean scroll) {
        if (scroll == forbidAppBarScroll) {
            return;
        }
        if (scroll) {
            forbidAppBarScroll = true;
            //禁止AppBarLayout拖动
            if (ViewCompat.isLaidOut(this)) {
                // The behavior asks this callback before it starts a drag, so always answering
                // false blocks every drag by the user.
                setAppBarDragCallback(new Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        return false;
                    }
                });
            } else {
                // Not laid out yet, so the change is deferred to the first layout pass.
                this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            // Removing the listener first makes it run once; below Jelly Bean only
                            // the older removal method exists.
                            getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        setAppBarDragCallback(new Behavior.DragCallback() {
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
            //允许AppBarLayout拖动
            if (ViewCompat.isLaidOut(this)) {
                // A null callback returns the behavior to its default drag handling.
                setAppBarDragCallback(null);
            } else {
                this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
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

    private void setAppBarDragCallback(Behavior.DragCallback callback) {
        // Both casts assume the bar sits directly in a CoordinatorLayout and has an
        // AppBarLayout.Behavior set.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) getLayoutParams();
        Behavior behavior = (Behavior) layoutParams.getBehavior();
        behavior.setDragCallback(callback);
    }

}
