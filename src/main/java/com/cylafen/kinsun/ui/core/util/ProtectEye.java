/*
 * Static wrappers that pass the eye-protection overlay and the timer-tip calls straight to the
 * support singleton. forbidTimerTips also saves the forbid flag in the first ProtectEyeInfoEntity
 * row in the ObjectBox database, creating that row with defaults if none exists. It then either
 * disposes the timer tips or asks the application to set up the eye-protection widgets again.
 */
package com.cylafen.kinsun.ui.core.util;

import android.content.Context;
import android.os.RemoteException;

import com.cylafen.kinsun.net.core.ProtectEyeInfoEntity;
import com.cylafen.kinsun.ui.core.CylafenCoreApplication;
import com.cylafen.kinsun.ui.core.support.CylafenCoreProtectEyeSupportImpl;

import io.objectbox.Box;

/**
 * Static entry points that forward to the CylafenCoreProtectEyeSupportImpl singleton. Only
 * forbidTimerTips adds logic of its own.
 */
public class ProtectEye {

    /**
     * 添加护眼遮罩
     * @param on                            护眼开关
     * @param colorTemperature              色温系数
     */
    public static void addProtectEyeView(boolean on, float colorTemperature){
        CylafenCoreProtectEyeSupportImpl.getInstance().addProtectEyeView(on, colorTemperature);
    }

    /**
     * 移除护眼遮罩
     */
    public static void removeProtectEyeView(){
        CylafenCoreProtectEyeSupportImpl.getInstance().removeProtectEyeView();
    }

    /**
     * 动态改变色温
     * @param on                            护眼开关
     * @param colorTemperature              色温系数
     */
    public static void setColorTemperature(boolean on, float colorTemperature){
        CylafenCoreProtectEyeSupportImpl.getInstance().setColorTemperature(on, colorTemperature);
    }

    /**
     * 启动保护眼睛计时提示
     * @param on                                计时开关
     * @param interval                          计时间隔
     */
    public static void setTimerTips(boolean on, int interval){
        CylafenCoreProtectEyeSupportImpl.getInstance().setTimerTips(on, interval);
    }

    public static void initTimerTips(boolean on, int interval){
        CylafenCoreProtectEyeSupportImpl.getInstance().initTimerTips(on, interval);
    }

    public static void disposeTimerTips(){
        CylafenCoreProtectEyeSupportImpl.getInstance().disposeTimerTips();
    }

    /**
     * 显示护眼提示框
     */
    public static void showTipsDialog(boolean on, int currentActivityCode){
        CylafenCoreProtectEyeSupportImpl.getInstance().showTipsDialog(on, currentActivityCode);
    }

    /**
     * 设置是否禁用护眼计时
     * @param context                        Context实例
     * @param forbid                         是否禁用护眼计时
     */
    public static void forbidTimerTips(Context context, boolean forbid){
        // The settings are read as the first row of the box; only one row is expected, and this
        // method keeps reusing it instead of adding new ones.
        Box<ProtectEyeInfoEntity> infoBox = DatabaseUtil.getDataBase(context.getApplicationContext()).boxFor(ProtectEyeInfoEntity.class);
        ProtectEyeInfoEntity infoDb = infoBox.query().build().findFirst();
        // With no saved row, a new entity gets default settings (overlay on, timer on, first
        // listed interval, fixed colour temperature) so that storing the flag also stores a
        // complete record.
        if (infoDb == null){
            infoDb = new ProtectEyeInfoEntity();
            infoDb.setColorTemperature(0.175f);
            infoDb.setIntervalMinutes(ProtectEyeInfoEntity.PROTECT_EYE_INTERVAL[0]);
            infoDb.setProtectOn(true);
            infoDb.setTimerOn(true);
        }
        infoDb.setForbidTomerTips(forbid);
        // The flag is saved before the timer is disposed or reinitialised, so any code that reads
        // the database during that step sees the new value.
        infoBox.put(infoDb);

        if (forbid)
            disposeTimerTips();
        else {
            try {
                // Turning the flag off sets up the widgets again through the application; a
                // RemoteException is only printed, so the flag stays saved even if that setup
                // fails.
                CylafenCoreApplication.getInstance().initProtectEyeWidght();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

}
