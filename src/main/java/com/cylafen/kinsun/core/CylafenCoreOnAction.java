package com.cylafen.kinsun.core;

/**
 * Result of an action (permission load or save): onResult with its value, or onFailed with the
 * error text.
 */
public interface CylafenCoreOnAction {
    void onResult(String result);

    void onFailed(String errorMsg);
}
