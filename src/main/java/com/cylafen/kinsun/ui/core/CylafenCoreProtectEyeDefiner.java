/*
 * Eye-protection calls a screen makes: overlay on and off, colour temperature, and the
 * rest-reminder timer and dialog. Each method matches the binder interface method of the same
 * name, apart from basicTypes.
 */
package com.cylafen.kinsun.ui.core;

/**
 * Eye protection: the tinted overlay and the rest reminder.
 */
public interface CylafenCoreProtectEyeDefiner {

    void addProtectEyeView(boolean protectEyeState, float protectEyeProgress);

    void removeProtectEyeView();

    void setColorTemperature(boolean protectEyeState, float progress);

    void setTimerTips(boolean timeTipsState, int timeTipsProgress);

    void initTimerTips(boolean timeTipsState, int timeTipsProgress);

    void disposeTimerTips();

    void showTipsDialog(boolean timeTipsState, int timeTipsProgress);
}
