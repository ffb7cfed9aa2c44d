/*
 * Declares a service contract for navigating to shared modules and checking user permissions.
 * Login, payment, operating activity and digital-book selection each have four overloads: with a
 * result listener, with only the source, with a navigation callback, or with both. The payment and
 * operating-activity variants also take extra string parameters. The remaining methods query, load
 * or save permissions and open an external app action.
 */
package com.cylafen.kinsun.ui.core.service;

import com.cylafen.kinsun.core.CylafenCoreOnAction;
import com.cylafen.kinsun.core.CylafenCoreOnResult;
import com.cylafen.kinsun.core.application.SimpleNavigationCallback;

import java.util.List;

public interface CylafenCoreAction {
    /**
     * from names the caller, and result receives the outcome of the login screen.
     */
    void goToUserLogin(String from, CylafenCoreOnResult result);

    void goToUserLogin(String from);

    void goToUserLogin(String from, SimpleNavigationCallback callback);

    void goToUserLogin(String from, SimpleNavigationCallback callback, CylafenCoreOnResult result);

    /**
     * params is a varargs list of strings forwarded with the navigation, and may be empty.
     */
    void goToAppPay(String from, CylafenCoreOnResult result, String... params);

    void goToAppPay(String from, String... params);

    void goToAppPay(String from, SimpleNavigationCallback callback, String... params);

    void goToAppPay(String from, SimpleNavigationCallback callback, CylafenCoreOnResult result,
                    String... params);

    void goToOperatingActive(String from, CylafenCoreOnResult result, String... params);

    void goToOperatingActive(String from, String... params);

    void goToOperatingActive(String from, SimpleNavigationCallback callback, String... params);

    void goToOperatingActive(String from, SimpleNavigationCallback callback,
                             CylafenCoreOnResult result, String... params);

    /**
     * This overload takes a product id in place of the from string the other overloads use.
     */
    void goToSelectDigitalBooks(String productId);

    /**
     * productId 项目id专用传入类型
     */
    void goToSelectDigitalBooks(String from, CylafenCoreOnResult result);

    void goToSelectDigitalBooks(String from, SimpleNavigationCallback callback);

    /**
     * productId 项目id专用传入类型
     * callback 跳转之前做些处理，然后在跳转到指定模块，跳转到某个Module
     */
    void goToSelectDigitalBooks(String from, SimpleNavigationCallback callback, CylafenCoreOnResult result);

    /**
     * Checks access either by module name or by an arbitrary permission key object.
     */
    boolean hasPermissionsAccessTargetUri(String moduleName);

    boolean hasPermissionsAccess(Object perKey);

    void checkModulePermission(SimpleNavigationCallback callback, CylafenCoreOnResult result, String... params);

    /**
     * openLoadView is a flag controlling the load display while permissions for the product are
     * fetched. result takes a CylafenCoreOnAction rather than a CylafenCoreOnResult.
     */
    void loadUserPermissions(String productId,boolean openLoadView, CylafenCoreOnAction result);

    void saveUserPermissions(String productId, List<Object> list, CylafenCoreOnAction success);

    /**
     * Takes an action string and a package name, along with the usual callback and result pair.
     */
    void gotoAppAction(String action, String packageName, SimpleNavigationCallback callback, CylafenCoreOnResult result);
}
