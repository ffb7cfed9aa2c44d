/*
 * Stands in for an interface of Android's own internals that Fresco 1.8 calls and that newer Android (the SDK 35
 * that Robolectric runs here) no longer has.
 */
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
