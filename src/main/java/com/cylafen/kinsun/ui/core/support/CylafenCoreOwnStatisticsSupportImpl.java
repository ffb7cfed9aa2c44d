/*
 * Passes each statistics call except init to the provider that ARouter injects from
 * /core/own/statistics: module records, logs, resume, and the pause-based page and event marks.
 * When nothing was injected, the void methods do nothing and isStatisicRun reports false.
 * getInstance lazily creates and caches a shared instance, and construction performs the
 * injection.
 */
package com.cylafen.kinsun.ui.core.support;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

public class CylafenCoreOwnStatisticsSupportImpl implements CylafenCoreOwnStatisticsSupport {

    /**
     * Instance cached by getInstance on first call and never reset.
     */
    static CylafenCoreOwnStatisticsSupportImpl statisticsSupport;
    @Autowired(name = "/core/own/statistics")
    CylafenCoreOwnStatisticsSupport defaultStaticService;

    public static CylafenCoreOwnStatisticsSupportImpl getInstance() {
        if (statisticsSupport == null) {
            statisticsSupport = new CylafenCoreOwnStatisticsSupportImpl();
        }
        return statisticsSupport;
    }

    /**
     * Injection happens during construction, so ARouter must be initialised before the first
     * instance is built.
     */
    public CylafenCoreOwnStatisticsSupportImpl() {
        // 通过ARouter注入@Autowired标注的服务
        ARouter.getInstance().inject(this);
    }

    /**
     * ARouter calls init when it creates a provider; nothing is set up here, because the delegate
     * comes from constructor injection.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void moduleFunctionOperation(Context context, int moduleId, int function) {
        // Context and ids pass straight through; nothing is stored in this class.
        if (defaultStaticService != null) {
            defaultStaticService.moduleFunctionOperation(context, moduleId, function);
        }
    }

    @Override
    public void addLog(Context context, int type, String value) {
        if (defaultStaticService != null) {
            defaultStaticService.addLog(context, type, value);
        }
    }


    @Override
    public void startOnceModuleStatistics(Context context, int moduleId) {
        if (defaultStaticService != null) {
            defaultStaticService.startOnceModuleStatistics(context, moduleId);
        }
    }

    @Override
    public void markOnceModuleStatistics(Context context) {
        if (defaultStaticService != null) {
            defaultStaticService.markOnceModuleStatistics(context);
        }
    }

    @Override
    public void resetStatisticsState() {
        if (defaultStaticService != null) {
            defaultStaticService.resetStatisticsState();
        }
    }

    @Override
    public boolean isStatisicRun() {
        if (defaultStaticService != null) {
            return defaultStaticService.isStatisicRun();
        }
        // Without a delegate, callers see statistics as not running.
        return false;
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

    /**
     * The three onPause overloads are forwarded unchanged; Java picks which one runs by argument
     * count at compile time.
     */
    @Override
    public void onPause(Context context, String page) {
        if (defaultStaticService != null) {
            defaultStaticService.onPause(context, page);
        }
    }

    @Override
    public void onPause(Context context, String eventid, String page, String key, String value) {
        if (defaultStaticService != null) {
            defaultStaticService.onPause(context, eventid, page, key, value);
        }
    }
}
