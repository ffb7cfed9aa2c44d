// Stand-in for the SingSound (先声) SDK's LogUtil (com.xs.utils): the SDK's log, written to Android's log.
package com.xs.utils;

import android.util.Log;

public class LogUtil {
    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
