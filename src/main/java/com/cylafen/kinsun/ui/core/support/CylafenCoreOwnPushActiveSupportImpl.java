/*
 * Passes goToward and setOwnPushActiveListener to the provider that ARouter injects from the
 * /core/own/OwnPushActive route. Each call is dropped when nothing was injected. getInstance
 * lazily creates and caches a shared instance, and the constructor performs the injection.
 */
package com.cylafen.kinsun.ui.core.support;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cylafen.kinsun.net.core.OwnPushInfoEntity;

public class CylafenCoreOwnPushActiveSupportImpl implements CylafenCoreOwnPushActiveSupport {

    /**
     * Instance cached by getInstance on first call and never reset.
     */
    static CylafenCoreOwnPushActiveSupportImpl ownPushActiveSupport;
    @Autowired(name = "/core/own/OwnPushActive")
    CylafenCoreOwnPushActiveSupport defaultownPushActiveService;

    public static CylafenCoreOwnPushActiveSupportImpl getInstance() {
        if (ownPushActiveSupport == null) {
            ownPushActiveSupport = new CylafenCoreOwnPushActiveSupportImpl();
        }
        return ownPushActiveSupport;
    }

    /**
     * Injection happens during construction, so ARouter must be initialised before the first
     * instance is built.
     */
    public CylafenCoreOwnPushActiveSupportImpl() {
        // 通过ARouter注入@Autowired标注的服务
        ARouter.getInstance().inject(this);
    }

    @Override
    public void init(Context context) {

    }


    @Override
    public void goToward(Context context, int pushType, OwnPushInfoEntity manager, String... param) {
        // A null delegate means the route was not resolved, and the call is silently dropped.
        if (defaultownPushActiveService != null) {
            defaultownPushActiveService.goToward(context, pushType, manager, param);
        }
    }

    @Override
    public void setOwnPushActiveListener(OwnPushActiveListener listener) {
        if (defaultownPushActiveService != null) {
            defaultownPushActiveService.setOwnPushActiveListener(listener);
        }
    }
}
