package com.cylafen.kinsun.ui.core.support;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Contract for a routed statistics service; implementations are found through ARouter as an
 * IProvider.
 */
public interface CylafenCoreOwnStatisticsSupport extends IProvider {
    /**
     * 上传moduleId的功能操作记录
     *
     * @param context
     * @param moduleId
     * @param function 功能点
     */
    void moduleFunctionOperation(Context context, int moduleId, int function);

    /**
     * 开始一个模块的记录
     *
     * @param context
     * @param moduleId
     */
    void startOnceModuleStatistics(Context context, int moduleId);

    /**
     * 标记但个模块已经结束，并上传moduleId的操作记录
     *
     * @param context
     */
    void markOnceModuleStatistics(Context context);

    /**
     * 手动重置统计模块的状态
     */
    void resetStatisticsState();

    /**
     * 是否在统计状中
     *
     * @return
     */
    boolean isStatisicRun();

    /**
     * A logic entrance to record the flow statistics
     *
     * @param context
     * @param type
     * @param value
     */
    void addLog(Context context, int type, String value);

    /**
     * Paired with the one-argument onPause for page lifecycle recording.
     */
    void onResume(Context context);

    /**
     * The onPause overloads differ only in parameters: a Context alone for lifecycle, plus a page
     * for page tracking, plus event id, page, key and value for event tracking.
     */
    void onPause(Context context);

    /**
     * 页面埋点，点击进入的页面
     *
     * @param context
     * @param page
     */
    void onPause(Context context, String page);

    /**
     * 事件埋点，获得一个事件发生之后的埋点包
     *
     * @param context
     * @param eventid
     * @param key
     * @param value
     */
    void onPause(Context context, String eventid, String page, String key, String value);
}
