package com.cylafen.kinsun.ui.core;

import com.cylafen.kinsun.core.CylafenCoreOnArgument;

/**
 * Answers a screen that was opened through aRouter with a result listener.
 */
public interface CylafenCoreRouterResponseDefiner {

    void aRouterResultOk();

    void aRouterResultOk(String result);

    void aRouterResultCancel(CylafenCoreOnArgument argument);
}
