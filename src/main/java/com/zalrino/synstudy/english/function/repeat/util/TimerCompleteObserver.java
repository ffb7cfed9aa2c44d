/*
 * Ignores emitted items and logs errors, which leaves onComplete as the only callback subclasses
 * must write.
 */
package com.zalrino.synstudy.english.function.repeat.util;

import android.util.Log;

import io.reactivex.observers.DefaultObserver;

public abstract class TimerCompleteObserver<T> extends DefaultObserver<T> {
    private static final String TAG = "TimerCompleteObserver";

    @Override
    public void onNext(T value) {

    }

    @Override
    public void onError(Throwable e) {
        // Only the message is logged, not the stack trace, and the error is not passed on.
        Log.e(TAG,"onError"+e.getMessage());
    }

}
