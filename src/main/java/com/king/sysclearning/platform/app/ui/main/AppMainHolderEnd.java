/*
 * Holds the app_activity_main_item_3 row and plays its Lottie animation only while the row is
 * attached to the window.
 */
package com.king.sysclearning.platform.app.ui.main;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.king.sysclearning.platform.app.R;
import com.cylafen.kinsun.core.holder.ViewHolder;

public class AppMainHolderEnd extends ViewHolder {
    FrameLayout animationRoot;
    SimpleDraweeView subject;
    LottieAnimationView animation_view;

    public AppMainHolderEnd(ViewGroup pViewGroup) {
        super(pViewGroup, R.id.class, R.layout.app_activity_main_item_3);
    }

    /**
     * Starts the animation if it is not already running and turns hardware acceleration on;
     * nothing happens while animation_view is null.
     */
    public void onViewAttachedToWindow() {
        if (animation_view != null) {
            if (!animation_view.isAnimating())
                animation_view.playAnimation();
            animation_view.useHardwareAcceleration();

        }
    }

    /**
     * Stops the animation and turns hardware acceleration off when the row leaves the window.
     */
    public void onViewDetachedFromWindow() {
        if (animation_view != null) {
            animation_view.cancelAnimation();
            animation_view.useHardwareAcceleration(false);
        }
    }
}
