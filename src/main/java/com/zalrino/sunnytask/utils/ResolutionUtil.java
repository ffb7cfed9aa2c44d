/*
 * Reads the default display's metrics into static fields when getResolution is called with an
 * Activity; until then those fields hold zero, and only the fixed base values are set.
 */
package com.zalrino.sunnytask.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

public class ResolutionUtil {

    public static int screenWidth, screenHeight;  //屏幕分辨率
    public static float standardWidth = 800;// 基准宽  (代表手机尺寸分辨率)
    public static float standardHeight = 1232;// 基准高 （代表手机尺寸分辨率）
    public static float density;// 像素密度
    public static int densityDpi;// 像数密度-dpi
    public static double standardScreen_size = 9.180958555619343;// 手机屏幕尺寸-基准尺寸
    public static double Screen_size;// 手机屏幕尺寸

    public static void getResolution(Activity mActicity) {
        DisplayMetrics dm = new DisplayMetrics();
        Display display = mActicity.getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        //显示屏分辨率
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Sizes are stored in portrait order, so width is always the shorter side whatever the
        // orientation.
        if (screenWidth > screenHeight) {
            screenWidth = dm.heightPixels;
            screenHeight = dm.widthPixels;
        }
        //像素密度
        density = dm.density;
        //像素密度-dpi
        densityDpi = dm.densityDpi;
        //屏幕尺寸
        Screen_size = Math.sqrt((screenHeight * screenHeight) + (screenWidth * screenWidth)) / densityDpi;
        Log.e("ResolutionUtil===", "screenWidth=" + screenWidth + "=====screenHeight=" + screenHeight);
        Log.e("ResolutionUtil===", "density=" + density + "=====densityDpi=" + densityDpi + "====手机屏幕尺寸=" + Screen_size);
    }
}
