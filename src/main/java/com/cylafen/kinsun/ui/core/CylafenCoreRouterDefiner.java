/*
 * Declares the navigation entry points a core component offers: a general route driven by a
 * CylafenCoreOnRouter, plus fixed routes for pay, login, operating-active and book selection. Each
 * route comes in four overloads that take both, one or neither of a SimpleNavigationCallback and a
 * CylafenCoreOnResult. The pay and operating-active routes also take a varargs classOrFlag list,
 * which may be empty.
 */
package com.cylafen.kinsun.ui.core;

import com.cylafen.kinsun.core.CylafenCoreOnResult;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.application.SimpleNavigationCallback;

public interface CylafenCoreRouterDefiner {

    void aRouter(CylafenCoreOnRouter router, SimpleNavigationCallback callback, CylafenCoreOnResult result);

    void aRouter(CylafenCoreOnRouter router, SimpleNavigationCallback callback);

    void aRouter(CylafenCoreOnRouter router, CylafenCoreOnResult result);

    void aRouter(CylafenCoreOnRouter router);

    void aRoutePay(SimpleNavigationCallback callback, CylafenCoreOnResult result, String... classOrFlag);

    void aRoutePay(SimpleNavigationCallback callback, String... classOrFlag);

    void aRoutePay(CylafenCoreOnResult result, String... classOrFlag);

    void aRoutePay(String... classOrFlag);

    /**
     * The login overloads name their SimpleNavigationCallback "payback"; it is the same callback
     * type as in the other routes.
     */
    void aRouteLogin(SimpleNavigationCallback payback, CylafenCoreOnResult result);

    void aRouteLogin(SimpleNavigationCallback payback);

    void aRouteLogin(CylafenCoreOnResult result);

    void aRouteLogin();

    void aRouteOperatingActive(SimpleNavigationCallback callback, CylafenCoreOnResult result, String... classOrFlag);

    void aRouteOperatingActive(SimpleNavigationCallback callback, String... classOrFlag);

    void aRouteOperatingActive(CylafenCoreOnResult result, String... classOrFlag);

    void aRouteOperatingActive(String... classOrFlag);

    void aRouteSelectBooks(SimpleNavigationCallback callback, CylafenCoreOnResult result);

    void aRouteSelectBooks(SimpleNavigationCallback callback);

    void aRouteSelectBooks(CylafenCoreOnResult result);

    void aRouteSelectBooks();
}
