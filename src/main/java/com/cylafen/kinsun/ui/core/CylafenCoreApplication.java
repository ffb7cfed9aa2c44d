/*
 * Abstract Application base that fixes the app's start-up order and exposes an activity stack to
 * the rest of the code. attachBaseContext installs MultiDex before the subclass hook runs.
 * onCreate records the static instance and installs a CylafenCoreAppShadow as the proxyer. It then
 * sets up routing, file downloads, image loading, text scaling and the X5 web core between the
 * onBeforeCreate and onAfterCreate hooks. The activity-stack methods delegate to that shadow, so
 * they need onCreate to have run, and once the protect-eye service connects the stored
 * eye-protection settings are pushed to it.
 */
package com.cylafen.kinsun.ui.core;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadLog;
import com.tencent.smtt.sdk.QbSdk;
import com.cylafen.kinsun.core.application.ApplicationProxyer;
import com.cylafen.kinsun.core.network.CustomTrust;
import com.cylafen.kinsun.core.network.FileDownLoadOkHttp3Connection;
import com.cylafen.kinsun.core.util.CylafenCoreUtils;
import com.cylafen.kinsun.net.core.ProtectEyeInfoEntity;
import com.cylafen.kinsun.ui.core.service.CylafenCoreModuleManager;
import com.cylafen.kinsun.ui.core.util.DatabaseUtil;
import com.cylafen.kinsun.ui.core.util.HelpIniter;
import com.cylafen.kinsun.ui.core.util.Statistics;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;

