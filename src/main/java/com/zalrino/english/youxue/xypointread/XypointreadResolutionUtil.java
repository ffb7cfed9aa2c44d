/*
 * Reads the display metrics of an Activity once in the constructor and derives page sizes for
 * fitting the page image, using image dimensions from XypointreadImageUtils. Portrait methods
 * subtract the status bar and 0.2 of the screen width from the height; the "LS" landscape methods
 * subtract 0.34 of the width and use 0.85 of the width.
 */
package com.zalrino.english.youxue.xypointread;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.zalrino.english.youxue.xypointread.logic.XypointreadImageUtils;

public class XypointreadResolutionUtil {
    //标准pad的屏幕尺寸（切图基于标准pad屏幕比例）
    public double standardScreen_size =9.180958555619343;//9.180958555619343inch 对角线长度 cm=23.3220962559
    //当前设备屏幕尺寸
    public double Screen_size = 0;
    private Activity context;
    //webPlayer尺寸
    private final int webWidth = 720;
    private final int webHeight = 1280;
    //页面原大小
    private final int pageWidth = 747;
    private final int pageHeight = 1046;
    private DisplayMetrics dm;
    private float widthInches;
    public XypointreadResolutionUtil(Activity context){
        this.context = context;
        dm = new DisplayMetrics();
        this.context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Both operands are ints, so this is whole inches: 1200 px at 320 dpi gives 3.
        widthInches = (dm.widthPixels / dm.densityDpi);
        //计算屏幕对角线尺寸
        this.Screen_size = Math.sqrt(dm.heightPixels * dm.heightPixels + dm.widthPixels * dm.widthPixels) / dm.densityDpi;
    }

    /**
     * 获取系统状态栏高度
     */
    public int getStatusBarHeight() {
        int result = 0;
        // The status bar height is looked up from the platform "android" dimen resources; if the
        // resource isn't found, 0 is returned.
        int statusBarHeight = context.getResources().getIdentifier("status_bar_height", "dimen","android");
        if (statusBarHeight > 0) {
            result = context.getResources().getDimensionPixelSize(statusBarHeight);
        }
        return result;
    }


    //计算横屏模式下，页面以图片宽为缩放基准时，是否以底部对齐
    public boolean ifWidthScaleMInLS(){
        // Returns true when the scale limited by width is no larger than the scale limited by the
        // remaining height, meaning the page fits by width.
        float widthScale = (dm.widthPixels*0.85f)/ XypointreadImageUtils.imgWidth;
        float heightScale =(dm.heightPixels-getStatusBarHeight()-dm.widthPixels*0.34f)/ XypointreadImageUtils.imgHeight ;
        if (widthScale<=heightScale) {
            return true;
        }else{
            return false;
        }
    }

    //计算传入的高度下计算页面的实际宽度
    public int getPageWidthByHeightScaleLS(){
        // The float cast keeps the image aspect ratio from being cut off by integer division; the
        // width is the available height times that ratio, truncated to int.
        float aspectRatio = (float)XypointreadImageUtils.imgWidth/XypointreadImageUtils.imgHeight;
        float realPageHeight = (dm.heightPixels-getStatusBarHeight()-dm.widthPixels*0.34f);
        int realPageWidth = (int) (realPageHeight*aspectRatio);
        return realPageWidth;
    }

    //计算横屏模式下，页面以图片为缩放基准时的高
    public int getPageHeightScaleLS(){

        int realPageHeight = (int) (dm.heightPixels-getStatusBarHeight()-dm.widthPixels*0.34f);
        return realPageHeight;
    }

    public int getPageTopMarginLS() {
        // Landscape top margin is 12% of the screen width.
        int topMargin = (int) (dm.widthPixels*0.12f);
        return topMargin;
    }



    //计算页面以图片宽为缩放基准时，是否以底部对齐
    public boolean ifWidthScaleMIn(){
        // Portrait uses the full screen width, while the height still loses the status bar and 0.2
        // of the width.
        float widthScale = (float)dm.widthPixels/XypointreadImageUtils.imgWidth;
        float heightScale =(dm.heightPixels-getStatusBarHeight()-dm.widthPixels*0.2f)/XypointreadImageUtils.imgHeight ;
        if (widthScale<=heightScale) {
            return true;
        }else{
            return false;
        }
    }
    //计算传入的高度下计算页面的实际宽度
    public int getPageWidthByHeightScale(){
        float aspectRatio = (float)XypointreadImageUtils.imgWidth/XypointreadImageUtils.imgHeight;
        float realPageHeight = (dm.heightPixels-getStatusBarHeight()-dm.widthPixels*0.2f);
        int realPageWidth = (int) (realPageHeight*aspectRatio);
        return realPageWidth;
    }
    //计算页面以图片为缩放基准时的高
    public int getPageHeightScale(){
        int realPageHeight = (int) (dm.heightPixels-getStatusBarHeight()-dm.widthPixels*0.2f);
        return realPageHeight;
    }


}
