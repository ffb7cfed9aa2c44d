/*
 * Base activity with a transparent theme that builds its content from a layout id through a
 * data-binding helper and gives subclasses the module's services. onCreate applies the theme, then
 * onCreateLoad registers an optional IP address extra, builds content through setContentView(int),
 * makes the status bar transparent and finally calls the abstract onViewCreated. Storage,
 * resource, user, book, action and third-party lookups go through moduleService, which uses one
 * lazily created CylafenCoreExtraService and refuses a module-name mismatch. Share and router
 * calls forward to that same service. The routing helpers fill in null callbacks and do nothing
 * when no app action is available, and every destroy reports a cancelled router result.
 */
package com.cylafen.kinsun.ui.core;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.sharesdk.framework.PlatformActionListener;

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
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarUtil;
import com.cylafen.kinsun.ui.core.service.CylafenCoreAction;
import com.cylafen.kinsun.ui.core.service.CylafenCoreExtraService;
import com.cylafen.kinsun.ui.core.service.CylafenCoreModuleService;
import com.cylafen.kinsun.ui.core.support.CylafenCoreDataBindingSupport;

import java.util.List;

public abstract class CylafenCoreTransparentActivity extends Activity implements CylafenCoreActivityDefiner, CylafenCoreOnArgument, CylafenCoreRouterDefiner,CylafenCoreRouterResponseDefiner ,CylafenCoreShareDefiner{

    /**
     * Holds the binding produced by the data-binding helper during setContentView(int); it is null
     * until that call runs and is replaced each time the call runs again.
     */
    protected ViewDataBinding userBinding;

    /**
     * Intent extra key whose string value, when present, is registered with the module's resource
     * service before the content is built.
     */
    public static final String MODULE_IP_ADDRESS = "module_ip_address";

    /**
     * Created lazily by getSourceService and reused afterwards; its module name is fixed when it
     * is created.
     */
    protected CylafenCoreExtraService mExtraService;

