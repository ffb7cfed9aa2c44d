package com.cylafen.kinsun.ui.core.support;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Contract for a routed page and event statistics service ("/core/statistics").
 */
public interface CylafenCoreStatisticsSupport extends IProvider {

    void onResume(Context context);

    void onPause(Context context);

    void onPageStart(String page);

    void onPageEnd(String page);

    void onEvent(Context context, String eventId);
}
