/*
 * Static helpers that animate Android views with nineoldandroids ObjectAnimators: pulsing,
 * one-shot shrink, rotation, sideways drift, vertical moves, and a zoom-in/zoom-out pair for a
 * point-read area. Most helpers fire and forget. The zoom pair is the exception: each stores its
 * running AnimatorSet in the view's tag and cancels the previous one first, so a zoom-in and a
 * zoom-out on the same view never run at once. Their scale and offsets come from a
 * PointreadButtonConfig.
 */
package com.zalrino.synstudy.english.function.pointread;

import android.view.View;

import com.zalrino.synstudy.english.function.pointread.entity.PointreadButtonConfig;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class PointreadAnimationUtil {
    public static void setScale(View view) {
        // Keyframes are spread evenly over the 600 ms cycle, so the view grows to 1.2× at 300 ms
        // and is back to 1× at 600 ms.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f,1.2f,1.1f , 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f,1.2f,1.1f , 1f);

        // Both axes repeat forever with RESTART, so the pulse runs until the animators are
        // cancelled; the set is not kept anywhere.
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleX.setDuration(600);
        scaleX.setRepeatMode(ObjectAnimator.RESTART);

        scaleY.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.setDuration(600);
        scaleY.setRepeatMode(ObjectAnimator.RESTART);

        AnimatorSet animatorSetBeginBig = new AnimatorSet();
        animatorSetBeginBig.setTarget(view);
        animatorSetBeginBig.playTogether(scaleX, scaleY);
        animatorSetBeginBig.start();
    }

    public static void setMinScale(View view) {
        // One 1200 ms dip to 0.8× and back, with the duration set on the set so it applies to both
        // axes.
        ObjectAnimator scaleMaxX = ObjectAnimator.ofFloat(view, "scaleX", 1f, .8f, 1f);
        ObjectAnimator scaleMaxY = ObjectAnimator.ofFloat(view, "scaleY", 1f, .8f, 1f);

        AnimatorSet animatorSetBeginMax = new AnimatorSet();
        animatorSetBeginMax.setDuration(1200);
        animatorSetBeginMax.playTogether(scaleMaxX, scaleMaxY);
        animatorSetBeginMax.start();
    }

    public static void setRotate(View view, int one , int two){
        // one and two are rotation angles in degrees, animated over 350 ms from one to two.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(view, "rotation", one, two);
        rotate.setDuration(350);
        rotate.start();
    }

    public static void setTranslationX(View view){
        // Six keyframes over 10 s leave five 2 s segments; the last runs from 0 to 0, so the view
        // rests for 2 s before the cycle restarts.
        ObjectAnimator translationX1 = ObjectAnimator.ofFloat(view, "translationX",0,-50,0,-50,0,0);
        translationX1.setDuration(10000);
        translationX1.setRepeatCount(ObjectAnimator.INFINITE);  //表示重复次数
        translationX1.setRepeatMode(ObjectAnimator.RESTART);
        translationX1.start();
    }

    public static void setTranslationY(View view, float... values) {
        // values are passed straight through; with a single value the animator starts from the
        // view's current translationY.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", values);
        translationY.setDuration(800);
        translationY.start();
    }

    public static void setScaleAndTranXY(View g) {
        ObjectAnimator scaleXValuesZoomOut = ObjectAnimator.ofFloat(g, "scaleX", 1f, 2f,0.8f,1f);
        ObjectAnimator scaleYValuesZoomOut = ObjectAnimator.ofFloat(g, "scaleY", 1f, 2f,0.8f,1f);
        // The translation animators run from 0 to 0, holding the view in place while it scales
        // 1→2→0.8→1 over 2 s.
        ObjectAnimator scareXTransX = ObjectAnimator.ofFloat(g, "translationX", -0f, 0f);
        ObjectAnimator scareYTransX = ObjectAnimator.ofFloat(g, "translationY", 0f, 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(2000);
        animatorSet.setTarget(g);
        animatorSet.playTogether(scaleXValuesZoomOut,scaleYValuesZoomOut,scareXTransX,scareYTransX);
        animatorSet.start();

    }

    /**
     * 点读功能中最大区域放大
     *
     * @param view      当前选中区域块
     * @param config
     */
    public static void setDianduAreaZoomIn(final View view, final PointreadButtonConfig config) {
        // The tag must hold null or an AnimatorSet, or the cast fails; the previous zoom is
        // cancelled so it cannot fight the new one.
        AnimatorSet animatorSet = (AnimatorSet) view.getTag();
        if (animatorSet != null) animatorSet.cancel();
        view.clearAnimation();
        view.setSelected(true);
        // The target scale comes from config.getMulriple(), filled in by
        // PointreadImageUtils.setCropImg.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, (float) config.getMulriple());
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, (float) config.getMulriple());
        // Offsets are the ones computed in PointreadImageUtils.setZoomInConfig, which keep the
        // enlarged area inside its parent.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", 0, (float) config.getOffsetX());
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", 0, (float) config.getOffsetY());

        animatorSet = new AnimatorSet();
        animatorSet.setTarget(view);
        animatorSet.setDuration(500);
        animatorSet.playTogether(scaleX, scaleY, translationX, translationY);
        // The set is stored in the tag so a later zoom-in or zoom-out on this view can cancel it.
        animatorSet.start();
        //设置tag
        view.setTag(animatorSet);

    }

    /**
     * 点读功能中最大区域恢复原来位置
     *
     * @param view
     * @param config
     */
    public static void setDianduAreaZoomOut(final View view, final PointreadButtonConfig config) {
        AnimatorSet animatorSet = (AnimatorSet) view.getTag();
        if (animatorSet != null) animatorSet.cancel();
        view.clearAnimation();
        // Reverses the zoom from the config's multiple and offsets back to 1× at the origin, and
        // clears the selected state.
        view.setSelected(false);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", (float) config.getMulriple(), 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", (float) config.getMulriple(), 1f);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", (float) config.getOffsetX(), 0);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", (float) config.getOffsetY(), 0);

        // Unlike the zoom-in, this also fades the view to fully transparent over the same 500 ms.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);

        animatorSet = new AnimatorSet();
        animatorSet.setTarget(view);
        animatorSet.setDuration(500);
        animatorSet.playTogether(scaleX, scaleY, translationX, translationY, alpha);
        animatorSet.start();
        //设置tag
        view.setTag(animatorSet);

    }


}
