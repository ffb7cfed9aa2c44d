/*
 * Derives layout sizes and scale factors from the display metrics, which the constructor reads
 * once, along with the screen width and diagonal in inches. Most helpers compare the screen with
 * one of two fixed reference sizes. getInitialScale uses a 720x1280 web page. The page-scale
 * methods use a 747x1046 book page, whose usable height is the screen height minus the status bar
 * and minus 22% of the screen width.
 */
package com.zalrino.synstudy.english.function.funnydub.logic;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;

/**
 * 做自适应用的基本方法
 *……根据相应的分辨率做字体缩放适配
 */

public class FunnydubResolutionUtil {

    private Activity context;

    /**
     * Filled once at construction; a later rotation or resize is not reflected.
     */
    private DisplayMetrics dm;
    private float widthInches;
    private final int webWidth = 720;
    private final int webHeight = 1280;
    private final int pageWidth = 747;
    private final int pageHeight = 1046;
    //特殊处理
    public double standardScreen_size = 9.180958555619343;
    //以下为通用
    public double Screen_size = 0.0d;


    public FunnydubResolutionUtil(Activity context) {
        this.context = context;
        dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width in inches, from pixels over dpi; e.g. 1080 px at 480 dpi gives 2.25.
        widthInches = (float) dm.widthPixels / dm.densityDpi;
        // Diagonal in inches, from the pixel diagonal over dpi; adaptHtmlCodeString compares it
        // with standardScreen_size.
        Screen_size = Math.sqrt(dm.heightPixels * dm.heightPixels + dm.widthPixels * dm.widthPixels) / (double) dm.densityDpi;
    }

    public DisplayMetrics getDm() {
        return dm;
    }

    /**
     * 每行多少排列
     *
     * @return 列数
     */

    public int numEachRow() {
        // Truncates width over 1.2 inches and floors the result at 3: 2.25 inches gives 1, raised
        // to 3, while 10 inches gives 8.
        int num = (int) (widthInches / 1.2f);
        if (num < 3)
            num = 3;
        return num;
    }


    /**
     * 获取适配字体
     *
     * @param textSize 默认对web端字体大小
     * @return 实际px大小
     */
    public float getTextSize(float textSize) {
        // Scales by screen width and by 160/dpi: 1080 px at 480 dpi with textSize 0.02 gives
        // 1080*0.02/3 = 7.2.
        return dm.widthPixels * textSize * (160f / (float) dm.densityDpi);
    }

    /**
     * 获取适配字体
     *
     * @param textSize 默认对web端字体大小
     * @return 实际px大小
     */
    public float getTextSizePx(float textSize) {
        return textSize * dm.widthPixels;
    }

    /**
     * 获取顶部状态栏高
     *
     * @return 高度
     */

    public int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the platform has no such dimension, so the height falls
        // back to 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 是否宽缩放LOW
     */
    public boolean ifWidthScaleMIn() {
        float widthScale = (float) dm.widthPixels / (float) pageWidth;
        // e.g. 1080x1920 with a 72 px status bar: (1920-72-237.6)/1046 ≈ 1.54 against 1080/747 ≈
        // 1.45, so width is the tighter fit and this returns true.
        float heightScale = (dm.heightPixels - getStatusBarHeight() - (dm.widthPixels * 0.22f)) / (float) pageHeight;
        return widthScale <= heightScale;
    }

    /**
     * 按页面宽高比, 由可用高度算出页面宽度
     */
    public int getPageWidthByHeightScale() {
        // 0.7141491 equals pageWidth/pageHeight (747/1046), so this is the page width when height
        // is the tighter fit.
        return (int) (((float) dm.heightPixels - (float) getStatusBarHeight() - (dm.widthPixels * 0.22f)) * 0.7141491f);
    }

    public int getPageTopMargin() {
        return (int) (dm.widthPixels * 0.12f);
    }

    public int getPageBottomMargin() {
        return (int) (dm.widthPixels * 0.1f);
    }

    public int getTopMargin(float Screenscale) {
        return (int) (dm.widthPixels * Screenscale);
    }

    public int getBottomMargin(float Screenscale) {
        return (int) (dm.widthPixels * Screenscale);
    }
    /**
     * 缩放获取
     *
     * @return 缩放比例
     */
    public float getMinScale() {
        float widthScale = (float) dm.widthPixels / (float) pageWidth;
        float heightScale = (dm.heightPixels - getStatusBarHeight() - (dm.widthPixels * 0.22f)) / (float) pageHeight;
        Log.e("dm.widthPixels", "" + dm.widthPixels);
        Log.e("dm.heightPixels", "" + dm.heightPixels);
        Log.e("getStatusBarHeight()", "" + getStatusBarHeight());
        Log.e("widthScale", "" + widthScale);
        Log.e("heightScale", "" + heightScale);
        // Returns the smaller factor so the page fits both ways; in the 1080x1920 example that is
        // about 1.45.
        return widthScale < heightScale ? widthScale : heightScale;
    }

    /**
     * webView 页面缩放大小
     *
     * @return 缩放数值  100,150这样的
     */

    public int getInitialScale() {
        float widthScale = (float) dm.widthPixels / (float) webWidth;
        float heightScale = (float) (dm.heightPixels - getStatusBarHeight()) / (float) webHeight;
        Log.e("dm.widthPixels", "" + dm.widthPixels);
        Log.e("dm.heightPixels", "" + dm.heightPixels);
        Log.e("getStatusBarHeight()", "" + getStatusBarHeight());
        Log.e("widthScale", "" + widthScale);
        Log.e("heightScale", "" + heightScale);
        // Percent value: with 1080x1920 and a 72 px status bar, min(1.5, 1.44375)*100 truncates to
        // 144.
        widthScale = (widthScale < heightScale ? widthScale : heightScale) * 100f;
        return (int) widthScale;
    }

    public String adaptHtmlCodeString(String fomerStoreHtmlCode) {
        //原始分辨率得出的,在乘的因子
        float coefficient = (float) (Screen_size / standardScreen_size);
        // The em size grows with the diagonal: a screen whose Screen_size equals
        // standardScreen_size gets 2em, and one with 1.5 times that diagonal gets 3em.
        float size = (2 * coefficient);
        String htmlCodeString = "<div style=\"font-size:" + size + "em;\">" +
                fomerStoreHtmlCode + "</div>";
        return htmlCodeString;
    }

}
