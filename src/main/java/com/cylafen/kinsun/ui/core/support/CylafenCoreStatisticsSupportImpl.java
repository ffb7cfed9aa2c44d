/*
 * Passes resume, pause, page start and end, and event calls to the provider that ARouter injects
 * from /core/statistics. Each is a no-op when nothing was injected. getInstance lazily creates and
 * caches a shared instance, and the constructor performs the injection.
 */
package com.cylafen.kinsun.ui.core.support;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

public class CylafenCoreStatisticsSupportImpl implements CylafenCoreStatisticsSupport {

    static CylafenCoreStatisticsSupportImpl statisticsSupport;
    @Autowired(name = "/core/statistics")
    CylafenCoreStatisticsSupport defaultStaticService;

    /**
     * Instance cached on first call and never reset.
     */
    public static CylafenCoreStatisticsSupportImpl getInstance() {
        if (statisticsSupport == null) {
            statisticsSupport = new CylafenCoreStatisticsSupportImpl();
        }
        return statisticsSupport;
    }

    /**
     * Injection happens during construction, so ARouter must be initialised before the first
     * instance is built.
     */
    public CylafenCoreStatisticsSupportImpl() {
        // 通过ARouter注入@Autowired标注的服务
        ARouter.getInstance().inject(this);
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void onResume(Context context) {
        if (defaultStaticService != null) {
            defaultStaticService.onResume(context);
        }
    }

    @Override
    public void onPause(Context context) {
        if (defaultStaticService != null) {
            defaultStaticService.onPause(context);
        }
    }

    @Override
    public void onPageStart(String page) {
        if (defaultStaticService != null) {
            defaultStaticService.onPageStart(page);
        }
    }

    @Override
    public void onPageEnd(String page) {
        if (defaultStaticService != null) {
            defaultStaticService.onPageEnd(page);
        }
    }

    @Override
    public void onEvent(Context context, String s) {
        if (defaultStaticService != null) {
            defaultStaticService.onEvent(context, s);
        }
    }
}
