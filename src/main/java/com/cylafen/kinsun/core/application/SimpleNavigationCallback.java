/*
 * Implements every ARouter navigation callback as an empty method, so a caller can subclass it and
 * override only the routing events it cares about, such as arrival.
 */
package com.cylafen.kinsun.core.application;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

/**
 * 界面监听回调<br/>
 *
 */
public class SimpleNavigationCallback implements NavigationCallback {
    @Override
    public void onFound(Postcard postcard) {
    }

    @Override
    public void onLost(Postcard postcard) {
    }

    @Override
    public void onArrival(Postcard postcard) {
    }

    @Override
    public void onInterrupt(Postcard postcard) {
    }
}
