package com.zalrino.synstudy.primary.chinese.pcfunc.cnutil;

import android.view.View;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

/**
 * 防重复点击：每个 View 的点击经 RxJava 的 throttleFirst 过滤，间隔内的重复点击被丢弃。
 */
public class RxView {
    /** 同一个 View 两次有效点击的最短间隔（毫秒） */
    public static final long CLICK_INTERVAL = 500;

    public interface Action1 {
        void onClick(View view);
    }

    /** 给每个 view 设置点击监听，action 收到被点击的 view */
    public static void setOnClickListeners(Action1 action, View... views) {
        for (View view : views) {
            Observable.create((ObservableOnSubscribe<View>) emitter -> view.setOnClickListener(emitter::onNext))
                    .throttleFirst(CLICK_INTERVAL, TimeUnit.MILLISECONDS)
                    .subscribe(action::onClick);
        }
    }
}
