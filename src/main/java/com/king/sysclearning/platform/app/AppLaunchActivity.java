/*
 * Splash screen that holds back startup until a privacy-consent flag is stored, then requests
 * storage permission, starts the push and Mob SDKs, checks for an app update and loads evaluation
 * settings. On first launch no status is stored, so the service dialog is shown, and the user's
 * choices come back as EventBus messages handled in onReceiveEvent; code 2004 saves the flag and
 * continues the same path a returning user takes at once. Granting storage permission triggers
 * doAfterRequestStoragePerm, which starts the update check and the config fetch. Leaving the
 * splash goes through gotoMainActivityAndFinish, which picks a destination from the user's role,
 * type and subject and always finishes this activity.
 */
package com.king.sysclearning.platform.app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.igexin.sdk.PushManager;
import com.king.librarys.thirdlib.pushlib.PushGeTuiIntentService;
import com.king.librarys.thirdlib.pushlib.PushGeTuiService;
import com.king.sysclearning.platform.app.logic.AppLaunchUpdateService;
import com.king.sysclearning.platform.app.logic.AppModuleService;
import com.king.sysclearning.platform.app.support.AppBaseSplashActivity;
import com.king.sysclearning.platform.app.ui.AppAgreementActivity;
import com.king.sysclearning.platform.course.entity.CourseEntity;
import com.king.sysclearning.platform.course.logic.CourseModuleService;
import com.king.sysclearning.platform.mainlist.logic.MainlistModuleService;
import com.king.sysclearning.platform.person.entity.PersonUserEntity;
import com.king.sysclearning.platform.person.logic.PersonModuleService;
import com.king.sysclearning.platform.person.ui.info.PersonInfoActivity;
import com.mob.MobSDK;
import com.cylafen.zalrino.media.eval.EvalControl;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.util.EventMessage;
import com.cylafen.kinsun.core.util.StringUtils;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarUtil;
import com.cylafen.kinsun.ui.core.dialog.ToastDialog;
import com.cylafen.kinsun.ui.core.util.EventBusUtils;
import com.cylafen.kinsun.ui.core.util.Permission;
import com.cylafen.kinsun.ui.core.util.ProtectEye;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 启动页
 */
@Route(path = "/app/AppLaunchActivity")
public class AppLaunchActivity extends AppBaseSplashActivity {

    @Override
    public String getModuleName() {
        return "app";
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.app_activity_launch;
    }

    /**
     * Set only in initView, when the launching intent has fromPush true and a non-null SetID.
     */
    boolean isFromPush = false;
    private AppLaunchUpdateService launchUpdateService;

    public long startTime = 0L;

    /**
     * Filled by the cid callback registered in initSDK, together with the application's pushCid.
     */
    public String pushCid;

    /**
     * Blank until the user accepts in the service dialog; event 2004 stores "TRUE", and that
     * decides which branch the next launch takes.
     */
    private String status = "";

    private SimpleDraweeView topImg, bottomImg, tipsImg, textShqg1, textShqg2;

    /**
     * Created before the status check, because both the first-launch branch and event 2000 call
     * showServieDialog on it.
     */
    private ToastDialog dialog;


    @Override
    public void onViewCreateReady(final Bundle savedInstanceState) {

        // Registration must come before the dialog is shown, since the dialog's buttons answer
        // through events received by onReceiveEvent; onDestroy unregisters.
        EventBusUtils.register(this);
        //关闭护眼计时提示
        ProtectEye.forbidTimerTips(rootActivity,false);

        startTime = System.currentTimeMillis();

        showContentView();
        initView();
        initData();

        dialog = new ToastDialog(this);

        //清除引导标记
        iStorage().shareGlobalPreSave("Module_Guide_DATA", null);
        iStorage().shareGlobalPreSave("Module_SHOW_GUIDE_OUT_LOGIN", null);


        status = iStorage().shareGlobalPreGet("Module_private_status");

        Log.e("HH", "status == " + status);

        // With no stored consent, permission and SDK setup wait for event 2004 from the dialog;
        // otherwise consent was given on an earlier launch and both run at once.
        if (StringUtils.isSpace(status)) {

            dialog.showServieDialog(1);

        } else {
            //申请存储权限
            storagePermissonTask();

            initSDK();
        }

    }

