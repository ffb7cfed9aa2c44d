package com.cylafen.kinsun.core;

/**
 * Completion of a background job: null on success, the Throwable on failure.
 */
public interface CylafenCoreOnNext {
    void onNext(Object obj);
}
