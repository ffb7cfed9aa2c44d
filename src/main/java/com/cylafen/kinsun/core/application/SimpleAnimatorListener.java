/*
 * Implements each of the four Animator.AnimatorListener callbacks as an empty method, so a
 * subclass overrides only the callbacks it needs.
 */
package com.cylafen.kinsun.core.application;

import com.nineoldandroids.animation.Animator;

/**
 * 动画监听的空实现，按需重写
 */
public class SimpleAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
