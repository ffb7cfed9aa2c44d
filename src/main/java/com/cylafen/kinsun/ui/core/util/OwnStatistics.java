/*
 * Static facade for the app's own statistics. Each method calls
 * CylafenCoreOwnStatisticsSupportImpl.getInstance() again and passes its arguments on unchanged,
 * so this class holds no state and callers need no reference to the implementation.
 */
package com.cylafen.kinsun.ui.core.util;

import android.content.Context;

import com.cylafen.kinsun.ui.core.support.CylafenCoreOwnStatisticsSupportImpl;

/**
 * Static entry points that forward to the CylafenCoreOwnStatisticsSupportImpl singleton (the app's
 * own statistics, "/core/own/statistics").
 */
public class OwnStatistics {

    /**
     * No argument is checked here, so a null context or any int value reaches the implementation
     * as given.
     */
    public static void moduleFunctionOperation(Context context, int moduleId, int function) {
        CylafenCoreOwnStatisticsSupportImpl.getInstance().moduleFunctionOperation(context, moduleId, function);
    }

    public static void startOnceModuleStatistics(Context context, int moduleId) {
        CylafenCoreOwnStatisticsSupportImpl.getInstance().startOnceModuleStatistics(context, moduleId);
    }

    public static void markOnceModuleStatistics(Context context) {
        CylafenCoreOwnStatisticsSupportImpl.getInstance().markOnceModuleStatistics(context);
    }

    public static void resetStatisticsState() {
        CylafenCoreOwnStatisticsSupportImpl.getInstance().resetStatisticsState();
    }

    /**
     * Returns the implementation's answer directly and caches nothing, so each call asks the
     * instance again.
     */
    public static boolean isStatisicRun() {
        return CylafenCoreOwnStatisticsSupportImpl.getInstance().isStatisicRun();
    }

    public static void addLog(Context context, int type, String value) {
        CylafenCoreOwnStatisticsSupportImpl.getInstance().addLog(context, type, value);
    }

    public static void onResume(Context context) {
        CylafenCoreOwnStatisticsSupportImpl.getInstance().onResume(context);
    }

    /**
     * Each of the three onPause overloads forwards to the implementation overload with the same
     * parameters, so the caller's arguments alone decide which one runs.
     */
    public static void onPause(Context context) {
        CylafenCoreOwnStatisticsSupportImpl.getInstance().onPause(context);
    }

    public static void onPause(Context context, String page) {
        CylafenCoreOwnStatisticsSupportImpl.getInstance().onPause(context, page);
    }

    public static void onPause(Context context, String eventid, String page, String key, String value) {
        CylafenCoreOwnStatisticsSupportImpl.getInstance().onPause(context, eventid, page, key, value);
    }
}
