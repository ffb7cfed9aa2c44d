package com.cylafen.kinsun.core.util;

import android.content.Context;

/**
 * Holds the application context for the core's static helpers. CylafenCoreApplication calls init
 * first thing in onCreate.
 */
public class CylafenCoreUtils {
    private static Context context;

    private CylafenCoreUtils() {
    }

    public static void init(Context context) {
        CylafenCoreUtils.context = context.getApplicationContext();
    }

    /**
     * Throws when init has not run yet.
     */
    public static Context getContext() {
        if (context == null) {
            throw new NullPointerException("CylafenCoreUtils.init(context) must be called in the application first");
        }
        return context;
    }

    /**
     * The context if init has run, otherwise null.
     */
    public static Context getPossiableContext() {
        return context;
    }
}
