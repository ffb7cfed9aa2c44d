/*
 * Converts the activity's display metrics into text sizes, margins and scale factors for pages
 * designed at fixed pixel sizes. The constructor reads DisplayMetrics once and derives the width
 * and diagonal in inches. Every method works from those stored values, so a rotation or resize
 * after construction is not reflected. Scale methods compare the screen with a 747×1046 page or a
 * 720×1280 web design, take the smaller ratio, and subtract the system status bar height.
 */
package com.king.sysclearning.platform.mainlist.logic;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;

/**
 * 分辨率适配
 */

public class MainlistResolutionUtil {

    private Activity context;
    private DisplayMetrics dm;

    /**
     * 屏幕物理尺寸英寸
     */
    private float widthInches;


    /**
     * 网页中的相关尺寸，此处在为网页设计合适的尺寸 单位：像素 px
     */
    private final int webWidth = 720;
    private final int webHeight = 1280;

    /**
     * 网页中两个相同尺寸的尺寸，此处在为网页设计合适的尺寸 单位：像素 px
     */
    private final int pageWidth = 747;
    private final int pageHeight = 1046;
    /**
     * Reference diagonal that adaptHtmlCodeString divides the device diagonal by.
     */
    public double standardScreen_size = 9.180958555619343d;
    public double Screen_size = 0d;

    public MainlistResolutionUtil(Activity context) {
        this.context = context;
        dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Divided in float so the fraction is kept: 1080 px at 480 dpi
        // gives 2.25.
        widthInches = dm.widthPixels / (float) dm.densityDpi;
        // Diagonal in inches by Pythagoras: 1080×1920 at 480 dpi gives
        // sqrt(1166400+3686400)≈2202.9, divided by 480 ≈ 4.59.
        Screen_size = Math.sqrt((dm.widthPixels * dm.widthPixels) + (dm.heightPixels * dm.heightPixels))/dm.densityDpi;
    }

    public DisplayMetrics getDm(){
        return dm;
    }

    /**
     * 设备每行能放几个view控件
     */
    public int numEachRow() {
        // One slot per 1.2 inches, truncated, with a floor of 3: 2.25 inches gives 1, raised to 3,
        // while 6 inches gives 5.
        int num = (int) (widthInches / 1.2f);
        if (num < 3) {
            num = 3;
        }
        return num;
    }

    public float getTextSize(float txtDesignSize) {
        // Scales the design size by screen width and by 160/dpi: 1080 px at 480 dpi with 0.05
        // gives 54 × (1/3) = 18.
        float textSize = dm.widthPixels * txtDesignSize * (160.0f / dm.densityDpi);
        return textSize;
    }

    /**
     * 通过控件在网页中的尺寸计算出在设备中的尺寸
     * <p/>
     * 比如：
     * int webWidth = 200;
     * int devWidth = getTextSizePx(webWidth/设计宽度) = dm.widthPixels * (webWidth/设计宽度)
     * <p/>
     * 其中设计宽度 = 参考网页的基准宽度，即webWidth
     */
    public float getTextSizePx(float txtDesignRatio) {
        float devWidth = dm.widthPixels * txtDesignRatio;
        return devWidth;
    }


    /**
     * 获取系统状态栏高度
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource does not exist, so the height then stays 0.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 按宽度适配还是按高度适配 return true:宽度 false:高度
     * <p/>
     * 渲染时，可以根据页面方向宽和高，选择一个最小的然后通过像素计算出相应的比率，渲染
     *
     */
    public boolean ifWidthScaleMIn() {
        float widthScale = dm.widthPixels / (float) pageWidth;
        // Reserves 22% of the width as a band above the page: at 1080×1920 with a 72 px status
        // bar, the width ratio is 1080/747≈1.446 and the height ratio is
        // (1920−72−237.6)/1046≈1.540, so it returns true.
        float statusBarHeight = dm.widthPixels * 0.22f;
        float heightScale = (dm.heightPixels - getStatusBarHeight() - statusBarHeight) / (float) pageHeight;
        return widthScale <= heightScale;
    }

    public int getPageWidthByHeightScale() {
        // Page width that fits the remaining height at the 747:1046 aspect ratio; the same example
        // gives 1610.4×0.714≈1150.
        int value = (int) ((dm.heightPixels - getStatusBarHeight() - dm.widthPixels * 0.22f) * (747f / 1046f));
        return value;
    }


    /**
     * 页面距离顶部的边距
     */
    public int getPageTopMargin() {
        int top = (int) (dm.widthPixels * 0.12f);
        return top;
    }

    /**
     * 页面距离底部的边距
     */
    public int getPageBottomMargin() {
        int bottom = (int) (dm.widthPixels * 0.1f);
        return bottom;
    }


    /**
     * 获取适配之后的top
     */
    public int getTopMargin(float topDesignRatio) {
        int top = (int) (dm.widthPixels * topDesignRatio);
        return top;
    }

    /**
     * 获取适配之后的底部边距
     */
    public int getBottomMargin(float bottomDesignRatio) {
        int bottom = (int) (dm.widthPixels * bottomDesignRatio);
        return bottom;
    }

    public float getMinScale() {

        float widthScale = dm.widthPixels / (float) pageWidth;
        float statusBarHeight = dm.widthPixels * 0.22f;
        float heightScale = (dm.heightPixels - getStatusBarHeight() - statusBarHeight) / (float) pageHeight;
        Log.e("dm.widthPixels", dm.widthPixels + "");
        Log.e("dm.heightPixels", dm.heightPixels + "");
        Log.e("getStatusBarHeight()", getStatusBarHeight() + "");
        // Same ratios as ifWidthScaleMIn, but returns the smaller one itself, which is 1.446 in
        // that example.
        float scale = widthScale < heightScale ? widthScale : heightScale;
        Log.e("widthScale", widthScale + "");
        Log.e("heightScale", heightScale + "");

        return scale;
    }

    public int getInitialScale() {
        float widthScale = dm.widthPixels / (float) webWidth;
        float statusBarHeight = getStatusBarHeight();
        float heightScale = (dm.heightPixels - statusBarHeight) / (float) webHeight;
        Log.e("dm.widthPixels", dm.widthPixels + "");
        Log.e("dm.heightPixels", dm.heightPixels + "");
        Log.e("getStatusBarHeight()", getStatusBarHeight() + "");
        float scale = widthScale < heightScale ? widthScale : heightScale;
        Log.e("widthScale", widthScale + "");
        Log.e("heightScale", heightScale + "");

        // Smaller ratio as a truncated percentage: 1080/720=1.5 and (1920−72)/1280≈1.444 give 144.
        return (int) (scale * 100);
    }


    /**
     * 适配Html标准 三个tab
     *
     * @param htmlCode
     * @return 返回适配后的Html代码
     */
    public String adaptHtmlCodeString(String htmlCode) {
        // The em size is twice the ratio of the device diagonal to the reference, so a device
        // whose diagonal equals the reference gets 2.0em.
        float Scale = (float) (Screen_size / standardScreen_size);
        float scale = Scale * 2;
        return "<div style=" + "\"font-size:" + scale + "em;\">" + htmlCode + "</div>";
    }
}
