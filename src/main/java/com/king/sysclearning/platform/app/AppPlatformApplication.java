/*
 * Sets up the Android application process. On creation it asks for the eye-protection service
 * binding, runs the parent setup, opens the ObjectBox store, configures network and feature
 * modules from BuildConfig, and then starts the video player. Each feature module singleton gets
 * its server addresses first and only then has initModuleService called, so addresses are set
 * before the module starts. The eye-protection methods pass calls to the inherited AIDL interface
 * field when it is non-null, and they print and swallow any exception. They never throw back into
 * the UI code that calls them.
 */
package com.king.sysclearning.platform.app;

import com.king.sysclearning.platform.app.logic.AppModuleService;
import com.king.sysclearning.platform.course.logic.CourseModuleService;
import com.king.sysclearning.platform.mainlist.logic.MainlistModuleService;
import com.king.sysclearning.platform.person.logic.PersonModuleService;
import com.zalrino.english.tempay.pay.logic.PayModuleService;
import com.zalrino.synstudy.english.function.activitymessage.logic.ActivitymessageModuleService;
import com.zalrino.synstudy.english.function.dubcompetition.logic.DubcompetitionModuleService;
import com.zalrino.synstudy.english.function.exercise53.logic.Exercise53ModuleService;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubModuleService;
import com.zalrino.synstudy.english.function.oralassessment.logic.OralassessmentModuleService;
import com.zalrino.synstudy.english.function.oraltrain.logic.OraltrainModuleService;
import com.zalrino.synstudy.english.function.picturebook.logic.PicturebookModuleService;
import com.zalrino.synstudy.english.function.preview.logic.PreviewModuleService;
import com.zalrino.synstudy.english.function.repeat.logic.RepeatModuleService;
import com.zalrino.synstudy.english.function.unitreports.logic.UnitreportsModuleService;
import com.zalrino.synstudy.english.function.walkman.logic.WalkmanModuleService;
import com.zalrino.synstudy.engtask.task.arrange.logic.ArrangeModuleService;
import com.zalrino.synstudy.engtask.task.dohomework.logic.DohomeworkModuleService;
import com.cylafen.zalrino.media.internal.PlayerBaseUtill;
import com.cylafen.kinsun.core.network.HttpPostRequest;
import com.cylafen.kinsun.core.oss.PutObject;
import com.cylafen.kinsun.ui.core.CylafenCoreApplication;
import com.cylafen.kinsun.ui.core.support.CylafenCoreDatabaseSupport;

/**
 * Relies on the parent application for the eye-protection AIDL field, the service connection and
 * the bind helper. This class only decides when to bind and what to forward.
 */
public class AppPlatformApplication  extends CylafenCoreApplication {
    /**
     * The binding is requested before the parent setup runs, so the AIDL field may still be null
     * while later steps execute. The forwarding methods below handle that by checking the field
     * for null.
     */
    @Override
    protected void onAfterCreate() {
        //电子学伴Aidl
        bindProtectEyeService();


        super.onAfterCreate();
        // The database is opened before the modules are configured, so any module that reads
        // stored data during initModuleService finds the store ready.
        initObjectBox();
        //应用基础数据初始化
        initAppData();
        // 视频播放初始化
        PlayerBaseUtill.getInstance().init(this);
    }


