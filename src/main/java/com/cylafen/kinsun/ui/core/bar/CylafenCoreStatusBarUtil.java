/*
 * Colours the Android status bar on API 21 and later and does nothing on older versions. setColor
 * keeps the layout below the bar and paints it an opaque colour darkened by calculateStatusColor.
 * setTranslucentForImageView and setTransparent let content draw under the bar and may push one
 * view down by getStatusBarHeight. A view tag under TAG_KEY_OFFSET records that push, so repeat
 * calls on the same view don't stack it.
 */
package com.cylafen.kinsun.ui.core.bar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colouring. The alpha arguments (0-255) darken the given colour; 0 keeps it as it is.
 */
public class CylafenCoreStatusBarUtil {

    /**
     * Tag key on needOffsetView; the value true means its top margin or padding already includes
     * the status bar height.
     */
    private static final int TAG_KEY_OFFSET = -123;

    public static void setColor(Activity activity, int color) {
        setColor(activity, color, 0);
    }

    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag must be off and the bar-background flag on, or the window does not
        // draw the colour given to setStatusBarColor.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(calculateStatusColor(color, statusBarAlpha));
    }

    public static int getStatusBarHeight(Context context) {
        // Reads the platform's own status_bar_height dimension; if the resource isn't found the id
        // is 0 and the height is reported as 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Content is drawn under a fully transparent status bar.
     */
    public static void setTransparent(Activity activity) {
        setTranslucentForImageView(activity, Color.TRANSPARENT, 0, null);
    }

    /**
     * Content is drawn under the status bar, which gets black at the given alpha. needOffsetView
     * (may be null) is moved down by the status bar height once.
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        setTranslucentForImageView(activity, Color.BLACK, statusBarAlpha, needOffsetView);
    }

    /**
     * Same as above with the given colour under the alpha.
     */
    public static void setTranslucentForImageView(Activity activity, int color, int statusBarAlpha, View needOffsetView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // The OR keeps existing flags; LAYOUT_FULLSCREEN lays content out under the status bar,
        // which is why needOffsetView may need shifting down.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Black and transparent keep their RGB and take statusBarAlpha as real transparency, e.g.
        // black at 112 gives a see-through dark bar and setTransparent gives argb(0,0,0,0); any
        // other colour instead becomes opaque and darker.
        int barColor = color == Color.BLACK || color == Color.TRANSPARENT
                ? Color.argb(statusBarAlpha, Color.red(color), Color.green(color), Color.blue(color))
                : calculateStatusColor(color, statusBarAlpha);
        window.setStatusBarColor(barColor);
        if (needOffsetView != null) {
            Object offset = needOffsetView.getTag(TAG_KEY_OFFSET);
            // Skips the shift when an earlier call already applied it to this view.
            if (offset != null && (Boolean) offset) {
                return;
            }
            ViewGroup.LayoutParams params = needOffsetView.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).topMargin += getStatusBarHeight(activity);
                needOffsetView.setLayoutParams(params);
            } else {
                needOffsetView.setPadding(needOffsetView.getPaddingLeft(),
                        needOffsetView.getPaddingTop() + getStatusBarHeight(activity),
                        needOffsetView.getPaddingRight(), needOffsetView.getPaddingBottom());
            }
            needOffsetView.setTag(TAG_KEY_OFFSET, true);
        }
    }

    /**
     * Darkens color by alpha/255, keeping it opaque.
     */
    private static int calculateStatusColor(int color, int alpha) {
        if (alpha == 0) {
            return color;
        }
        // Example: red 200 with alpha 51 gives a = 0.8, and 200 * 0.8 + 0.5 = 160.5 truncates to
        // 160; alpha 255 gives black. The result's alpha is always 255, whatever the input
        // colour's alpha was.
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        return Color.argb(255, red, green, blue);
    }
}
