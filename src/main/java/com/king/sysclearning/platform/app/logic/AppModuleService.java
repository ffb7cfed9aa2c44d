/*
 * Module service for the app module, reached through a lazily created shared instance. It
 * registers an action controller when initialised and answers questions about the installed
 * version and the current user. The user checks read the base service's iUser result, cast to
 * PersonUserEntity.
 */
package com.king.sysclearning.platform.app.logic;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.king.sysclearning.platform.app.logic.interceptor.AppFlavorDefaultModuleActionController;
import com.king.sysclearning.platform.person.entity.PersonUserEntity;
import com.cylafen.kinsun.ui.core.service.CylafenCoreExtraService;
import com.cylafen.kinsun.ui.core.service.CylafenCoreModuleManager;

public class AppModuleService extends CylafenCoreExtraService {


    public AppModuleService() {
        super("app");
    }


    static AppModuleService mAppModuleService;

    public static AppModuleService getInstance() {

        // Created on the first call and kept in the static field, so later calls return the same
        // object.
        if (mAppModuleService == null) {
            mAppModuleService = new AppModuleService();

        }
        return mAppModuleService;
    }



    @Override
    public void initModuleService() {
        //注册回调行为控制器
        CylafenCoreModuleManager.getModuleManager().regeditCoreAction( new AppFlavorDefaultModuleActionController());
    }



    //*******获取APP应用版本

    public int getVersionCode(Context context) {
        // Falls back to 0 when the package is not found; this is the integer versionCode, not the
        // version name.
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            PackageInfo mPackageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = mPackageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    //***判断是否为英语老师
    public  boolean isEnglishTeacher(){

        // usertype 12 教师，科目ID 3 英语

        if(iUser()!=null && "12".equals(iUser().getUserType()) &&  "3".equals(iUser().getSubjectID())){

            // Needs a user with type "12" and subject ID "3", compared as strings, so a subject of
            // "03" gives false.
            return  true;

        }else{

            return  false;
        }

    }
  // 判断是否为陌生人
    public  boolean isUNknowRole(){

        // TextUtils.isEmpty treats both null and "" as empty, so a user without an ID counts as
        // unknown.
        if(TextUtils.isEmpty(iUser().getUserID())){

            return  true;
        }

       return  false;

    }

    @Override
    public PersonUserEntity iUser() {
        // Casts whatever the base module service returns; a user object of any other type throws
        // ClassCastException.
        return (PersonUserEntity) moduleService().iUser();
    }



}
