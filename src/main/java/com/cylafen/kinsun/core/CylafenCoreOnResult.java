package com.cylafen.kinsun.core;

/**
 * Receives the value a routed screen returns through aRouterResultOk.
 */
public interface CylafenCoreOnResult {
    void onResult(String result);
}
