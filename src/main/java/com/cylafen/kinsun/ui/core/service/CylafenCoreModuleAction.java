/*
 * Lets a subclass supply only the four fullest navigation methods of CylafenCoreAction, because
 * every other overload here ends in one of them. gotoAppAction stays a no-op unless overridden.
 */
package com.cylafen.kinsun.ui.core.service;

import com.cylafen.kinsun.core.CylafenCoreOnResult;
import com.cylafen.kinsun.core.application.SimpleNavigationCallback;

/**
 * Shorter overloads forward to the fuller ones and pass null for any callback or result not
 * supplied. The fullest login, book-selection, pay and operating-active overloads are left to subclasses.
 */
public abstract class CylafenCoreModuleAction implements CylafenCoreAction {
    /**
     * The action string is passed through unchanged; CylafenCoreExtraService supplies its module
     * name here.
     */
    @Override
    public void goToUserLogin(String action) {
        this.goToUserLogin(action,null,null);
    }

    @Override
    public void goToUserLogin(String action, SimpleNavigationCallback simpleNavigationCallback) {
        this.goToUserLogin(action, simpleNavigationCallback, null);
    }

    @Override
    public void goToUserLogin(String action, CylafenCoreOnResult onResult) {
        this.goToUserLogin(action, null,onResult);
    }

    @Override
    public void goToSelectDigitalBooks(String action) {
        this.goToSelectDigitalBooks(action, null,null);
    }

    @Override
    public void goToSelectDigitalBooks(String action, SimpleNavigationCallback simpleNavigationCallback) {
        this.goToSelectDigitalBooks(action, simpleNavigationCallback, null);
    }

    @Override
    public void goToSelectDigitalBooks(String action, CylafenCoreOnResult onResult) {
        this.goToSelectDigitalBooks(action, null,onResult);
    }

    /**
     * The varargs array is passed on as the same array, so the fullest overload sees exactly the
     * caller's values.
     */
    @Override
    public void goToAppPay(String action, String... parameters) {
        this.goToAppPay(action,null,null,parameters);
    }

    @Override
    public void goToAppPay(String action, SimpleNavigationCallback simpleNavigationCallback, String... parameters) {
        this.goToAppPay(action, simpleNavigationCallback, null,parameters);
    }

    @Override
    public void goToAppPay(String action, CylafenCoreOnResult onResult, String... parameters) {
        this.goToAppPay(action, null, onResult,parameters);
    }

    /**
     * Same forwarding rule as pay: both callbacks default to null and parameters pass through
     * untouched.
     */
    @Override
    public void goToOperatingActive(String action, String... parameters) {
        this.goToOperatingActive(action,null,null,parameters);
    }

    @Override
    public void goToOperatingActive(String action, SimpleNavigationCallback simpleNavigationCallback, String... parameters) {
        this.goToOperatingActive(action, simpleNavigationCallback, null,parameters);
    }

    @Override
    public void goToOperatingActive(String action, CylafenCoreOnResult onResult, String... parameters) {
        this.goToOperatingActive(action, null, onResult,parameters);
    }

    /**
     * Empty body, so a subclass that does not override it silently ignores this action and never
     * calls either callback.
     */
    @Override
    public void gotoAppAction(String action, String javaName, SimpleNavigationCallback simpleNavigationCallback, CylafenCoreOnResult onResult) {

    }
}
