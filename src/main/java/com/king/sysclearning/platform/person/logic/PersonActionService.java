/*
 * Gates a caller's action behind a check of the current user, and opens the personal-center
 * screens. The check reads the user from PersonModuleService. A user who is logged out, or who has
 * the Guide or UnKnow role, gets onSuccess at once. Any other user must first have complete info:
 * if not, the info screen opens and onFinish is called instead. Each goto helper gets the current
 * activity from the module service and returns silently when there is none. It then starts a
 * screen by Intent or ARouter, or hands a URL to the app action handler.
 */
package com.king.sysclearning.platform.person.logic;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.king.sysclearning.platform.person.entity.PersonUserEntity;
import com.king.sysclearning.platform.person.ui.PersonExtraActionActivity;
import com.king.sysclearning.platform.person.ui.PersonExtraHelpActivity;
import com.king.sysclearning.platform.person.ui.info.PersonInfoActivity;
import com.cylafen.kinsun.core.application.SimpleNavigationCallback;
import com.cylafen.kinsun.core.util.AppUtils;
import com.cylafen.kinsun.ui.core.service.CylafenCoreModuleService;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

public class PersonActionService {

    /**
     * Callback for the role check. Exactly one of the two methods runs per check, and it gets back
     * the same para the caller passed in.
     */
    public interface ActionSuccess {
        void onSuccess(String para);

        void onFinish(String para);
    }

    /**
     * Public entry point. It runs the check synchronously, so the callback fires before this
     * returns. The only exception is an error thrown while opening the info screen.
     */
    public static void controlPersonCenterAction(@NonNull Activity activity, String para, @NonNull ActionSuccess actionSuccess) {
        doPresonCenter(activity, para, actionSuccess);
    }

    private static void doPresonCenter(@NonNull Activity activity, String para, @NonNull ActionSuccess actionSuccess) {
        PersonUserEntity personUserEntity = PersonModuleService.getInstance().iUser();

        //如果没有登陆的
        if (!personUserEntity.userIsLogin()) {
            actionSuccess.onSuccess(para);
            return;
        }

        // 判断是否是 导播权限
        if (personUserEntity.getCurrentUserRole() == PersonUserEntity.UserRole.Guide) {
            actionSuccess.onSuccess(para);
            return;
        }

        // 判断是否是未知用户
        if (personUserEntity.getCurrentUserRole() == PersonUserEntity.UserRole.UnKnow) {
            actionSuccess.onSuccess(para);
            return;
        }

        // 判断是否是正常用户
        exeNormalRoleCheck(activity, para, actionSuccess);
    }

    // 正常的用户
    private static void exeNormalRoleCheck(Activity activity, String para, ActionSuccess actionSuccess) {
        // Reads the user again from the module service rather than taking the entity already
        // fetched by the caller.
        boolean shouldImproveSourceInfo = PersonModuleService.getInstance().iUser().currenUserShouldImproveSource();
        // 如果该正常用户 不完善资料
        if (shouldImproveSourceInfo) {
            // The info screen is started first, then onFinish tells the caller its action was not
            // run.
            gotoImproveSource();
            actionSuccess.onFinish(para);
            return;
        }
        if (actionSuccess != null) {
            actionSuccess.onSuccess(para);
        }
    }


    /**
     * The "intType" extra picks which mode PersonInfoActivity shows. This method, gotoPersonRole
     * and gotoPersonalInfo differ only in that value.
     */
    public static void gotoImproveSource() {
        Activity rootActivity = PersonModuleService.getInstance().moduleService().currentActivity();
        if (rootActivity == null) {
            return;
        }
        Intent intent = new Intent(rootActivity, PersonInfoActivity.class);
        intent.putExtra("intType", PersonInfoActivity.PERSONAL_SAVEINFO);
        rootActivity.startActivity(intent);
    }

    public static void gotoPersonRole() {
        Activity rootActivity = PersonModuleService.getInstance().moduleService().currentActivity();
        if (rootActivity == null) {
            return;
        }
        Intent intent = new Intent(rootActivity, PersonInfoActivity.class);
        intent.putExtra("intType", PersonInfoActivity.PERSONAL_ROLE);
        rootActivity.startActivity(intent);
    }


    public static void gotoPersonalInfo() {
        Activity rootActivity = PersonModuleService.getInstance().moduleService().currentActivity();
        if (rootActivity == null) {
            return;
        }
        Intent intent = new Intent(rootActivity, PersonInfoActivity.class);
        intent.putExtra("intType", PersonInfoActivity.PERSONAL_INFO);
        rootActivity.startActivity(intent);
    }

    public static void gotoPersonExtraAction() {
        Activity rootActivity = PersonModuleService.getInstance().moduleService().currentActivity();
        if (rootActivity == null) {
            return;
        }
        Intent intent = new Intent(rootActivity, PersonExtraActionActivity.class);
        // Tells PersonExtraActionActivity how it was opened, through the "comeType" extra.
        intent.putExtra("comeType", 1);
        rootActivity.startActivity(intent);
    }

    public static void gotoPersonOrder() {
        Activity rootActivity = PersonModuleService.getInstance().moduleService().currentActivity();
        if (rootActivity == null) {
            return;
        }
        Intent intent = new Intent(rootActivity, PersonInfoActivity.class);
        // Same screen as the three info helpers, opened with a literal intType value instead of a
        // named constant.
        intent.putExtra("intType", 10085);
        rootActivity.startActivity(intent);
    }

    public static void gotoPersonExtraUserWx(String title) {
        CylafenCoreModuleService mCylafenCoreModuleService = PersonModuleService.getInstance().moduleService();
        Activity rootActivity = mCylafenCoreModuleService.currentActivity();
        if (rootActivity == null) {
            return;
        }

        // The H5 address must be registered through PersonModuleService.initH5IpInfo first. The
        // result has the shape <h5>/vip/index.html#/myvip/<userID>/<appId>/<version>, with the
        // version read from the application context.
        String url = PersonModuleService.getInstance().getH5IpAddress() + "/vip/index.html#/myvip" + "/" + PersonModuleService.getInstance().iUser().getUserID() + "/" + mCylafenCoreModuleService.getAppId() + "/" + AppUtils.getVersion(rootActivity.getApplicationContext());
        // The actual page opening is left to the app action handler, under the "vip_person" key
        // with the caller's title.
        PersonModuleService.getInstance().iAppAction().goToOperatingActive("vip_person", url, title);

    }

    public static void gotoPersonExtraHelp() {
        Activity rootActivity = PersonModuleService.getInstance().moduleService().currentActivity();
        if (rootActivity == null) {
            return;
        }
        Intent intent = new Intent(rootActivity, PersonExtraHelpActivity.class);
        rootActivity.startActivity(intent);

    }

    public static void gotoProtectEyeSetting() {
        // Declared final so that the navigation callback below can capture it for the toast.
        final Activity rootActivity = PersonModuleService.getInstance().moduleService().currentActivity();
        if (rootActivity == null) {
            return;
        }
        // Navigation goes by route path through the module service. If no destination is
        // registered for that path, onLost shows a toast on the activity captured above.
        PersonModuleService.getInstance().aRouter(() -> ARouter.getInstance().build("/person/ui/PersonProtectEyeActivity"),
                new SimpleNavigationCallback() {
            @Override
            public void onLost(Postcard postcard) {
                super.onLost(postcard);
                ToastUtil.ToastString(rootActivity, "没有该模块信息");
            }
        });


    }


}