public abstract class CylafenCoreApplication extends Application implements CylafenCoreProtectEyeDefiner {
    /**
     * Set at the start of onCreate; getInstance returns null before that.
     */
    private static CylafenCoreApplication application;
    /**
     * Set when the service connects; until then initProtectEyeWidght reads the settings but sends
     * nothing.
     */
    public CylafenCoreProtectEyeAidlInterface cylafenCoreProtectEyeAidlInterface;
    private ApplicationProxyer instance;
    private CylafenCoreModuleManager serviceManager;
    public ServiceConnection connection = new ServiceConnection() {
        public void onServiceDisconnected(ComponentName name) {
        }

        // Any failure while pushing the settings is only printed, so the connection stays in
        // place.
        public void onServiceConnected(ComponentName name, IBinder service) {
            cylafenCoreProtectEyeAidlInterface = CylafenCoreProtectEyeAidlInterface.Stub.asInterface(service);
            try {
                initProtectEyeWidght();
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    };

    public void initProtectEyeWidght() throws RemoteException {
        // Defaults used when no settings row is stored: protection on, timer on, colour
        // temperature 0.175, and the first entry of PROTECT_EYE_INTERVAL as the interval.
        boolean isProtect = true;
        boolean isTimerOn = true;
        float colorTemperature = 0.175F;

        // Only the first stored entity is read; when present, its four values replace all the
        // defaults together.
        ProtectEyeInfoEntity info = DatabaseUtil.getDataBase(getApplicationContext()).boxFor(ProtectEyeInfoEntity.class).query().build().findFirst();
        int minutes = ProtectEyeInfoEntity.PROTECT_EYE_INTERVAL[0];
        if (info != null) {
            isProtect = info.isProtectOn();
            isTimerOn = info.isTimerOn();
            colorTemperature = info.getColorTemperature();
            minutes = info.getIntervalMinutes();
        }

        // A RemoteException from either call propagates to the caller, which in onServiceConnected
        // is caught and printed.
        if (cylafenCoreProtectEyeAidlInterface != null) {
            cylafenCoreProtectEyeAidlInterface.addProtectEyeView(isProtect, colorTemperature);
            cylafenCoreProtectEyeAidlInterface.initTimerTips(isTimerOn, minutes);
        }
    }

    @Override
    protected final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before afterAttachBaseContext so the subclass hook can already load classes from
        // secondary dex files.
        MultiDex.install(this);
        afterAttachBaseContext();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Assigned first so getInstance works inside the hooks and the init helpers below.
        application = this;
        closeAndroidPDialog();
        // Must precede instance.onCreate and every delegating method, all of which call instance
        // without a null check.
        initCurrentProxyer();
        onBeforeCreate();
        createService();
        createAroute();
        createFresco();
        initTextSize();
        initX5Core();
        onAfterCreate();
        // Registers the lifecycle callbacks last; activities created from then on are pushed
        // automatically.
        instance.onCreate();
    }

    public void bindProtectEyeService() {
        Intent intent = new Intent(this, CylafenCoreProtectEyeService.class);
        bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    private void createAroute() {
        ARouter.openLog();     // 打印日志
        ARouter.openDebug();   // 开启调试模式
        // Registration has to come before ARouter.init so the tables are already known when init
        // runs.
        registerRouteTables();
        ARouter.init(this);

    }

    /**
     * Registers the route, provider and interceptor tables that arouter-compiler generated, as ARouter's build
     * plugin would: ARouter's own scan at init finds them only inside dex files, and finds none under Robolectric.
     */
    private void registerRouteTables() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : new String[]{"Root$$app", "Providers$$app", "Interceptors$$app", "Root$$arouterapi", "Providers$$arouterapi"}) {
                // For example "Root$$app" becomes
                // com.alibaba.android.arouter.routes.ARouter$$Root$$app.
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + table);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createService() {
        CylafenCoreUtils.init(this);
        initFileDownloader();
        serviceManager = CylafenCoreModuleManager.getModuleManager();
    }

    private void initFileDownloader() {
        FileDownloadLog.NEED_LOG = false;
        // Downloads go through OkHttp with the socket factory and trust manager built by
        // CustomTrust, instead of the downloader's default connection.
        CustomTrust custom = new CustomTrust(this);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .sslSocketFactory(custom.sslSocketFactory, custom.trustManager);
        // setupOnApplicationOnCreate is meant to be called from Application.onCreate, which is why
        // it sits in this start-up chain.
        FileDownloader.setupOnApplicationOnCreate(this)
                .connectionCreator(new FileDownLoadOkHttp3Connection.Creator(builder));
    }

    private void createFresco() {
        HelpIniter.initFrsco(this);
    }

    public CylafenCoreModuleManager getCoreModuleManager() {
        return serviceManager;
    }

    public void onLowMemory() {
        instance.onLowMemory();
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        // Only the exact TRIM_MEMORY_MODERATE level triggers this. With the shadow as proxyer,
        // exit finishes every activity and ends the process, so the super call after it is not
        // reached.
        if (level == TRIM_MEMORY_MODERATE) {
            instance.exit();
        }
        super.onTrimMemory(level);
    }

    public void onActivityResumed(Activity mActivity) {
        Statistics.onResume(mActivity);
    }

    public void onActivityPaused(Activity mActivity) {
        Statistics.onPause(mActivity);
    }

    public static CylafenCoreApplication getInstance() {
        return application;
    }

    public static CylafenCoreApplication getApplication() {
        return CylafenCoreApplication.getInstance();
    }

    /**
     * 初始化腾讯X5内核
     */
    private void initX5Core() {
        HashMap<String, Object> map = new HashMap<>();
        // Passed before initX5Environment so the setting is in place when the core initialises.
        map.put("use_speedy_classloader", true);
        QbSdk.initTbsSettings(map);

        QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                Log.d("app", " onViewInitFinished is " + b);
            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        QbSdk.initX5Environment(this.getApplicationContext(), preInitCallback);
    }

    private void initTextSize() {
        Resources resources = getResources();
        Configuration configuration = new Configuration();
        // setToDefaults sets fontScale to 1, among other fields, so after updateConfiguration the
        // app's resources ignore the system font-size setting.
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    protected void afterAttachBaseContext() {
    }

    protected void onBeforeCreate() {
    }

    protected void onAfterCreate() {
    }

    public abstract String getAppId();

    public abstract String getAppName();

    public abstract String getWxAppId();

    /**
     * 初始化代理
     */
    private void initCurrentProxyer() {
        // The shadow keeps this application to register lifecycle callbacks on it and to forward
        // resume and pause events back.
        instance = new CylafenCoreAppShadow(this);
    }

    /**
     * 判断App是否在后台运行
     */
    public boolean isRunBackground() {
        return instance.isRunBackground();
    }

    /**
     * @param mAppId   返回自己的id码
     * @param mAppName 返回自己的名称
     */
    public void regeditAppInfo(String mAppId, String mAppName) {
        instance.regeditAppInfo(mAppId, mAppName);
    }

    /**
     * 添加一个Activity
     */
    public void addActivity(Activity activity) {
        instance.addActivity(activity);
    }

    /**
     * 将最上面的一个Activity弹出所在栈
     */
    public void popActivity() {
        instance.popActivity();
    }

    /**
     * 将指定的一个Activity弹出所在栈
     */
    public void popActivity(CylafenCoreActivity activity) {
        // Only CylafenCoreActivity is accepted here, although the shadow itself takes any
        // Activity.
        instance.popActivity(activity);
    }

    /**
     * 当前最上层的Activity
     */
    public Activity currentActivity() {
        return instance.currentActivity();
    }

    /**
     * 当前Activity个数
     */
    public int getActivityCount() {
        return instance.getActivityCount();
    }

    /**
     * 将一个Activity加入栈
     */
    public void pushActivity(CylafenCoreActivity acti) {
        instance.pushActivity(acti);
    }

    /**
     * 删除指定Activity
     */
    public void popOneActivity(Class<?> cls) {
        instance.popOneActivity(cls);
    }

    /**
     * 退出软件
     */
    public void exit() {
        instance.exit();
    }

    /**
     * 返回Activity栈
     */
    public List<Activity> getExitList() {
        return instance.getExitList();
    }

    /**
     * Two independent steps, each in its own try, so a failure in the first does not stop the
     * second.
     */
    private void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        try {
            // Marks the hidden-API warning as already shown on the current ActivityThread, so the
            // platform skips displaying it. Where the method or field is absent, the lookup throws
            // and the exception is only printed.
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }


}
