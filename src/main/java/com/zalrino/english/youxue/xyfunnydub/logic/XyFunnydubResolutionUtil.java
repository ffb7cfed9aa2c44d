/*
 * Derives sizes and scales from the activity's display metrics, read once in the constructor. It
 * compares the screen with two fixed reference sizes, 720×1280 and 747×1046, and returns the
 * smaller of the width and height ratios so the content fits both ways. The 747×1046 methods
 * remove the status bar plus 22% of the screen width from the usable height. It also estimates the
 * physical diagonal to scale HTML font size and the width in inches to choose a count per row.
 */
package com.zalrino.english.youxue.xyfunnydub.logic;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;

public class XyFunnydubResolutionUtil {

    //      屏幕宽比例宣纸参数
    private final int webWidth = 720;
    private final int webHeight = 1280;
    private final int pageWidth = 747;
    private final int pageHeight = 1046;
    /**
     * Divisor for the measured diagonal in adaptHtmlCodeString.
     */
    public double standardScreen_size = 9.180958555619343;
    /**
     * Diagonal in inches, set in the constructor; stays 0 until then.
     */
    public double Screen_size = 0;

    private Activity context;
    private DisplayMetrics dm;
    private float widthInches;

    public XyFunnydubResolutionUtil(Activity context) {//①参数为Activity
        this.context = context;
        dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Float division, e.g. 1080 px at 420 dpi gives about 2.57 inches.
        widthInches = (float) dm.widthPixels / dm.densityDpi;

        // Pixel diagonal over dpi: 1080×1920 at 480 dpi gives sqrt(1080²+1920²) ≈ 2202.9 px, about
        // 4.59 inches.
        Screen_size = Math.sqrt((dm.heightPixels * dm.heightPixels) + (dm.widthPixels * dm.widthPixels)) / dm.densityDpi;
    }

    public DisplayMetrics getDm() {
        return dm;
    }

    //计算每一行的数量
    public int numEachRow() {
        // One slot per 1.2 inches, rounded down, never fewer than 3: 2.57 in gives 2, raised to 3;
        // 6.67 in gives 5.
        int i = (int) (widthInches / 1.2f);
        if (i < 3) {
            return 3;
        } else
            return i;
    }

    public float getTextSize(float scale) {
        // 160/dpi turns pixels into density-independent units: 1080 px width, scale 0.04 at 480
        // dpi gives 43.2 × (1/3) = 14.4.
        float density = (160.0f / dm.densityDpi);
        return dm.widthPixels * scale * density;
    }

    public float getTextSizePx(float scale) {

        // Raw pixels with no density correction: 1080 × 0.04 = 43.2.
        return dm.widthPixels * scale;
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the system status_bar_height dimension; if the platform has none, the height
        // counts as 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 如果按照屏幕宽比例缩放,纸本总高度是否超出屏幕
     *
     * @return true没超出 false超出
     */
    public boolean ifWidthScaleMIn() {
        // True when fitting the width is the tighter limit: 1080×1920 with a 72 px status bar
        // gives 1.446 against (1920−72−237.6)/1046 ≈ 1.540, so true.
        float widthScale = dm.widthPixels / (float) pageWidth;
        float heightScale = (dm.heightPixels - getStatusBarHeight() - (dm.widthPixels * 0.22f))
                / pageHeight;

        return widthScale <= heightScale;
    }

    public int getPageWidthByHeightScale() {
        float handWritingWidthRatio = (float) pageWidth / pageHeight;
        // Page width in pixels when the page fills the usable height: 1610.4 × 747/1046 ≈ 1150.
        return (int) ((dm.heightPixels - getStatusBarHeight() - (dm.widthPixels * 0.22f)) * handWritingWidthRatio);
    }

    public int getPageTopMargin() {
        // 12% of the screen width, truncated: 1080 px gives 129.
        return (int) (dm.widthPixels * 0.12f);
    }

    public int getPageBottomMargin() {
        return (int) (dm.widthPixels * 0.1f);
    }

    /**
     * p is a fraction of the screen width, not of the height, and the result is truncated to whole
     * pixels.
     */
    public int getTopMargin(float p) {
        return (int) (dm.widthPixels * p);
    }

    public int getBottomMargin(float p) {
        return (int) (dm.widthPixels * p);
    }

    public float getMinScale() {
        // Same ratios as ifWidthScaleMIn, returning the smaller; the 1080×1920 example returns
        // about 1.446.
        float widthScale = dm.widthPixels / (float) pageWidth;
        float heightScale = (dm.heightPixels - getStatusBarHeight() - (dm.widthPixels * 0.22f))
                / pageHeight;

        Log.e("dm.widthPixels", dm.widthPixels + "");
        Log.e("dm.heightPixels", dm.heightPixels + "");
        Log.e("getStatusBarHeight()", getStatusBarHeight() + "");
        Log.e("widthScale", widthScale + "");
        Log.e("heightScale", heightScale + "");

        if (widthScale < heightScale)
            return widthScale;
        else
            return heightScale;
    }

    /**
     * Percent scale as an int: 1080/720 = 1.5 and (1920−72)/1280 ≈ 1.444, so the result is 144.
     */
    public int getInitialScale() {
        float widthScale = dm.widthPixels / (float) webWidth;
        float heightScale = (float) (dm.heightPixels - getStatusBarHeight()) / webHeight;

        Log.e("dm.widthPixels", dm.widthPixels + "");
        Log.e("dm.heightPixels", dm.heightPixels + "");
        Log.e("getStatusBarHeight()", getStatusBarHeight() + "");
        Log.e("widthScale", widthScale + "");
        Log.e("heightScale", heightScale + "");

        if (widthScale < heightScale)
            return (int) (widthScale * 100);
        else
            return (int) (heightScale * 100);
    }

    /**
     * 根据屏幕尺寸计算最终文字矫正比例
     */
    public String adaptHtmlCodeString(String html) {
        // Font size in em is 2 × measured diagonal / reference diagonal; equal diagonals give 2em,
        // and a screen at half the reference diagonal gives 1em.
        float proportion = (float) (Screen_size / standardScreen_size);
        float finalFontSize = 2 * proportion;
        html = "<div style=\"font-size:" + finalFontSize + "em;\">" + html + "</div>";
        return html;
    }

}
