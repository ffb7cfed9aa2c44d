/*
 * Module-level extra service for the oldpay module, kept as one lazily created instance and
 * registered under the tag "oldpay". Its init and destroy hooks do nothing. The two helpers read
 * the host app's version name and label from PackageManager and fall back to fixed strings when
 * the lookup fails.
 */
package com.king.sysclearning.paypkg.oldpay.logic;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.king.sysclearning.paypkg.support.PaypkgBaseExtraService;

/**
 * Description:      模块级别扩展属性
 */

public class OldpayModuleService extends PaypkgBaseExtraService {

    @Override
    public void initModuleService() {

    }

    @Override
    public void destroyModuleService() {

    }

    public static OldpayModuleService getInstance() {

        if (mOldpayModuleService == null) {

            mOldpayModuleService = new OldpayModuleService();
        }

        return mOldpayModuleService;
    }

    static OldpayModuleService mOldpayModuleService;

    public OldpayModuleService() {

        // The tag equals OldpayConstant.MODULE_NAME.
        super("oldpay");
    }

    /**
     * 根据包名获取版本名称
     */
    public String getVersion(Context context) {

        // Returned unchanged when getPackageInfo throws, since any Exception is caught below.
        String version = "1.0.0";

        try {
            // ---获取包管理者
            PackageManager packageManager = context.getPackageManager();
            // ---获取packInfo
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0); // 获取packageManager输入包名

            version = packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return version;

    }

    /**
     * 根据包名获取程序名
     */
    public String getAppName(Context context) {

        // Fallback label kept when the package is not found; only NameNotFoundException is caught,
        // so a failing getString propagates to the caller.
        String appName = "应用名称";

        try {
            // ---获取包管理者
            PackageManager packageManager = context.getPackageManager();
            // ---获取packInfo
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0); // 获取packageManager输入包名
            /**
             * 跟com.你的项目名.R文件关联 寻找application的 labelRes
             */
            int labelRes = packInfo.applicationInfo.labelRes;
            // ---返回字符串类型的- ID

            appName = context.getResources().getString(labelRes);

        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }

        return appName;

    }
}
