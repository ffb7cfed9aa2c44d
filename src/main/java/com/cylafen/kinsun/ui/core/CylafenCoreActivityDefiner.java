package com.cylafen.kinsun.ui.core;

import android.databinding.ViewDataBinding;
import android.os.Handler;

/**
 * A screen part (activity, fragment or dialog) that builds its user layout through data binding.
 */
public interface CylafenCoreActivityDefiner extends CylafenCoreSourceDefiner {

    int getUserLayoutId();

    /**
     * Gets the user binding first, then the root binding (null when there is no root layout).
     */
    void setContentViewCreated(ViewDataBinding... bindings);

    int getColorThemeId();

    int getStatusBarAlpha();

    ViewDataBinding getUserBinding();

    Handler getHandler();

    CylafenCoreActivity getCylafenCoreActivity();
}
