/*
 * Base activity for module screens. It refuses to run until the core application, its module
 * manager and this activity's module are available, and it builds content only from a layout id
 * through a data-binding helper. Resource, sharing, routing, eye-protection and permission calls
 * are forwarded to a lazily created CylafenCoreExtraService, to ProtectEye or to EasyPermissions.
 * onCreate registers one broadcast receiver that drives the eye-protection mask, timer tips and
 * share requests; onDestroy unregisters it and drops the activity from ActivityUtils. Subclasses
 * supply getModuleName(), do their setup in onCreateLoad and call setContentView(int), since the
 * view-based overloads throw.
 */
package com.cylafen.kinsun.ui.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.third.method.ShareMethodService;

import com.cylafen.zalrino.ui.core.R;
import com.cylafen.kinsun.core.CylafenCoreDigitalBook;
import com.cylafen.kinsun.core.CylafenCoreDigitalClassify;
import com.cylafen.kinsun.core.CylafenCoreOnArgument;
import com.cylafen.kinsun.core.CylafenCoreOnResult;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.CylafenCoreResource;
import com.cylafen.kinsun.core.CylafenCoreShare;
import com.cylafen.kinsun.core.CylafenCoreShareService;
import com.cylafen.kinsun.core.CylafenCoreStorageSpace;
import com.cylafen.kinsun.core.CylafenCoreThirdParty;
import com.cylafen.kinsun.core.CylafenCoreUser;
import com.cylafen.kinsun.core.application.SimpleNavigationCallback;
import com.cylafen.kinsun.net.core.ProtectEyeInfoEntity;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarUtil;
import com.cylafen.kinsun.ui.core.function.CylafenCoreUpdateUtil;
import com.cylafen.kinsun.ui.core.service.CylafenCoreAction;
import com.cylafen.kinsun.ui.core.service.CylafenCoreExtraService;
import com.cylafen.kinsun.ui.core.service.CylafenCoreModuleService;
import com.cylafen.kinsun.ui.core.support.CylafenCoreDataBindingSupport;
import com.cylafen.kinsun.ui.core.util.ActivityUtils;
import com.cylafen.kinsun.ui.core.util.CommonUtils;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;
import com.cylafen.kinsun.ui.core.util.Permission;
import com.cylafen.kinsun.ui.core.util.ProtectEye;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class CylafenCoreActivity extends AppCompatActivity implements CylafenCoreActivityDefiner, CylafenCoreOnArgument,CylafenCoreRouterDefiner, CylafenCoreRouterResponseDefiner, CylafenCoreShareDefiner,CylafenCoreProtectEyeDefiner ,
        EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks,CylafenCorePermissonDefiner{

    //获取activity
    protected CylafenCoreActivity rootActivity;

    /**
     * data binding
     */
    protected ViewDataBinding userBinding;
    /**
     * Created on the first getSourceService() call for the module name in effect at that moment;
     * null until then.
     */
    protected CylafenCoreExtraService mExtraService;

    /**
     * base
     */
    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        // Final, so every subclass goes through this sequence and hooks in only through
        // onCreateLoad.
        super.onCreate(savedInstanceState);
        rootActivity=this;
        // The receiver is registered before the module check because onDestroy unregisters it
        // unconditionally, and unregistering a receiver that was never registered throws.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.cylafen.kinsun.ui.core.protect.eye.mask");
        intentFilter.addAction("com.cylafen.kinsun.ui.core.protect.eye.tips.init");
        // The share action is scoped to the host package, e.g. a package a.b listens for
        // a.b.share.
        intentFilter.addAction(rootActivity.getPackageName() + ".share");
        // Priority only matters for ordered broadcasts, where this receiver is placed first.
        intentFilter.setPriority(Integer.MAX_VALUE);
        // From API 33 a runtime-registered receiver must declare whether it is exported; this one
        // receives only broadcasts from the app itself.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(myReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(myReceiver, intentFilter);
        }

        // When the core or module is not ready the activity closes at once, skipping onCreateLoad
        // and registration in ActivityUtils.
        if (onCoreState()) {
            finish();
            return;
        }
        onCreateLoad(savedInstanceState);
        // Added only after a successful load; onDestroy removes it again.
        ActivityUtils.getInstance().addActivity(this);
    }

    //模块ip地址的参数名
    public static final String MODULE_IP_ADDRESS = "module_ip_address";

    /**
     * The only supported way to set content. It binds the address, creates the binding, builds the
     * view, attaches it to the window, injects views, then styles the status bar and runs
     * otherAction. When the module is not ready it returns without setting any content.
     */
    @Override
    public final void setContentView(@LayoutRes int layoutResID) {
        if (onCoreState()) {
            return;
        }
        //绑定模块ip地址
        bindingIpAddress();
        // userBinding is assigned before onContentViewCreate, so an override of that method can
        // already use getUserBinding().
        CylafenCoreDataBindingSupport binding = onCreateBindingController(layoutResID);
        userBinding = binding.getUserBinding();
        View rootView = onContentViewCreate(binding);
        //添加自己的actityView
        getWindow().setContentView(rootView);
        //依赖注入
        binding.injectViewContent();
        //主题风格
        statusAction(rootView);
        // Empty hook, run last, after the view is attached and the status bar is styled.
        otherAction(rootView);
    }


    //获取模块ip地址
    private void bindingIpAddress() {
        // A launching intent may override the module address: any non-null extra under
        // MODULE_IP_ADDRESS is registered with the resource service before views are built.
        // Without the extra the current address stays.
        String address = getArgsExtra(MODULE_IP_ADDRESS);
        if (address != null) {
            iResource().regeditModuleIpAddress(address);
        }
    }



    @Override
    public String getArgsExtra(String value) {
        // Returns null when the intent has no such extra.
        return getIntent().getStringExtra(value);

    }

    /**
     * Override to supply a different binding helper for the layout.
     */
    protected CylafenCoreDataBindingSupport onCreateBindingController(int layoutId) {
        return new CylafenCoreDataBindingSupport(this, layoutId);
    }


    //判断模块是否注册成功
    protected boolean onCoreState() {
        // True means the activity cannot run: there is no application, no module manager, or no
        // core module for getModuleName().
        if (CylafenCoreApplication.getApplication() == null) {
            return true;
        }
        if (CylafenCoreApplication.getApplication().getCoreModuleManager() == null) {
            return true;
        }
        return moduleService().iCoreModule() == null;
    }

    @Override
    protected void onResume() {
        // super.onResume() is still called before finishing, because Android throws if an activity
        // skips calling through to it.
        if (onCoreState()) {
            super.onResume();
            finish();
            return;
        }
        OwnStatistics.onResume(this);
        try {
            // Eye-protection settings are re-applied each time the screen resumes; a
            // RemoteException is only logged, so the resume still completes.
            CylafenCoreApplication.getInstance().initProtectEyeWidght();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        super.onResume();
    }



    @Override
    protected void onPause() {
        super.onPause();
        OwnStatistics.onPause(this);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // The eye-protection overlay and timer tips are torn down only when the application
        // reports that it is running in the background.
        if (CylafenCoreApplication.getApplication().isRunBackground()) {
            removeProtectEyeView();
            disposeTimerTips();
        }
    }

    /**
     * Subclass setup hook; it runs only when the module check in onCreate passes.
     */
    protected void onCreateLoad(Bundle savedInstanceState) {

    }

    /**
     * content
     */
    protected View onContentViewCreate(CylafenCoreDataBindingSupport binExtraService) {
        // By default the content is the view that the binding helper creates.
        return binExtraService.createContentView();
    }

    protected void statusAction(View rootView) {
        // view中没有设置ViewCompat.setFitsSystemWindows
        if(!ViewCompat.getFitsSystemWindows(rootView)){
            // When the root does not fit system windows, the status bar is tinted with the theme
            // color at getStatusBarAlpha(), which is 0 unless overridden.
            CylafenCoreStatusBarUtil.setColor(this, CommonUtils.getColor(getColorThemeId()), getStatusBarAlpha());
        }else{
            // 全局ViewCompat.setFitsSystemWindows
            View statusView = findViewById(R.id.core_base_status_bar);
            // When the root fits system windows, a placeholder view with this id, if the layout
            // has one, is sized to the status bar; layouts without it are left as they are.
            if (statusView != null) {
                initStatusView(statusView);
            }
        }
    }

    private void initStatusView(View statusView){
        ViewGroup.LayoutParams params = statusView.getLayoutParams();
        // The placeholder's height is set to the measured status bar height, so content below it
        // starts under the bar.
        params.height = CylafenCoreStatusBarUtil.getStatusBarHeight(this);
        statusView.setLayoutParams(params);
    }

    protected void otherAction(View rootView) {
    }

    @Override
    public final void setContentView(View view) {
        // Only the layout-id overload is supported because the binding helper needs a layout
        // resource; passing a ready view always throws.
        throw new IllegalArgumentException("no reliable service");
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        throw new IllegalArgumentException("no reliable service");
    }

    @Override
    public int getColorThemeId() {

        // Default theme color, used for status-bar tinting unless a subclass overrides it.
        return R.color.colorTheme;
    }

    @Override
    public ViewDataBinding getUserBinding() {
        return userBinding;
    }

    public CylafenCoreExtraService getSourceService() {
        // Created once. Its module name is fixed at creation, and moduleService() compares it
        // against the current name.
        if (mExtraService == null) {
            mExtraService = new CylafenCoreExtraService(getModuleName());
        }
        return mExtraService;
    }

    @Override
    public CylafenCoreModuleService moduleService() {
        // Throws if getModuleName() now differs from the name the cached service was created with,
        // for example a subclass whose name depends on state that changed. Without this check the
        // cached service would keep serving the old module.
        if (!getSourceService().getModuleName().equals(getModuleName())){
            throw new IllegalArgumentException("are you sure " + getSourceService().getModuleName() +
                    "==" + getModuleName() + ",please update!");
        }
        return getSourceService().moduleService();
    }

    @Override
    public CylafenCoreStorageSpace iStorage() {
        // Each accessor resolves moduleService() anew, so the module-name check runs on every
        // call.
        return moduleService().iStorage();
    }

    @Override
    public CylafenCoreResource iResource() {
        return moduleService().iResource();
    }

    @Override
    public CylafenCoreDigitalBook iDigitalBooks() {
        return moduleService().iDigitalBooks();
    }
    @Override
    public CylafenCoreDigitalClassify iDigitalSubject() {
        return moduleService().iDigitalSubject();
    }

    @Override
    public CylafenCoreDigitalBook iAppointBooks(String uri) {
        return moduleService().iAppointDigitalBooks(uri);
    }

    @Override
    public CylafenCoreUser iUser() {
        return moduleService().iUser();
    }

    @Override
    public CylafenCoreAction iAppAction() {
        return moduleService().iAppAction();
    }

    @Override
    public CylafenCoreThirdParty iThirdParty() {
        return moduleService().iThirdParty();
    }

    /**
     * share
     */
    @Override
    public void aShare(String defTitle, String defContent, String defPath, Bitmap defBitmap, PlatformActionListener platformActionListener) {
        // All share overloads pass their arguments unchanged to the extra service.
        getSourceService().aShare(defTitle, defContent, defPath, defBitmap, platformActionListener);
    }

    @Override
    public void aShare(CylafenCoreShareService service, List<CylafenCoreShare> modelList, String defTitle, String defContent, String defPath, Bitmap defBitmap, PlatformActionListener platformActionListener) {
        getSourceService().aShare(service, modelList, defTitle, defContent, defPath, defBitmap, platformActionListener);
    }

    @Override
    public void aShare(CylafenCoreShareService service, List<CylafenCoreShare> modelList, String defTitle, String defContent, String defPath, String defBitmap, PlatformActionListener platformActionListener) {
        getSourceService().aShare(service, modelList, defTitle, defContent, defPath, defBitmap, platformActionListener);
    }

    @Override
    public void aShare(String defTitle, String defContent, String defPath, String defBitmap) {
        getSourceService().aShare(defTitle, defContent, defPath, defBitmap);
    }

    @Override
    public void aShare(CylafenCoreShareService service, List<CylafenCoreShare> modelList, String defTitle, String defContent, String defPath, String defBitmap) {
        getSourceService().aShare(service, modelList, defTitle, defContent, defPath, defBitmap);
    }

    @Override
    public void aShare(List<CylafenCoreShare> modelList, String defTitle, String defContent, String defPath, String defBitmap, PlatformActionListener platformActionListener) {
        getSourceService().aShare(modelList, defTitle, defContent, defPath, defBitmap, platformActionListener);
    }

    @Override
    public void aShare(String[] defPlatform, String defTitle, String defContent, String defPath, String defBitmap, PlatformActionListener platformActionListener) {
        getSourceService().aShare(defPlatform, defTitle, defContent, defPath, defBitmap, platformActionListener);
    }

    @Override
    public void aShare(String defTitle, String defContent, String defPath, String defBitmap, PlatformActionListener platformActionListener) {
        getSourceService().aShare(defTitle, defContent, defPath, defBitmap, platformActionListener);
    }

    @Override
    public void aShare(String[] defPlatform, String defTitle, String defContent, String defPath, String defBitmap) {
        getSourceService().aShare(defPlatform, defTitle, defContent, defPath, defBitmap);
    }

    @Override
    public void aShare(List<CylafenCoreShare> modelList, String defTitle, String defContent, String defPath, String defBitmap) {
        getSourceService().aShare(modelList, defTitle, defContent, defPath, defBitmap);
    }


    @Override
    public void aRouter(CylafenCoreOnRouter onRouter) {
        // Generic routing goes through the extra service; the named routes below go through the
        // host app's action service instead.
        getSourceService().aRouter(onRouter);
    }

    @Override
    public void aRouter(CylafenCoreOnRouter onRouter, SimpleNavigationCallback callback) {
        getSourceService().aRouter(onRouter,callback);
    }

    @Override
    public void aRouteLogin() {
        // The shorter overloads fill the missing navigation callback or result handler with null
        // and funnel into the two-argument form.
        aRouteLogin(null, null);
    }

    @Override
    public void aRouteLogin(SimpleNavigationCallback callback) {
        aRouteLogin(callback, null);
    }

    @Override
    public void aRouteLogin(CylafenCoreOnResult onResult) {
        aRouteLogin(null, onResult);
    }

    @Override
    public void aRouteLogin(SimpleNavigationCallback callback, CylafenCoreOnResult onResult) {
        // Does nothing when the host app provides no action service. Otherwise it passes this
        // module's name so the host knows which module asked.
        if (getSourceService().iAppAction() != null) {
            getSourceService().iAppAction().goToUserLogin(getModuleName(), callback, onResult);
        }
    }

    @Override
    public void aRouteSelectBooks() {
        aRouteSelectBooks(null, null);
    }

    @Override
    public void aRouteSelectBooks(SimpleNavigationCallback callback) {
        aRouteSelectBooks(callback, null);
    }

    @Override
    public void aRouteSelectBooks(CylafenCoreOnResult onResult) {
        aRouteSelectBooks(null, onResult);
    }

    @Override
    public void aRouteSelectBooks(SimpleNavigationCallback callback, CylafenCoreOnResult onResult) {
        // Same null guard and module-name hand-off as aRouteLogin.
        if (getSourceService().iAppAction() != null) {
            getSourceService().iAppAction().goToSelectDigitalBooks(getModuleName(), callback, onResult);
        }
    }

    @Override
    public void aRoutePay(String... intentData) {
        // intentData is passed through as-is, so a call without extras sends an empty array.
        aRoutePay(null, null, intentData);
    }

    @Override
    public void aRoutePay(SimpleNavigationCallback callback, String... intentData) {
        aRoutePay(callback, null, intentData);
    }

    @Override
    public void aRoutePay(CylafenCoreOnResult onResult, String... intentData) {
        aRoutePay(null, onResult, intentData);
    }

    @Override
    public void aRoutePay(SimpleNavigationCallback callback, CylafenCoreOnResult onResult, String... intentData) {
        // Same null guard and module-name hand-off, with the extra strings forwarded.
        if (getSourceService().iAppAction() != null) {
            getSourceService().iAppAction().goToAppPay(getModuleName(), callback, onResult, intentData);
        }
    }

    @Override
    public void aRouteOperatingActive(String... intentData) {
        aRouteOperatingActive(null, null, intentData);
    }

    @Override
    public void aRouteOperatingActive(SimpleNavigationCallback callback, String... intentData) {
        aRouteOperatingActive(callback, null, intentData);
    }

    @Override
    public void aRouteOperatingActive(CylafenCoreOnResult onResult, String... intentData) {
        aRouteOperatingActive(null, onResult, intentData);
    }

    @Override
    public void aRouteOperatingActive(SimpleNavigationCallback callback, CylafenCoreOnResult onResult, String... intentData) {
        // Same pattern as aRoutePay, for the operating-activity route.
        if (getSourceService().iAppAction() != null) {
            getSourceService().iAppAction().goToOperatingActive(getModuleName(), callback, onResult, intentData);
        }
    }

    @Override
    public void aRouter(CylafenCoreOnRouter onRouter, CylafenCoreOnResult onResult) {
        getSourceService().aRouter(onRouter,onResult);
    }

    @Override
    public void aRouter(CylafenCoreOnRouter onRouter, SimpleNavigationCallback callback, CylafenCoreOnResult onResult) {
        getSourceService().aRouter(onRouter,callback,onResult);
    }

    /**
     * router response
     */
    @Override
    public void aRouterResultOk(String redirectAppId) {
        // Reports success for this activity to the third-party router; the no-argument form passes
        // a null redirect app id.
        iThirdParty().aRouterResultOk(this, redirectAppId);
    }

    @Override
    public void aRouterResultOk() {
        iThirdParty().aRouterResultOk(this, null);
    }

    @Override
    public void aRouterResultCancel(CylafenCoreOnArgument callback) {
        iThirdParty().aRouterResultCancel(this);
    }

    /**
     * request apk update
     * @param downUrl
     * @param md5 MD5 of the APK; the download is installed only when it matches
     * @param isCompel
     */
    public void requestUpdateApk(final String downUrl, final String md5,
                                 final boolean isCompel) {
        // All the work is done by the static update helper.
        CylafenCoreUpdateUtil.requestUpdateApk(downUrl, md5, isCompel);
    }

    /**
     * 获取主线程的Handler
     */
    private Handler mHandler;
    @Override
    public Handler getHandler() {
        // Created on first use and bound to the main looper, so posted work runs on the UI thread
        // whichever thread posts it.
        if(mHandler==null){
            mHandler=new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    @Override
    public void onDestroy() {
        // Any pending router result is cancelled first, then the receiver registered in onCreate
        // is removed, and only then does the platform tear down.
        iThirdParty().aRouterResultCancel(this);
        unregisterReceiver(myReceiver);
        ActivityUtils.getInstance().removeActivity(this);
        super.onDestroy();
    }


    /*
        返回键按下时交给onBackPressed处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A Back key press is consumed and sent to onBackPressed; all other keys get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackPressed();
            return true;
        }
        return  super.onKeyDown(keyCode, event);
    }

    /**
     * 护眼逻辑处理
     */
    //添加护眼模式的View
    @Override
    public void addProtectEyeView( boolean protectEyeState, float protectEyeProgress) {
        // Eye-protection calls go to static ProtectEye methods and do not pass this activity.
        ProtectEye.addProtectEyeView(protectEyeState,protectEyeProgress);
    }
    //移除护眼模式view
    @Override
    public void removeProtectEyeView() {
        ProtectEye.removeProtectEyeView();
    }

    @Override
    public void setColorTemperature(boolean protectEyeState,float progress) {
        ProtectEye.setColorTemperature(protectEyeState,progress);
    }

    @Override
    public void setTimerTips(boolean timeTipsState,int timeTipsProgress) {
        ProtectEye.setTimerTips(timeTipsState,timeTipsProgress);
    }

    @Override
    public void initTimerTips(boolean timeTipsState,int timeTipsProgress) {
        ProtectEye.initTimerTips(timeTipsState,timeTipsProgress);
    }

    @Override
    public void disposeTimerTips() {
        ProtectEye.disposeTimerTips();
    }

    @Override
    public void showTipsDialog(boolean timeTipsState, int timeTipsProgress) {
        ProtectEye.showTipsDialog(timeTipsState,timeTipsProgress);
    }

    /**
     * 接收护眼模式及分享的广播events
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        // The field initializer runs at construction, so the receiver already exists when onCreate
        // registers it.
        @Override
        public void onReceive(Context context, Intent intent) {
            // Recomputed for each broadcast so it matches the package-scoped share action
            // registered in onCreate.
            String mateShare = rootActivity.getPackageName() + ".share";
            if ("com.cylafen.kinsun.ui.core.protect.eye.mask".equals(intent.getAction())) {
                // A mask broadcast with state true rebuilds the eye-protection widget. State
                // false, or a missing extra, removes the overlay and stops the timer tips.
                boolean state = intent.getBooleanExtra("state", false);
                if (state) {
                    try {
                        CylafenCoreApplication.getInstance().initProtectEyeWidght();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                } else {
                    removeProtectEyeView();
                    disposeTimerTips();
                }
            } else if ("com.cylafen.kinsun.ui.core.protect.eye.tips.init".equals(intent.getAction())) {
                boolean state = intent.getBooleanExtra("state", false);
                // A missing minutes extra falls back to the first entry of the interval table.
                int progress = intent.getIntExtra("minutes", ProtectEyeInfoEntity.PROTECT_EYE_INTERVAL[0]);
                initTimerTips(state, progress);
            } else if (mateShare.equals(intent.getAction())) {
                final String platformName = intent.getStringExtra("platformName");
                final String url = intent.getStringExtra("url");
                //分享标题,内容,图片
                final String title = intent.getStringExtra("title");
                final String content = intent.getStringExtra("content");
                final String shareImag = intent.getStringExtra("shareImag");
                // The image key is resolved asynchronously, and the share sheet opens in the
                // callback. When shareImag is absent the file stays null and the share is sent
                // without an image.
                iResource().getResourceUri(shareImag, uriMap -> {
                    File file = null;
                    if (shareImag != null) {
                        file = new File(uriMap.get(shareImag).getPath());
                    }
                    ShareMethodService.showShare(rootActivity, platformName, url, title, content, file, null);
                });

            }
        }
    };


    /**********************************************************
     *
     * 动态权限处理
     */

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 有一些权限被允许
     * @param requestCode requestCode
     * @param perms perms
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * 有一些权限被拒绝
     * @param requestCode requestCode
     * @param perms perms
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The settings dialog appears only when at least one permission is permanently denied. It
        // lists the denied permissions by name and offers to open app settings; ordinary denials
        // do nothing here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            String msg = getString(R.string.core_permisson_tips_no_perm)
                    + Permission.getPermNames(rootActivity,perms)
                    + getString(R.string.core_permisson_tips_no_perm_not_work)
                    + getString(R.string.core_permisson_tips_no_perm_to_set);
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.core_permisson_title_settings_dialog))
                    .setRationale(msg)
                    .build().show();
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
    }

    @Override
    public void onRationaleDenied(int requestCode) {
    }



    /**
     * EasyPermissions calls this annotated method again once every permission for this request
     * code is granted, so the second pass reaches doAfterRequestCalendarPerm. Until then it only
     * asks.
     */
    @AfterPermissionGranted(Permission.RC_CALENDAR_PERM)
    @Override
    public void calendarPermissonTask() {
        if (Permission.hasPermission(this, Permission.Category.Calendar)) {
            doAfterRequestCalendarPerm();
        } else {
            Permission.requestPermisson(this, Permission.Category.Calendar);
        }
    }

    /**
     * Same ask-then-rerun pattern as calendarPermissonTask, here and for every category below.
     */
    @AfterPermissionGranted(Permission.RC_CAMERA_PERM)
    @Override
    public void cameraPermissonTask() {
        if (Permission.hasPermission(this, Permission.Category.Camera)) {
            doAfterRequestCameraPerm();
        } else {
            Permission.requestPermisson(this, Permission.Category.Camera);
        }
    }

    @AfterPermissionGranted(Permission.RC_CONTACTS_PERM)
    @Override
    public void contactsPermissonTask() {
        if (Permission.hasPermission(this, Permission.Category.Contacts)) {
            doAfterRequestContactsPerm();
        } else {
            Permission.requestPermisson(this, Permission.Category.Contacts);
        }
    }

    @AfterPermissionGranted(Permission.RC_LOCATION_PERM)
    @Override
    public void locationPermissonTask() {
        if (Permission.hasPermission(this, Permission.Category.Location)) {
            doAfterRequestLocationPerm();
        } else {
            Permission.requestPermisson(this, Permission.Category.Location);
        }
    }

    @AfterPermissionGranted(Permission.RC_MICROPHONE_PERM)
    @Override
    public void microphonePermissonTask() {
        if (Permission.hasPermission(this, Permission.Category.Microphone)) {
            doAfterRequestMicrophonePerm();
        } else {
            Permission.requestPermisson(this, Permission.Category.Microphone);
        }
    }

    @AfterPermissionGranted(Permission.RC_PHONE_PERM)
    @Override
    public void phonePermissonTask() {
        if (Permission.hasPermission(this, Permission.Category.Phone)) {
            doAfterRequestPhonePerm();
        } else {
            Permission.requestPermisson(this, Permission.Category.Phone);
        }
    }

    @AfterPermissionGranted(Permission.RC_SENSORS_PERM)
    @Override
    public void sensorsPermissonTask() {
        if (Permission.hasPermission(this, Permission.Category.Sensors)) {
            doAfterRequestSensorsPerm();
        } else {
            Permission.requestPermisson(this, Permission.Category.Sensors);
        }
    }

    @AfterPermissionGranted(Permission.RC_SMS_PERM)
    @Override
    public void smsPermissonTask() {
        if (Permission.hasPermission(this, Permission.Category.SMS)) {
            doAfterRequestSMSPerm();
        } else {
            Permission.requestPermisson(this, Permission.Category.SMS);
        }
    }

    @AfterPermissionGranted(Permission.RC_STORAGE_PERM)
    @Override
    public void storagePermissonTask() {
        if (Permission.hasPermission(this, Permission.Category.Storage)) {
            doAfterRequestStoragePerm();
        } else {
            Permission.requestPermisson(this, Permission.Category.Storage);
        }
    }

    /**
     * The doAfterRequest methods are empty hooks; override them to act once the matching
     * permission is held.
     */
    @Override
    public void doAfterRequestCalendarPerm() {

    }

    @Override
    public void doAfterRequestCameraPerm() {
    }

    @Override
    public void doAfterRequestContactsPerm() {
    }

    @Override
    public void doAfterRequestLocationPerm() {
    }

    @Override
    public void doAfterRequestMicrophonePerm() {
    }

    @Override
    public void doAfterRequestPhonePerm() {
    }

    @Override
    public void doAfterRequestSMSPerm() {
    }

    @Override
    public void doAfterRequestSensorsPerm() {
    }

    @Override
    public void doAfterRequestStoragePerm() {
    }

    @Override
    public int getStatusBarAlpha() {
        // Default alpha passed to status-bar tinting in statusAction.
        return 0;
    }

    @Override
    public CylafenCoreActivity getCylafenCoreActivity() {
        // Lets callers that hold only the interface type get back the concrete activity.
        return this;
    }

}
