/*
 * Declares an ARouter provider that adds and removes an eye-protection view, sets its colour
 * temperature from a mode flag and alpha, and manages timed tips.
 */
package com.cylafen.kinsun.ui.core.support;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface CylafenCoreProtectEyeSupport extends IProvider {
    void addProtectEyeView(boolean eyemode, float alpha);

    void removeProtectEyeView();

    void setColorTemperature(boolean eyemode, float alpha);

    void setTimerTips(boolean eyemode, int time);

    void initTimerTips(boolean eyemode, int time);

    void disposeTimerTips();

    void showTipsDialog(boolean eyemode, int time);
}