    @SuppressLint("NewApi")
    protected void initView() {

        CylafenCoreStatusBarUtil.setTranslucentForImageView(AppLaunchActivity.this
                , 0, null);

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        boolean isFrompush = intent.getBooleanExtra("fromPush", false);
        String SetID = intent.getStringExtra("SetID");
        // A notification click is reported to the server only when both the flag and a SetID are
        // present.
        if (isFrompush && (SetID != null)) {
            isFromPush = true;
            new com.king.sysclearning.platform.app.net.AppActionDo().doUpdateNoticeClickNum(SetID);
        }
    }

    protected void initData() {

        // Without a user ID, any cached person data is cleared so no stale profile is carried into
        // the session.
        if (iUser().getUserID() == null) {
            PersonModuleService.getInstance().clearPersonInfo();
        }
    }


    protected void queryAppUpdate() {
        // Kept in a field so that onActivityResult can resume the APK download when request 1010
        // returns.
        launchUpdateService = new AppLaunchUpdateService(AppLaunchActivity.this);
        launchUpdateService.checkAppUpdate();
    }

    public void goToMainActivity() {
        startActivity();
    }

    private void startActivity() {
        // Users in the Guide role go to phone login instead of through the role-based routing.
        if (iUser().getCurrentUserRole() == PersonUserEntity.UserRole.Guide) {
            startActivity(new Intent(this, com.king.sysclearning.platform.app.ui.AppLoginPhoneActivity.class));
            finish();
        } else {
            gotoMainActivityAndFinish();//进入主页
        }
    }

