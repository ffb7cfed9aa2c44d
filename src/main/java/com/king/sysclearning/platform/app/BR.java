/*
 * Holds the data-binding class's single constant, _all, set to zero.
 */
package com.king.sysclearning.platform.app;

public class BR {
  public static final int _all = 0;
}
