/*
 * Gives each view its own listener with its own last-click time, so a click on one view does not
 * block the others.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.cnutil;

import android.os.SystemClock;
import android.view.View;

/**
 * 防重复点击：每个 View 的点击流只放过间隔 CLICK_INTERVAL 内的第一次点击（throttleFirst），其余丢弃。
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
            view.setOnClickListener(new View.OnClickListener() {
                // Starting at -CLICK_INTERVAL lets the first click through even when uptime is
                // still under 500 ms.
                private long lastClick = -CLICK_INTERVAL;

                @Override
                public void onClick(View v) {
                    long now = SystemClock.uptimeMillis();
                    // Example: clicks at 0, 300 and 600 ms. The click at 300 is dropped; 600
                    // passes because 600 - 0 is not below 500.
                    if (now - lastClick < CLICK_INTERVAL) {
                        return;
                    }
                    lastClick = now;
                    action.onClick(v);
                }
            });
        }
    }
}