    /**
     * 获取最近选择课本
     */
    private void hasRecentChooseCourse() {
        // Every path here ends in gotoMainActivityAndFinish: no user or ID goes straight there,
        // and an empty or "{}" response, an unparsable one or a failure skips the secret-key
        // fetch.
        if (moduleService().isEmpty(iUser()) || moduleService().isEmpty(iUser().getUserID())) {
            gotoMainActivityAndFinish();
            return;
        }

        new com.king.sysclearning.platform.app.net.AppActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier netRecevier, String callbackAction, String message) {
                if ("".equals(message) || message == null || message.equals("{}")) {
                    gotoMainActivityAndFinish();
                } else {
                    final CourseEntity courseEntity = (CourseEntity) netRecevier.fromType(message);
                    if (courseEntity == null) {
                        gotoMainActivityAndFinish();
                    } else {
                        getBookSecretKey(courseEntity);
                    }
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier netRecevier, String callbackAction, String message) {
                gotoMainActivityAndFinish();
            }
        }).doGetRecentUserBookInfo(false);
    }

    private void getBookSecretKey(CourseEntity entity) {
        new com.king.sysclearning.platform.app.net.AppActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier netRecevier, String callbackAction, String message) {

                // Stays null when the response is not valid JSON, and the course is then saved
                // without a key so launching still continues.
                String secretKey = null;
                try {
                    secretKey = (String) new JSONObject(message).get("secretKey");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                CourseModuleService.getInstance().updateUserCourseInfo(entity, secretKey);
                gotoMainActivityAndFinish();

            }

            @Override
            public void onFailed(AbstractNetRecevier netRecevier, String callbackAction, String message) {
                // A failed key request still saves the course, with a null key, so the launch is
                // not blocked.
                CourseModuleService.getInstance().updateUserCourseInfo(entity, null);
                gotoMainActivityAndFinish();
            }
        }).getBookSecretKey(entity, false);
    }

    /**
     * The checks run in order: English teacher, then userType "1" to the personal-role page, then
     * userType "12" without digital books and with an empty or "0" subject to the save-info page,
     * else the main screen. For example, userType "12", subjectID "0" and iDigitalBooks() null
     * open PersonInfo with PERSONAL_SAVEINFO.
     */
    public void gotoMainActivityAndFinish() {
        if (AppModuleService.getInstance().isEnglishTeacher()) {
            // The mainlist module service is initialised inside the route supplier, just before
            // the route is built.
            aRouter(() -> {
                MainlistModuleService.getInstance().initModuleService();
                return ARouter.getInstance().build("/mainlist/MainlistEnglishTeacherMain");
            });
            finish();
        } else {
            String userType = iUser().getUserType();
            String subjectID = iUser().getSubjectID();
            if (userType != null) {
                if ("1".equals(userType)) {
                    aRouter(() -> {
                        MainlistModuleService.getInstance().initModuleService();
                        return ARouter.getInstance().build("/person/PersonInfo")
                                .withInt("intType", PersonInfoActivity.PERSONAL_ROLE);
                    });
                    finish();
                    return;
                } else if ("12".equals(userType) && iDigitalBooks() == null) {
                    if (TextUtils.isEmpty(subjectID) || "0".equals(subjectID)) {
                        aRouter(() -> {
                            MainlistModuleService.getInstance().initModuleService();
                            return ARouter.getInstance().build("/person/PersonInfo")
                                    .withInt("intType", PersonInfoActivity.PERSONAL_SAVEINFO);
                        });
                        finish();
                        return;
                    }
                }
            }
            // Reached when userType is null or none of the special cases match.
            startActivity(new Intent(this, com.king.sysclearning.platform.app.ui.main.AppMainActivity.class));
            finish();
        }
    }

    @Override
    public void showContentView() {
        super.showContentView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e("HH", "onActivityResult -- " + requestCode);

        // Coming back from the system settings screen repeats the storage permission request, so a
        // permission granted there takes effect.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {

            storagePermissonTask();
        } else if (requestCode == 1010) {

            // Request 1010 resumes the download only if an update check has created the service.
            if (launchUpdateService != null) {
                launchUpdateService.goToDownloadApk();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // Swaps in a callback that writes the cid only to the application, so cids that arrive
        // later no longer reach this destroyed activity.
        if (PushGeTuiIntentService.cidCallBack != null) {
            final AppPlatformApplication app = (AppPlatformApplication) getApplication();
            PushGeTuiIntentService.cidCallBack = cid -> app.pushCid = cid;
        }
    }

    @Override
    public void doAfterRequestStoragePerm() {

        Log.e("HH", "doAfterRequestStoragePerm --");

        super.doAfterRequestStoragePerm();

        //查询更新
        queryAppUpdate();

        doGetEvalConfig();

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> permissions) {

        Log.e("HH", "onPermissionsDenied --");

        super.onPermissionsDenied(requestCode, permissions);

        // A denial that is not permanent closes the splash with a toast naming the permissions; a
        // permanent denial is only logged here.
        if (!EasyPermissions.somePermissionPermanentlyDenied(this, permissions)) {

            String permName = Permission.getPermNames(rootActivity, permissions);

            String msg = "没有请求到" + permName + "权限，会影响app正常使用";

            ToastUtil.ToastString(rootActivity, msg);

            finish();

        } else {

            Log.e("HH", "请求道");
        }
    }

    public void doGetEvalConfig() {
        new com.king.sysclearning.platform.app.net.AppActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier netRecevier, String callbackAction, String message) {
                // The raw response text goes to EvalControl unparsed; on failure nothing is set.
                EvalControl.getInstance().setEvalConfig(message);

            }

            @Override
            public void onFailed(AbstractNetRecevier netRecevier, String callbackAction, String message) {

            }
        }).doGetEvalConfig();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(final EventMessage msg) {
        if (msg == null) return;
        // 2000 reopens the service dialog as type 2, 2001 closes the splash, 2002 and 2003 open
        // the agreement page with comeType 0 or 1, and 2004 records consent and continues startup.
        switch (msg.getCode()) {
            case 2000:

                if (dialog == null) {
                    new ToastDialog(this);
                }
                dialog.showServieDialog(2);

                break;
            case 2001:
                finish();
                break;

            case 2002:
                Intent privaceIntent = new Intent();
                privaceIntent.putExtra("comeType", 0);
                privaceIntent.putExtra("url","https://h5.example/vip/index.html#/germu-agreement");
                privaceIntent.setClass(this, AppAgreementActivity.class);
                startActivity(privaceIntent);

                break;

            case 2003:

                Intent intent = new Intent();
                intent.putExtra("comeType", 1);
                intent.putExtra("url","https://h5.example/vip/index.html#/germu-privacy");
                intent.setClass(this, AppAgreementActivity.class);
                startActivity(intent);

                break;

            case 2004:

                storagePermissonTask();

                // Persisting "TRUE" makes later launches skip the service dialog in
                // onViewCreateReady.
                iStorage().shareGlobalPreSave("Module_private_status", "TRUE");

                initSDK();
               

                break;
        }
    }

    private void initSDK() {

            // Called from onViewCreateReady when consent is already stored and from event 2004, so
            // SDK setup runs only after consent.
            MobSDK.init(this);

            //=====个推推送====

            //个推SDK的初始化
            PushManager.getInstance().initialize(this, PushGeTuiService.class);
            PushManager.getInstance().registerPushIntentService(this, PushGeTuiIntentService.class);
            // The cid goes to the application, where AppMainActivity reads it for UPloadUserAppCid.
            PushGeTuiIntentService.cidCallBack = pushCid -> this.pushCid = ((AppPlatformApplication) getApplication()).pushCid = pushCid;
            PushGeTuiIntentService.type = AppLaunchActivity.class;

    }
}