    /**
     * Undoes the binding started in onAfterCreate by passing the same inherited connection object.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        //取消护眼
        unbindService(connection);
    }

    //==============headInitialize==============
    //数据库
    private void initObjectBox() {
        // The store is created once per process, from this application context.
        CylafenCoreDatabaseSupport.initBoxStore(this);
    }

    private void AgrmentInit() {
    }


    //应用基础数据初始化
    private void initAppData() {
        // Static switches that apply to every later request and upload, so they are set before any
        // module is configured.
        HttpPostRequest.setIsEncryptAll(BuildConfig.IsRequestEncrypt);
        PutObject.setEndpoint(BuildConfig.fileSercice);

        //应用
        AppModuleService.getInstance().initModuleIpAddress(BuildConfig.ipAddress);
        // Each block below follows the same pattern: set the addresses, then call
        // initModuleService last. A new module should keep that order.
        AppModuleService.getInstance().initModuleService();
        //个人
        PersonModuleService.getInstance().initModuleIpAddress(BuildConfig.ipAddress);
        PersonModuleService.getInstance().initH5IpInfo(BuildConfig.H5IpAddress);
        PersonModuleService.getInstance().initTTL53IpInfo(BuildConfig.TtlAddress);
        PersonModuleService.getInstance().initStudyfilmIpInfo(BuildConfig.FilmUrlAddress);
        PersonModuleService.getInstance().initModuleService();

        //课程
        CourseModuleService.getInstance().initModuleIpAddress(BuildConfig.ipAddress);
        // Passes the same value that getAppId returns, BuildConfig.AppID, so the course module and
        // the platform share one id.
        CourseModuleService.getInstance().initCurrentAppid(getAppId());
        CourseModuleService.getInstance().initCurrentClassify(BuildConfig.ClassifyID);
        CourseModuleService.getInstance().initModuleService();

        //支付
        PayModuleService.getInstance().initModuleIpAddress(BuildConfig.ipAddress);
        PayModuleService.getInstance().initActivateIpInfo(BuildConfig.ActSysIpAddress);
        PayModuleService.getInstance().initH5IpInfo(BuildConfig.H5IpAddress);
        PayModuleService.getInstance().initModuleService();


        //导航
        MainlistModuleService.getInstance().initTTL53IpInfo(BuildConfig.TtlAddress);
        MainlistModuleService.getInstance().initReadersIpInfo(BuildConfig.ReadersAddress);
        MainlistModuleService.getInstance().initUnitTestIpInfo(BuildConfig.UnitAddress);
        MainlistModuleService.getInstance().initStudyfilmIpInfo(BuildConfig.FilmUrlAddress);
        MainlistModuleService.getInstance().initActiveIpAdress(BuildConfig.ActSysIpAddress);
        MainlistModuleService.getInstance().initBookVersionDesc(BuildConfig.BookVersionDesc);
        MainlistModuleService.getInstance().initH5IpInfo(BuildConfig.H5IpAddress);
        // The main list module gets its default server through initDefaultIpAddress instead of
        // initModuleIpAddress, next to seven specific addresses such as the H5, test and film
        // hosts.
        MainlistModuleService.getInstance().initDefaultIpAddress(BuildConfig.ipAddress);

        MainlistModuleService.getInstance().initModuleService();

        //趣配音
        FunnydubModuleService.getInstance().initModuleIpAddress(BuildConfig.ipAddress);
        FunnydubModuleService.getInstance().initH5IpInfo(BuildConfig.H5IpAddress);
        FunnydubModuleService.getInstance().initModuleService();

        //课前预习
        PreviewModuleService.getInstance().initModuleIpAddress(BuildConfig.ipAddress);
        PreviewModuleService.getInstance().initModuleService();

        //同步作业
        Exercise53ModuleService.getInstance().initModuleIpAddress(BuildConfig.ipAddress);
        Exercise53ModuleService.getInstance().initH5IpInfo(BuildConfig.H5IpAddress);
        Exercise53ModuleService.getInstance().initModuleService();

        //自主闯关
        DohomeworkModuleService.getInstance().initModuleIpAddress(BuildConfig.ipAddress);
        DohomeworkModuleService.getInstance().initModuleService();

        //家长布置
        ArrangeModuleService.getInstance().initModuleIpAddress(BuildConfig.ipAddress);
        ArrangeModuleService.getInstance().initModuleService();

        //活动
        ActivitymessageModuleService.getInstance().initModuleIpAddress(BuildConfig.ipAddress);
        ActivitymessageModuleService.getInstance().initModuleService();

        //随身听
        WalkmanModuleService.getInstance().initModuleIpAddress(BuildConfig.ipAddress);
        WalkmanModuleService.getInstance().initModuleService();

        //狩猎模式
        RepeatModuleService.getInstance().initModuleIpAddress(BuildConfig.ipAddress);
        RepeatModuleService.getInstance().initH5IpInfo(BuildConfig.H5IpAddress);
        RepeatModuleService.getInstance().initModuleService();

        //口语测评
        OralassessmentModuleService.getInstance().initModuleIpAddress(BuildConfig.ipAddress);
        OralassessmentModuleService.getInstance().initH5IpInfo(BuildConfig.H5IpAddress);
        OralassessmentModuleService.getInstance().initModuleService();

        //口语训练
        OraltrainModuleService.getInstance().initModuleIpAddress(BuildConfig.ipAddress);
        OraltrainModuleService.getInstance().initModuleService();

        //预习报告
        UnitreportsModuleService.getInstance().initModuleIpAddress(BuildConfig.ipAddress);
        UnitreportsModuleService.getInstance().initH5IpInfo(BuildConfig.H5IpAddress);
        UnitreportsModuleService.getInstance().initModuleService();

        //绘本
        PicturebookModuleService.getInstance().initModuleIpAddress(BuildConfig.ipAddress);
        PicturebookModuleService.getInstance().initH5IpInfo(BuildConfig.H5IpAddress);
        PicturebookModuleService.getInstance().initModuleService();

        //配音比赛
        DubcompetitionModuleService.getInstance().initModuleIpAddress(BuildConfig.ipAddress);
        DubcompetitionModuleService.getInstance().initH5IpInfo(BuildConfig.H5IpAddress);
        DubcompetitionModuleService.getInstance().initModuleService();
    }


    /**
     * Overrides the parent's identity getters with build-time constants, so each build flavour
     * reports its own id, name and WeChat id.
     */
    @Override
    public String getAppId() {
        return BuildConfig.AppID;
    }