    /**
     * Set to this instance at the start of onCreateLoad, so it is still null before onCreate runs.
     */
    protected CylafenCoreTransparentActivity rootActivity;

    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        setTheme(R.style.Core_Transparent_CompatTheme);
        super.onCreate(savedInstanceState);
        onCreateLoad(savedInstanceState);
    }

    /**
     * Order matters here: the IP address is registered before the layout is inflated, the status
     * bar is made transparent only once a content view exists, and onViewCreated runs last so
     * subclasses see a fully built view tree.
     */
    protected final void onCreateLoad(@Nullable Bundle savedInstanceState){
        rootActivity = this;
        bindingIpAddress();
        setContentView(getUserLayoutId());
        CylafenCoreStatusBarUtil.setTransparent(this);
        onViewCreated(savedInstanceState);
    }

    /**
     * Subclasses override this to supply their own layout; the default is the base translucent
     * layout.
     */
    public int getUserLayoutId() {
        return R.layout.core_base_translate_activity;
    }

    @Override
    public final void setContentView(@LayoutRes int layoutResID) {
        // Runs again here so that a call made outside onCreateLoad still registers the address
        // from the current intent.
        bindingIpAddress();
        CylafenCoreDataBindingSupport dataBindingSupport = onCreateBindingController(layoutResID);
        userBinding = dataBindingSupport.getUserBinding();
        View rootView = onContentViewCreate(dataBindingSupport);
        getWindow().setContentView(rootView);
        dataBindingSupport.injectViewContent();
        statusAction(rootView);
        otherAction(rootView);
    }

    private void bindingIpAddress(){
        // This is null when the intent carries no such extra, and then nothing is registered;
        // calling iResource also creates the extra service if it does not exist yet.
        String ipAddress = getArgsExtra(MODULE_IP_ADDRESS);
        if (ipAddress != null){
            iResource().regeditModuleIpAddress(ipAddress);
        }
    }

    @Override
    public String getArgsExtra(String extra) {
        return getIntent().getStringExtra(extra);
    }

    /**
     * Factory hook so subclasses can supply a different binding helper for the given layout id.
     */
    protected CylafenCoreDataBindingSupport onCreateBindingController(int layoutResID){
        return new CylafenCoreDataBindingSupport(this,layoutResID);
    }

    /**
     * Hook for wrapping or replacing the root view built by the helper before it is set on the
     * window.
     */
    protected View onContentViewCreate(CylafenCoreDataBindingSupport dataBindingSupport){
        return dataBindingSupport.createContentView();
    }

    /**
     * Empty by default; it is called after the content is injected, with the root view, so
     * subclasses can adjust status bar views.
     */
    protected void statusAction(View rootView){

    }

    protected void otherAction(View rootView){

    }

    private void initStatusView(View rootView){
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.height = CylafenCoreStatusBarUtil.getStatusBarHeight(this);
        rootView.setLayoutParams(layoutParams);
    }

    @Override
    public final void setContentView(View view) {
        throw new IllegalArgumentException("no reliable service");
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        throw new IllegalArgumentException("no reliable service");
    }

    /**
     *
     * @return 必须返回主题色的id
     */
    @Override
    public int getColorThemeId() {
        return R.color.colorTheme;
    }

    @Override
    public ViewDataBinding getUserBinding() {
        return userBinding;
    }

    public CylafenCoreExtraService getSourceService() {
        // The first call creates the service with the current module name; later calls return the
        // same instance even if getModuleName changes.
        if (mExtraService == null){
            mExtraService = new CylafenCoreExtraService(getModuleName());
        }
        return mExtraService;
    }

    @Override
    public CylafenCoreModuleService moduleService() {
        // Guards against a cached service that belongs to another module: if it was created for
        // "a" and getModuleName now returns "b", this throws instead of handing back the services
        // of "a".
        if (!getSourceService().getModuleName().equals(getModuleName())){
            throw new IllegalArgumentException("are you sure "+getSourceService().getModuleName()+"=="+getModuleName()+",please update!");
        }
        return getSourceService().moduleService();
    }

    @Override
    public CylafenCoreStorageSpace iStorage() {
        return moduleService().iStorage();
    }

    @Override
    public CylafenCoreResource iResource() {
        return moduleService().iResource();
    }

    @Override
    public CylafenCoreDigitalBook  iDigitalBooks() {
        return moduleService().iDigitalBooks();
    }

    @Override
    public CylafenCoreUser iUser() {
        return moduleService().iUser();
    }

    @Override
    public CylafenCoreDigitalClassify iDigitalSubject() {
        return moduleService().iDigitalSubject();
    }

    @Override
    public CylafenCoreDigitalBook iAppointBooks(String appointDigitalBooksId) {
        return moduleService().iAppointDigitalBooks(appointDigitalBooksId);
    }

    @Override
    public CylafenCoreAction iAppAction() {
        return moduleService().iAppAction();
    }

    @Override
    public CylafenCoreThirdParty iThirdParty() {
        return moduleService().iThirdParty();
    }

    @Override
    public void aShare(String bookId, String bookKey, String title, Bitmap bitmap, PlatformActionListener listener) {
        // Each share overload forwards its arguments unchanged to the extra service; unlike the i*
        // lookups, these calls skip the module-name check in moduleService.
        getSourceService().aShare(bookId,bookKey,title,bitmap,listener);
    }

    @Override
    public void aShare(CylafenCoreShareService service, List<CylafenCoreShare> shares, String bookId, String bookKey, String title, Bitmap bitmap, PlatformActionListener listener) {
        getSourceService().aShare(service,shares,bookId,bookKey,title,bitmap,listener);
    }

    @Override
    public void aShare(CylafenCoreShareService service, List<CylafenCoreShare> shares, String bookId, String bookKey, String title, String bitmapPath, PlatformActionListener listener) {
        getSourceService().aShare(service,shares,bookId,bookKey,title,bitmapPath,listener);
    }

    @Override
    public void aShare(String bookId, String bookKey, String title, String bitmapPath) {
        getSourceService().aShare(bookId,bookKey,title,bitmapPath);
    }

    @Override
    public void aShare(CylafenCoreShareService service, List<CylafenCoreShare> shares, String bookId, String bookKey, String title, String bitmapPath) {
        getSourceService().aShare(service,shares,bookId,bookKey,title,bitmapPath);
    }

    @Override
    public void aShare(List<CylafenCoreShare> shares, String bookId, String bookKey, String title, String bitmapPath, PlatformActionListener listener) {
        getSourceService().aShare(shares,bookId,bookKey,title,bitmapPath,listener);
    }

    @Override
    public void aShare(String[] bookIds, String bookKeys, String title, String bitmapPath, String content, PlatformActionListener listener) {
        getSourceService().aShare(bookIds,bookKeys,title,bitmapPath,content,listener);
    }

    @Override
    public void aShare(String bookIds, String bookKeys, String title, String bitmapPath, PlatformActionListener listener) {
        getSourceService().aShare(bookIds,bookKeys,title,bitmapPath,listener);
    }

    @Override
    public void aShare(String[] bookIds, String bookKeys, String title, String bitmapPath, String content) {
        getSourceService().aShare(bookIds,bookKeys,title,bitmapPath,content);
    }

    @Override
    public void aShare(List<CylafenCoreShare> shares, String bookIds, String bookKeys, String title, String bitmapPath) {
        getSourceService().aShare(shares,bookIds,bookKeys,title,bitmapPath);
    }

    @Override
    public void aRouter(CylafenCoreOnRouter userRouter) {
        getSourceService().aRouter(userRouter);
    }

    @Override
    public void aRouter(CylafenCoreOnRouter userRouter, SimpleNavigationCallback simpleNavigationCallback) {
        getSourceService().aRouter(userRouter,simpleNavigationCallback);
    }

    @Override
    public void aRouter(CylafenCoreOnRouter userRouter, CylafenCoreOnResult result) {
        getSourceService().aRouter(userRouter,result);
    }

    @Override
    public void aRouter(CylafenCoreOnRouter userRouter, SimpleNavigationCallback simpleNavigationCallback, CylafenCoreOnResult result) {
        getSourceService().aRouter(userRouter,simpleNavigationCallback,result);
    }

    @Override
    public void aRouteLogin() {
        aRouteLogin(null,null);
    }

    @Override
    public void aRouteLogin(SimpleNavigationCallback simpleNavigationCallback) {
        aRouteLogin(simpleNavigationCallback,null);
    }

    @Override
    public void aRouteLogin(CylafenCoreOnResult result) {
        aRouteLogin(null,result);
    }

    @Override
    public void aRouteLogin(SimpleNavigationCallback simpleNavigationCallback, CylafenCoreOnResult result) {
        // Uses getSourceService directly, so the module-name check is not applied; when no app
        // action is available the call does nothing and this code invokes neither callback.
        if (getSourceService().iAppAction() != null){
            getSourceService().iAppAction().goToUserLogin(getModuleName(),simpleNavigationCallback,result);
        }
    }

    @Override
    public void aRouteSelectBooks() {
        aRouteSelectBooks(null,null);
    }

    @Override
    public void aRouteSelectBooks(SimpleNavigationCallback simpleNavigationCallback) {
        aRouteSelectBooks(simpleNavigationCallback,null);
    }

    @Override
    public void aRouteSelectBooks(CylafenCoreOnResult result) {
        aRouteSelectBooks(null,result);
    }

    @Override
    public void aRouteSelectBooks(SimpleNavigationCallback simpleNavigationCallback, CylafenCoreOnResult result) {
        if (getSourceService().iAppAction() != null){
            getSourceService().iAppAction().goToSelectDigitalBooks(getModuleName(),simpleNavigationCallback,result);
        }
    }

    @Override
    public void aRoutePay(String... bookIds) {
        aRoutePay(null,null,bookIds);
    }

    @Override
    public void aRoutePay(SimpleNavigationCallback simpleNavigationCallback, String... bookIds) {
        aRoutePay(simpleNavigationCallback,null,bookIds);
    }

    @Override
    public void aRoutePay(CylafenCoreOnResult result, String... bookIds) {
        aRoutePay(null,result,bookIds);
    }

    @Override
    public void aRoutePay(SimpleNavigationCallback simpleNavigationCallback, CylafenCoreOnResult result, String... bookIds) {
        // Same null-action skip as in aRouteLogin; the module name and the ids go to the app
        // action's pay route.
        if (getSourceService().iAppAction() != null){
            getSourceService().iAppAction().goToAppPay(getModuleName(),simpleNavigationCallback,result,bookIds);
        }
    }

    @Override
    public void aRouteOperatingActive(String... bookIds) {
        aRouteOperatingActive(null,null,bookIds);
    }

    @Override
    public void aRouteOperatingActive(SimpleNavigationCallback simpleNavigationCallback, String... bookIds) {
        aRouteOperatingActive(simpleNavigationCallback,null,bookIds);
    }

    @Override
    public void aRouteOperatingActive(CylafenCoreOnResult result, String... bookIds) {
        aRouteOperatingActive(null,result,bookIds);
    }

    @Override
    public void aRouteOperatingActive(SimpleNavigationCallback simpleNavigationCallback, CylafenCoreOnResult result, String... bookIds) {
        if (getSourceService().iAppAction() != null){
            getSourceService().iAppAction().goToOperatingActive(getModuleName(),simpleNavigationCallback,result,bookIds);
        }
    }

    @Override
    public void aRouterResultOk(String content) {
        // Reports a successful result with this activity as context; the no-argument form sends
        // null content.
        iThirdParty().aRouterResultOk(this,content);
    }

    @Override
    public void aRouterResultOk() {
        iThirdParty().aRouterResultOk(this,null);
    }

    @Override
    public void aRouterResultCancel(CylafenCoreOnArgument argument) {
        iThirdParty().aRouterResultCancel(this);
    }

    /**
     * Created on the first getHandler call and bound to the main looper.
     */
    private Handler mHandler;

    @Override
    public Handler getHandler() {
        if (mHandler == null){
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    @Override
    public void onDestroy() {
        // Every destroy reports a cancelled router result before the framework teardown, whether
        // or not this code already reported a result.
        iThirdParty().aRouterResultCancel(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press is routed to onBackPressed and consumed on key down; all other keys
        // fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getStatusBarAlpha() {
        return 0;
    }

    @Override
    public CylafenCoreActivity getCylafenCoreActivity() {
        return null;
    }

    /**
     * Called at the end of onCreateLoad, after content and status bar setup, with the same saved
     * state that was passed to onCreate.
     */
    public abstract void onViewCreated(Bundle savedInstanceState);
}
