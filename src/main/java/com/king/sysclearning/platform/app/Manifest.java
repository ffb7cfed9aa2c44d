/*
 * Keeps one custom permission name as a string constant in a nested class.
 */
package com.king.sysclearning.platform.app;

public final class Manifest {
  public static final class permission {
    public static final String cloudslearning = "getui.permission.GetuiService.com.rj.cloudslearning";
  }
}