    @Override
    public String getAppName() {
        return BuildConfig.AppEngName;
    }

    @Override
    public String getWxAppId() {
        return BuildConfig.WxAppId;
    }

    /**
     * Public and mutable with no default, so it stays null until some other code assigns it.
     */
    public String pushCid;

//==============headInitialize==============

//==============开启服务==============

    //设置调色板开或关
    @Override
    public void addProtectEyeView(boolean isOpen,float progress) {
        // Every forwarding method uses this shape: do nothing if the AIDL interface is not set
        // yet, and catch any exception (including remote call failures) so that eye-protection
        // problems cannot crash the caller.
        try {
            if (cylafenCoreProtectEyeAidlInterface != null) {
                cylafenCoreProtectEyeAidlInterface.addProtectEyeView(isOpen,progress);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //关闭调色板
    @Override
    public void removeProtectEyeView() {
        try {
            if (cylafenCoreProtectEyeAidlInterface != null)
                cylafenCoreProtectEyeAidlInterface.removeProtectEyeView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //调色板时调整透明度
    //actionDown - true 操作拖拽结束  其它为拖拽过程中
    @Override
    public  void setColorTemperature(boolean actionDown,float progress) {
        // Passes the drag state and progress on unchanged; any mapping from progress to colour
        // happens on the service side.
        try {
            if (cylafenCoreProtectEyeAidlInterface != null) {
                cylafenCoreProtectEyeAidlInterface.setColorTemperature(actionDown,progress);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * withTimer and secondOfAwayWarn go to the service as they are; no range check is made here.
     */
    @Override
    public void initTimerTips(boolean withTimer, int secondOfAwayWarn) {
        try {
            if (cylafenCoreProtectEyeAidlInterface != null) {
                cylafenCoreProtectEyeAidlInterface.initTimerTips(withTimer, secondOfAwayWarn);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pairs with initTimerTips and is guarded by the same null check, so calling it before binding
     * is a silent no-op.
     */
    @Override
    public void disposeTimerTips() {
        try {
            if (cylafenCoreProtectEyeAidlInterface != null)
                cylafenCoreProtectEyeAidlInterface.disposeTimerTips();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*timerTips 间隔秒数n>0表示每n秒提示一次；n<0表示每1-n秒随机提示一次；n=0表示不提示*/
    @Override
    public void setTimerTips(boolean actionDown, int timerTips) {
        // Sends the raw interval, so the positive, negative and zero meanings above are handled by
        // the service.
        try {
            if (cylafenCoreProtectEyeAidlInterface != null)
                cylafenCoreProtectEyeAidlInterface.setTimerTips(actionDown, timerTips);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * forceBright and award go to the service without any checks.
     */
    @Override
    public void showTipsDialog(boolean forceBright, int award) {
        try {
            if (cylafenCoreProtectEyeAidlInterface != null)
                cylafenCoreProtectEyeAidlInterface.showTipsDialog(forceBright, award);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
