/*
 * Data-binding id table holding only _all, whose value is 0.
 */
package com.sz.syslearning;

public class BR {
    public static final int _all = 0;
}
