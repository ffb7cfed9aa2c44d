/*
 * Wraps another animation backend and passes every call through to it except getLoopCount, which
 * returns the count given at construction, such as 1 to play once or Integer.MAX_VALUE to keep
 * repeating.
 */
package com.cylafen.kinsun.core.fresco;

import android.support.annotation.Nullable;

import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.backend.AnimationBackendDelegate;

public class LoopCountModifyingBackend extends AnimationBackendDelegate {
    private int mLoopCount;


    public LoopCountModifyingBackend(@Nullable AnimationBackend animationBackend, int loopCount) {
        super(animationBackend);
        this.mLoopCount = loopCount;
    }

    @Override
    public int getLoopCount() {
        return mLoopCount;
    }
}
