package com.cylafen.kinsun.ui.core.util;

import android.content.Context;

import com.cylafen.kinsun.ui.core.support.CylafenCoreStatisticsSupportImpl;

/**
 * Static entry points that forward to the CylafenCoreStatisticsSupportImpl singleton.
 */
public class Statistics {

    /**
     * 统计页面(仅有Activity的应用使用)
     * 在每个Activity中的onResume函数中调用。
     */
    public static void onResume(Context context){
        CylafenCoreStatisticsSupportImpl.getInstance().onResume(context);
    }

    /**
     * 统计页面(仅有Activity的应用使用)
     * 在每个Activity中的onPause函数中调用.
     */
    public static void onPause(Context context){
        CylafenCoreStatisticsSupportImpl.getInstance().onPause(context);
    }

    /**
     * 统计页面(用于统计Fragment)
     * @param fragmentName
     *            页面名称
     */
    public static void onPageStart(String fragmentName){
        // Pair with onPageEnd using the same fragmentName so the page is closed under the name it
        // was opened with.
        CylafenCoreStatisticsSupportImpl.getInstance().onPageStart(fragmentName);
    }

    /**
     * @param fragmentName
     *            页面名称
     */
    public static void onPageEnd(String fragmentName){
        CylafenCoreStatisticsSupportImpl.getInstance().onPageEnd(fragmentName);
    }

    /**
     * 统计事件
     * @param eventId                   event id.
     */
    public static void onEvent(Context context, String eventId){
        CylafenCoreStatisticsSupportImpl.getInstance().onEvent(context, eventId);
    }

}
