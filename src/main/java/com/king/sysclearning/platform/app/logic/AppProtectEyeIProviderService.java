/*
 * Provides the eye-protection service by forwarding each call and its arguments unchanged to the
 * application singleton, which does the real work of showing and removing the eye-protection view,
 * adjusting the color temperature and running the timer tips; init and showTipsDialog do nothing.
 */
package com.king.sysclearning.platform.app.logic;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.king.sysclearning.platform.app.AppPlatformApplication;
import com.cylafen.kinsun.ui.core.support.CylafenCoreProtectEyeSupport;

/**
 * Registered under this route path so that other modules can obtain it through ARouter.
 */
@Route(path = "/core/protect/eye", name = "ProtectEye服务")
public class AppProtectEyeIProviderService implements CylafenCoreProtectEyeSupport {

    @Override
    public void init(Context mContext) {

    }

    @Override
    public void addProtectEyeView(boolean isSdcardData, float level) {
        AppPlatformApplication.getInstance().addProtectEyeView(isSdcardData,level);
    }

    @Override
    public void removeProtectEyeView() {
        AppPlatformApplication.getInstance().removeProtectEyeView();
    }

    @Override
    public void setColorTemperature(boolean isSdcardData, float level) {
        AppPlatformApplication.getInstance().setColorTemperature(isSdcardData,level);
    }

    @Override
    public void setTimerTips(boolean is, int time) {
        AppPlatformApplication.getInstance().setTimerTips(is,time);
    }

    @Override
    public void initTimerTips(boolean hasPadding, int time) {
        AppPlatformApplication.getInstance().initTimerTips(hasPadding,time);
    }

    @Override
    public void disposeTimerTips() {
        AppPlatformApplication.getInstance().disposeTimerTips();
    }

    @Override
    public void showTipsDialog(boolean hasPadding, int tips) {

    }
}
