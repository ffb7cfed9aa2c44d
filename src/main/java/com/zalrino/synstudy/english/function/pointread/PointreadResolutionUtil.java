/*
 * Reads the activity's display metrics once at construction and computes how a 747×1046 page fits
 * the screen. The page area is the height left after the status bar and a band of 0.22 × screen
 * width.
 */
package com.zalrino.synstudy.english.function.pointread;

import android.app.Activity;
import android.util.DisplayMetrics;

public class PointreadResolutionUtil {
    private final int webWidth = 720;
    private final int webHeight = 1280;
    private final int pageWidth = 747;
    private final int pageHeight = 1046;
    private Activity context;
    private DisplayMetrics dm;
    public double standardScreen_size = 9.180958555619343;
    private float widthInches;
    public double Screen_size = 0;
    
    public PointreadResolutionUtil(Activity context) {
        this.context = context;
        dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Both operands are ints, so the result is truncated. Example: 1080 px at 480 dpi gives 2.
        widthInches = (dm.widthPixels / dm.densityDpi);
        // Pixel diagonal divided by dpi. Example: 1080×1920 at 480 dpi gives about 4.59.
        Screen_size = Math.sqrt((dm.heightPixels * dm.heightPixels + dm.widthPixels * dm.widthPixels)) / dm.densityDpi;
    }

    //获取状态栏高度
    public int getStatusBarHeight() {
        int result = 0;
        // Reads the system dimen by name and returns 0 if it is not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 如果以高缩放比大于以宽缩放比，则显示区域是以宽缩放比定；
     */
    public boolean ifWidthScaleMIn() {
        // Example: 1080×1920 with no status bar gives a width scale of 1080/747 ≈ 1.446 and a
        // height scale of 1682.4/1046 ≈ 1.608, so the result is true.
        boolean result = (dm.widthPixels / (float) pageWidth <= ((dm.heightPixels - getStatusBarHeight() - 0.22f * dm.widthPixels) / (float) pageHeight));
        return result;
    }

    /**
     * 高度计算宽度
     */
    public int getPageWidthByHeightScale() {
        // Example: 1080×1920 with no status bar gives 1682.4 × 0.7141491 ≈ 1201.
        return (int) ((dm.heightPixels - getStatusBarHeight() - 0.22f * dm.widthPixels) * 0.7141491f);
    }

    /**
     * 获取年级看本预留的底部高度
     */
    public int getPageBottomMargin() {
        // Example: 108 px on a screen 1080 px wide.
        return (int) (0.1f * dm.widthPixels);
    }
}
