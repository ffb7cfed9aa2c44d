/*
 * Declares only the catch-all data-binding id _all, whose value is 0.
 */
package com.zalrino.synstudy.primary.chinese;

public class BR {
    public static final int _all = 0;
}
