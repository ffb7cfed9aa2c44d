/*
 * Binding ID table whose only entry, _all (0), stands for a change to the whole object.
 */
package com.zalrino.synstudy.primary.math;

public class BR {
    public static final int _all = 0;
}
