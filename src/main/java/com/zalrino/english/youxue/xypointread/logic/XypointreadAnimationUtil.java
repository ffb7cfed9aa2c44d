/*
 * Static helpers that build NineOldAndroids property animations on a view and start them at once.
 * Most are fire-and-forget. The two dialog-area zoom helpers keep their AnimatorSet in the view's
 * tag, so a later call can cancel the running one before starting its own. Because of that, the
 * tag of a view passed to them must hold an AnimatorSet or be null, or the cast fails.
 */
package com.zalrino.english.youxue.xypointread.logic;

import android.view.View;

import com.zalrino.english.youxue.xypointread.entity.XypointreadDialogButtonConfig;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

public class XypointreadAnimationUtil {

    // 1.放大效果
    public static void setScale(View targetView) {
        // Pulses the view from 1.0 up to 1.2 and back in 600 ms. Repeat is set on each child
        // animator, not on the set, so both axes keep looping in step indefinitely.
        ObjectAnimator o1 = ObjectAnimator.ofFloat(targetView, "scaleX", 1.0F, 1.1F, 1.2F, 1.1F, 1.0f);
        ObjectAnimator o2 = ObjectAnimator.ofFloat(targetView, "scaleY", 1.0F, 1.1F, 1.2F, 1.1F, 1.0f);
        o1.setRepeatCount(ValueAnimator.INFINITE);
        o1.setDuration(600);
        o1.setRepeatMode(ValueAnimator.RESTART);
        o2.setRepeatCount(ValueAnimator.INFINITE);
        o2.setDuration(600);
        o2.setRepeatMode(ValueAnimator.RESTART);

        AnimatorSet set = new AnimatorSet();
        set.setTarget(targetView);
        set.playTogether(o1, o2);
        set.start();
    }

    // 1.缩小效果
    public static void setMinScale(View targetView) {
        // A single 1200 ms shrink to 80% and back. The duration set on the set overrides the
        // children's own durations.
        ObjectAnimator o1 = ObjectAnimator.ofFloat(targetView, "scaleX", 1.0F, 0.8F, 1.0F);
        ObjectAnimator o2 = ObjectAnimator.ofFloat(targetView, "scaleY", 1.0F, 0.8F, 1.0F);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(1200);
        set.playTogether(o1, o2);
        set.start();
    }

    // 1.旋转效果
    public static void setRotate(View targetView, int curr, int next) {
        // Rotates between two absolute angles in degrees over 350 ms, for example 0 to 180.
        ObjectAnimator o1 = ObjectAnimator.ofFloat(targetView, "rotation", curr, next);
        o1.setDuration(350);
        o1.start();
    }

    public static void setTranslationX(View targetView) {
        // Six keyframes spread evenly over 10 s give five 2 s segments. The view moves 50 px left
        // and back twice in the first 8 s, then rests for 2 s, and this repeats forever.
        ObjectAnimator o1 = ObjectAnimator.ofFloat(targetView, "translationX", 0, -50, 0, -50, 0, 0);
        o1.setDuration(10000);
        o1.setRepeatCount(ValueAnimator.INFINITE);
        o1.setRepeatMode(ValueAnimator.RESTART);
        o1.start();
    }

    /**
     * The given values are used directly as translationY keyframes, played over 800 ms.
     */
    public static void setTranslationY(View targetView, float... a) {
        ObjectAnimator o1 = ObjectAnimator.ofFloat(targetView, "translationY", a);
        o1.setDuration(800);
        o1.start();
    }


    //  缩放，移动
    public static void setScaleAndTranXY(View targetView) {
        // Scale runs 1 to 2 to 0.8 to 1 over 2000 ms, about 667 ms per segment. Both translation
        // animators go from 0 to 0, which holds the view at zero offset while the set runs.
        ObjectAnimator o1 = ObjectAnimator.ofFloat(targetView, "scaleX", 1.0f, 2.0f, 0.8f, 1.0f);
        ObjectAnimator o2 = ObjectAnimator.ofFloat(targetView, "scaleY", 1.0f, 2.0f, 0.8f, 1.0f);
        ObjectAnimator outXY = ObjectAnimator.ofFloat(targetView, "translationX", -0.0f, 0.0f);
        ObjectAnimator outY = ObjectAnimator.ofFloat(targetView, "translationY", 0, 0);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(2000);
        set.setTarget(targetView);
        set.playTogether(o1, o2, outXY, outY);

        set.start();
    }

    /**
     * Stops any earlier zoom set kept in the tag, and clearAnimation drops any older view
     * animation. Selected marks the area as zoomed. The view scales from 1 to the config multiple
     * and moves by the config offset times the factors; for example, offsetX 40 with factor 1.5
     * gives 60 px. The new set is stored in the tag so the next call can cancel it.
     */
    public static void setDianduAreaZoomIn(View targetView, XypointreadDialogButtonConfig config, float outXFactor, float outYFactor) {
        AnimatorSet set = (AnimatorSet) targetView.getTag();
        if (set != null) {
            set.cancel();
        }
        targetView.clearAnimation();
        targetView.setSelected(true);
        AnimatorSet newSet = new AnimatorSet();
        ObjectAnimator o1 = ObjectAnimator.ofFloat(targetView, "scaleX", 1f, config.getMulriple());
        ObjectAnimator o2 = ObjectAnimator.ofFloat(targetView, "scaleY", 1.0f, config.getMulriple());
        ObjectAnimator o4 = ObjectAnimator.ofFloat(targetView, "translationX", 0, config.getOffsetX() * outXFactor);
        ObjectAnimator o3 = ObjectAnimator.ofFloat(targetView, "translationY", 0, config.getOffsetY() * outYFactor);
        newSet.setTarget(targetView);
        newSet.setDuration(500);
        newSet.playTogether(o1, o2, o4, o3);
        newSet.start();
        targetView.setTag(newSet);
    }

    /**
     * Mirror of the zoom-in: it always starts from the zoomed scale and offset, whatever the view
     * shows now, and returns to 1 and 0. It also fades alpha from 1 to 0 and clears the selected
     * state.
     */
    public static void setDianduAreaZoomOut(View targetView, XypointreadDialogButtonConfig config, float outXFactor, float outYFactor) {
        AnimatorSet set = (AnimatorSet) targetView.getTag();
        if (set != null) {
            set.cancel();
        }
        targetView.clearAnimation();
        targetView.setSelected(false);
        AnimatorSet newSet = new AnimatorSet();
        ObjectAnimator o1 = ObjectAnimator.ofFloat(targetView, "scaleX", config.getMulriple(), 1.0f);
        ObjectAnimator o2 = ObjectAnimator.ofFloat(targetView, "scaleY", config.getMulriple(), 1.0f);
        ObjectAnimator o3 = ObjectAnimator.ofFloat(targetView, "translationX", config.getOffsetX() * outXFactor, 0);
        ObjectAnimator o4 = ObjectAnimator.ofFloat(targetView, "translationY", config.getOffsetY() * outYFactor, 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(targetView, "alpha", 1.0f, 0.0f);
        newSet.setTarget(targetView);
        newSet.setDuration(500);
        newSet.playTogether(o1, o2, o3, o4, alpha);
        newSet.start();
        targetView.setTag(newSet);
    }
}
