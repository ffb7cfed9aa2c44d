/*
 * Keeps one process-wide ObjectBox BoxStore, built from the MyObjectBox builder the first time
 * either method runs. Both methods take the class lock, so the store is built once and the context
 * passed in later calls is ignored.
 */
package com.cylafen.kinsun.ui.core.support;

import android.content.Context;

import com.cylafen.kinsun.net.core.MyObjectBox;

import io.objectbox.BoxStore;

public class CylafenCoreDatabaseSupport {

    /**
     * boxStore数据库管理
     */
    private static BoxStore boxStore;

    /**
     * 初始化boxStore
     *
     * @param context
     */
    public static void initBoxStore(Context context) {
        synchronized (CylafenCoreDatabaseSupport.class) {
            createBoxStore(context);
        }
    }

    /**
     * 获取boxStore
     *
     * @param context
     * @return
     */
    public static BoxStore getBoxStore(Context context) {
        synchronized (CylafenCoreDatabaseSupport.class) {
            createBoxStore(context);
            return boxStore;
        }
    }

    /**
     * Callers must hold the class lock; both public methods do.
     */
    private static void createBoxStore(Context context) {
        if (boxStore == null) {
            boxStore = MyObjectBox.builder().androidContext(context).build();
        }
    }
}
