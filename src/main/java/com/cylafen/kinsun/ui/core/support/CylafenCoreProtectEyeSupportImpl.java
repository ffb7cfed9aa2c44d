/*
 * Passes each eye-protection call except init to the provider that ARouter injects from
 * /core/protect/eye. These calls cover the overlay view, colour temperature, and the set-up,
 * update, display and disposal of timed tips. Every method does nothing when no provider was
 * injected. getInstance lazily creates and caches a shared instance, and the constructor performs
 * the injection.
 */
package com.cylafen.kinsun.ui.core.support;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

public class CylafenCoreProtectEyeSupportImpl implements CylafenCoreProtectEyeSupport {

    /**
     * Instance cached by getInstance on first call and never reset.
     */
    static CylafenCoreProtectEyeSupportImpl protectEyeSupport;
    @Autowired(name = "/core/protect/eye")
    CylafenCoreProtectEyeSupport defaultProtectEyeService;

    public static CylafenCoreProtectEyeSupportImpl getInstance() {
        if (protectEyeSupport == null) {
            protectEyeSupport = new CylafenCoreProtectEyeSupportImpl();
        }
        return protectEyeSupport;
    }

    /**
     * Injection happens during construction, so ARouter must be initialised before the first
     * instance is built.
     */
    public CylafenCoreProtectEyeSupportImpl() {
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
    public void addProtectEyeView(boolean eyemode, float alpha) {
        // Arguments are passed on unchanged; no range check on alpha or time is done here.
        if (defaultProtectEyeService != null) {
            defaultProtectEyeService.addProtectEyeView(eyemode, alpha);
        }
    }

    @Override
    public void removeProtectEyeView() {
        if (defaultProtectEyeService != null) {
            defaultProtectEyeService.removeProtectEyeView();
        }
    }

    @Override
    public void setColorTemperature(boolean eyemode, float alpha) {
        if (defaultProtectEyeService != null) {
            defaultProtectEyeService.setColorTemperature(eyemode, alpha);
        }
    }

    @Override
    public void setTimerTips(boolean eyemode, int time) {
        if (defaultProtectEyeService != null) {
            defaultProtectEyeService.setTimerTips(eyemode, time);
        }
    }

    @Override
    public void initTimerTips(boolean eyemode, int time) {
        if (defaultProtectEyeService != null) {
            defaultProtectEyeService.initTimerTips(eyemode, time);
        }
    }

    @Override
    public void disposeTimerTips() {
        if (defaultProtectEyeService != null) {
            defaultProtectEyeService.disposeTimerTips();
        }

    }

    @Override
    public void showTipsDialog(boolean eyemode, int time) {
        if (defaultProtectEyeService != null) {
            defaultProtectEyeService.showTipsDialog(eyemode, time);
        }
    }
}
