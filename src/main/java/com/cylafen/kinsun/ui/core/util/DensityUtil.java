package com.cylafen.kinsun.ui.core.util;

import com.cylafen.kinsun.ui.core.CylafenCoreApplication;

/**
 * dp to pixels with the application's display density.
 */
public class DensityUtil {

    public static int dip2px(float dpValue) {
        float scale = CylafenCoreApplication.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
