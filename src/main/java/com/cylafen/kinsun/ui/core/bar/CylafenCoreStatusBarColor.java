/*
 * Static helpers that switch the status bar to dark icons on a light background, or that let a
 * dialog draw under a transparent status bar. StatusBarLightMode tries the platform flag and then
 * two reflective window hooks, and falls back to coloring the bar. Each reflective helper returns
 * a boolean that says whether it took effect.
 */
package com.cylafen.kinsun.ui.core.bar;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class CylafenCoreStatusBarColor {
    /**
     * 状态栏亮色模式：即状态栏文字为黑色，无法设置时改为设置状态栏颜色
     * @param activity ~
     * @param colorId 状态栏颜色
     */
    public static void StatusBarLightMode(Activity activity,int colorId) {
        // Below API 19 no light mode is attempted, and the bar is only colored with colorId.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if(Build.VERSION.SDK_INT  >= Build.VERSION_CODES.M){
                // setSystemUiVisibility replaces the decor view's whole flag set, so any other
                // flags set earlier are cleared here.
                activity. getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            // The reflective helpers are tried in order, and the first success ends the chain; on
            // API 23 and above the platform flag has already been set above in either case.
            if (MIUISetStatusBarLightMode(activity.getWindow() , true)) {
            } else if (FlymeSetStatusBarLightMode(activity.getWindow() , true)) {

            } else{
                // Reached only when both reflective hooks fail; below API 23 there is no light-bar
                // flag, so the bar is colored with colorId instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    CylafenCoreStatusBarUtil.setColor(activity, colorId,0);
                }
            }
        }else{
            CylafenCoreStatusBarUtil.setColor(activity, colorId);
        }
    }

    /**
     * Returns false for a null window or when any reflective step throws, for example when the
     * extra-flags class is absent; it returns true only after setExtraFlags was invoked.
     */
    public static boolean MIUISetStatusBarLightMode( Window window , boolean dark) {
        boolean result = false ;
        if (window != null ) {
            Class clazz = window .getClass();
            try {
                int darkModeFlag = 0 ;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams" );
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE" );
                // The field is static, so the object passed to getInt is ignored.
                darkModeFlag = field.getInt( layoutParams);
                // setExtraFlags takes a value and a mask: passing the flag as both sets it, while
                // passing 0 with the flag as the mask clears just that bit.
                Method extraFlagField = clazz.getMethod("setExtraFlags" , int .class, int .class);
                if(dark){
                    extraFlagField.invoke( window,darkModeFlag , darkModeFlag);//状态栏透明且黑色字体
                } else{
                    extraFlagField.invoke( window, 0 , darkModeFlag);//清除黑色字体
                }
                result=true;
            }catch (Exception e){

            }
        }
        return result;
    }

    /**
     * Reads a private static bit and a private per-window flag field from the window's
     * LayoutParams, edits the bit and writes the attributes back; a missing field or an access
     * failure returns false.
     */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false ;
        if (window != null ) {
            try {
                WindowManager.LayoutParams lp = window .getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON" );
                Field meizuFlags = WindowManager.LayoutParams.class .getDeclaredField("meizuFlags" );
                darkFlag.setAccessible( true);
                meizuFlags.setAccessible( true);
                int bit = darkFlag.getInt( null );
                int value = meizuFlags.getInt( lp);
                if (dark) {
                    // Example: with value 0b0100 and bit 0b0001, setting gives 0b0101 and clearing
                    // leaves 0b0100, so the other bits are kept.
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt( lp, value);
                // The edited flags take effect only once the attributes are set back on the
                // window.
                window .setAttributes( lp);
                result= true ;
            } catch (Exception e) {

            }
        }
        return result ;
    }

    /**
     * On API 21 and above the bar becomes transparent and the content is laid out beneath it;
     * older versions use the translucent status flag instead.
     */
    public static void StatusBarDialogTransparent(Dialog mDialog){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mDialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
            mDialog.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }else {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
