/*
 * Base fragment that wraps a subclass's data-bound layout in a shared frame, adds a loading/error
 * layer, manages child fragments and forwards module services, sharing, routing and runtime
 * permissions to helper objects. Setup runs in a fixed order: onAttach stores the host activity,
 * onCreateView builds the binding and places its root in the frame's container, and onViewCreated
 * runs the status, loading and visibility hooks, the subclass hook, then child-fragment setup.
 * Child fragments attached to the child manager are tracked in a list that switchFragment and
 * replaceFragment use to hide or remove the others. Service calls all go through one lazily
 * created extra service keyed by the module name.
 */
package com.cylafen.kinsun.ui.core;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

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
import com.cylafen.kinsun.ui.core.service.CylafenCoreAction;
import com.cylafen.kinsun.ui.core.service.CylafenCoreExtraService;
import com.cylafen.kinsun.ui.core.service.CylafenCoreModuleService;
import com.cylafen.kinsun.ui.core.support.CylafenCoreDataBindingSupport;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiLoadingSupport;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiLoadingSupportImpl;
import com.cylafen.kinsun.ui.core.util.Permission;
import com.cylafen.kinsun.ui.core.util.Statistics;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Subclasses supply the layout id, the module name and any hooks; the final onCreateView and
 * onViewCreated fix the build order so hooks can rely on the binding and loading support already
 * existing.
 */
public abstract class CylafenCoreFragment extends Fragment implements CylafenCoreFragmentDefiner
                                                                        ,CylafenCoreLoadingDefiner
                                                                        ,CylafenCoreOnArgument
                                                                        ,CylafenCoreRouterDefiner
                                                                        ,CylafenCoreRouterResponseDefiner
                                                                        ,CylafenCoreShareDefiner
                                                                        ,EasyPermissions.PermissionCallbacks
                                                                        ,EasyPermissions.RationaleCallbacks
                                                                        ,CylafenCorePermissonDefiner{
    /**
     * Live list of the direct children currently attached to the child fragment manager, kept up
     * to date by the lifecycle callbacks; switchFragment and replaceFragment read it to decide
     * what to hide or remove.
     */
    private List<Fragment> ownerFragments = new ArrayList<>();
    /**
     * Kept so that a second registration, when the view is rebuilt, can unregister the earlier
     * callbacks first.
     */
    private FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallbacks;
    protected AppCompatActivity rootActivity;
    protected CylafenCoreExtraService mExtraService;
    protected Handler mhandler;
    protected boolean mIsVisible = false;
    /**
     * Set in onCreateView; null until then, so getUserBinding and the view hooks only work after
     * view creation.
     */
    protected ViewDataBinding userBinding;

    /**
     * Set only by initControlUiLoadingAction; showLoading, showContentView and showError need it
     * to have run.
     */
    protected CylafenCoreUiLoadingSupport loadingSupport;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity; any other context type throws ClassCastException
        // here.
        rootActivity = (AppCompatActivity) context;
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The frame is inflated without a parent; the fragment manager attaches the returned view
        // to the real container itself.
        View coreBaseLayout = inflater.inflate(R.layout.core_base_fragment, null);

        // The controller is built from the subclass's layout id and its binding is stored before
        // the content view is made, so every later step and hook can reach userBinding.
        CylafenCoreDataBindingSupport controller = onCreateBindingController(getUserLayoutId());
        this.userBinding = controller.getUserBinding();
        View contentLayout = onContentViewCreate(controller);
        RelativeLayout layoutContainer = coreBaseLayout.findViewById(R.id.container);
        layoutContainer.addView(contentLayout);
        // Runs only after the content is inside the frame's container, so it works on a view that
        // already has a parent.
        controller.injectViewContent();
        return coreBaseLayout;
    }

    /**
     * Override to supply a different binding controller; the default passes this fragment and the
     * layout id.
     */
    protected CylafenCoreDataBindingSupport onCreateBindingController(int layoutId){
        CylafenCoreDataBindingSupport controller = new CylafenCoreDataBindingSupport(this, layoutId);
        return controller;
    }

    /**
     * Override to change how the content view is produced from the controller; whatever is
     * returned is added to the frame's RelativeLayout container.
     */
    protected View onContentViewCreate(CylafenCoreDataBindingSupport controller){
        View contentView = controller.createContentView();
        return contentView;
    }

    /**
     * Final so the order below cannot be changed: the loading layer and the hidden content exist
     * before the subclass hook runs, and child fragments are set up last, after the hook may have
     * prepared their container.
     */
    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        statusAction(view);

        otherAction(view);

        onViewCreated(view);

        initSubFragment();
    }

    /**
     * purpose：初始化子fragment
     */
    private void initSubFragment(){
        initFragmentManager();
        initFragment();
    }

    /**
     * Empty hook run first in onViewCreated, before the loading layer is built.
     */
    protected void statusAction(View view){

    }

    /**
     * Overriding this without calling super skips the loading setup and leaves loadingSupport
     * null, so the show methods would then fail.
     */
    protected void otherAction(View view){
        initControlUiLoadingAction(view);
        initControlLogicStatusAction(view);
        initControlRootShowAction(view);
        initControlRootBgAction(view);
    }

    /**
     * The view passed in is the frame from onCreateView, which holds both the ViewStub and the
     * container.
     */
    protected void initControlUiLoadingAction(View view){
        View userRootLayout = getUserBinding().getRoot();
        ViewStub loadingViewStub = view.findViewById(R.id.core_base_ui_viewstub);
        RelativeLayout viewContainer = view.findViewById(R.id.container);
        loadingSupport = geteUiLoadingSupport(this, userRootLayout, viewContainer);
        // The stub's layout must be set before inflate, and init runs only after the inflated
        // layout exists; a ViewStub inflates once, which holds because each onCreateView returns a
        // fresh frame.
        int uiLoadingResource = loadingSupport.getLayoutResource();
        loadingViewStub.setLayoutResource(uiLoadingResource);
        loadingViewStub.inflate();
        loadingSupport.init();
    }

    /**
     * Factory hook; this fragment is passed as the loading definer so the support can call back
     * into it.
     */
    protected CylafenCoreUiLoadingSupport geteUiLoadingSupport(CylafenCoreLoadingDefiner loadingDefiner, View userRootLayout, ViewGroup container){
        CylafenCoreUiLoadingSupport loadingSupport = new CylafenCoreUiLoadingSupportImpl(loadingDefiner
                                                            , userRootLayout
                                                            , container);
        return loadingSupport;
    }

    protected void initControlLogicStatusAction(View view){

    }

    /**
     * The user's content starts hidden; nothing in this class makes it visible again, which is
     * left to the loading support or to subclasses.
     */
    protected void initControlRootShowAction(View view){
        View userRoot = userBinding.getRoot();
        userRoot.setVisibility(View.GONE);

    }

    protected void initControlRootBgAction(View view){

    }

    //创建fragment生命周期监听，做页面跳转的统计
    private void initFragmentManager() {
        FragmentManager supportFragmentManager = getChildFragmentManager();
        // onViewCreated can run again when the view is rebuilt; without this, each child would be
        // added to ownerFragments twice and each page start and end reported twice.
        if (fragmentLifecycleCallbacks != null) {
            supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks);
        }
        fragmentLifecycleCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {

            @Override
            public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
                super.onFragmentAttached(fm, f, context);
                ownerFragments.add(f);
            }

            @Override
            public void onFragmentDetached(FragmentManager fm, Fragment f) {
                super.onFragmentDetached(fm, f);
                ownerFragments.remove(f);
            }

            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                super.onFragmentResumed(fm, f);

                // Page statistics are keyed by the child's full class name, starting when it
                // resumes and ending when it pauses.
                Statistics.onPageStart(f.getClass().getName());
            }

            @Override
            public void onFragmentPaused(FragmentManager fm, Fragment f) {
                super.onFragmentPaused(fm, f);

                Statistics.onPageEnd(f.getClass().getName());
            }

        };
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false);
    }

    /*
    * purpose：fragment 切换
    * */
    public void switchFragment(Fragment to, String tag){

        // The default getFragmentContentId returns -1, so switching does nothing until a subclass
        // returns a real container id.
        if (getFragmentContentId() < 0) {
            Log.e("CoreFragment", "switchFragment layoutId is <0");
            return;
        }

        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        // An existing fragment with this tag is shown again and the passed-in fragment is then not
        // used.
        Fragment findFragment = manager.findFragmentByTag(tag);

        if (findFragment != null) {
            transaction.show(findFragment);
        } else {
            // Only a newly added fragment receives this fragment's arguments. If it has its own,
            // putAll lets parent keys win: own {id=1} with parent {id=2, x=y} ends as {id=2, x=y}.
            if (to.getArguments() == null) {
                if (getArguments() != null) {
                    to.setArguments(getArguments());
                }
            } else {
                if (getArguments() != null) {
                    to.getArguments().putAll(getArguments());
                }
            }

            transaction.add(getFragmentContentId(), to, tag);
        }

        // The fragment just added is not in ownerFragments yet because the transaction is
        // uncommitted, so the loop cannot hide it; every other tracked child with a different tag,
        // including one with a null tag, is hidden.
        List fragments = getFragments();

        if (fragments != null && fragments.size() > 0) {

            Log.d("switchFragment", "fragments.size(): " + fragments.size());

            for (Object f : fragments) {
                if (!tag.equals(((Fragment) f).getTag())) {
                    transaction.hide(((Fragment) f));
                }
            }
        }

        // Allows the switch even after state has been saved, at the cost that this change may not
        // be restored with the saved state.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Uses the simple class name as tag, so a second instance of the same class finds the first
     * one and only shows it.
     */
    public void switchFragment(Fragment to){
        String tag = to.getClass().getSimpleName();
        switchFragment(to, tag);
    }

    /**
     * Unlike switchFragment, the other children are removed rather than hidden, and matching is by
     * simple class name instead of tag.
     */
    public void replaceFragment(Fragment to){
        if (getFragmentContentId() < 0) {
            Log.e("CoreFragment", "switchFragment layoutId is <0");
            return;
        }

        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();


        String tag = to.getClass().getSimpleName();

        Fragment findFragment = manager.findFragmentByTag(to.getClass().getSimpleName());

        if (findFragment != null) {
            transaction.show(findFragment);
        } else {
            if (to.getArguments() == null) {
                if (getArguments() != null) {
                    to.setArguments(getArguments());
                }
            } else {
                if (getArguments() != null) {
                    to.getArguments().putAll(getArguments());
                }
            }

            // replace clears the container of fragments added to it before adding the new one
            // under its simple class name.
            transaction.replace(getFragmentContentId(), to, to.getClass().getSimpleName());
        }

        // Removes every tracked child whose simple class name differs from the target's: with
        // children A and B tracked, replaceFragment(new C) removes both, while an existing
        // fragment of C's class is kept and shown.
        List fragments = getFragments();

        if (fragments != null && fragments.size() > 0) {

            Log.d("switchFragment", "fragments.size(): " + fragments.size());

            for (Object f : fragments) {
                if (!((Fragment) f).getClass().getSimpleName().equals(to.getClass().getSimpleName())) {
                    transaction.remove(((Fragment) f));
                }
            }
        }

        transaction.commitAllowingStateLoss();
    }

    /**
     * Returns the live tracked list, not a copy; overriding it changes what switchFragment and
     * replaceFragment hide or remove.
     */
    protected List<Fragment> getFragments(){
        return ownerFragments;
    }

    /**
     * Hook run at the end of onViewCreated, after the child lifecycle callbacks are registered;
     * the place to make the first switchFragment or replaceFragment call.
     */
    public void initFragment(){

    }

    /* purpose：设置fragment所在的容器Id */
    public int getFragmentContentId(){
        return -1;
    }

    @Override
    public int getColorThemeId() {
        return R.color.colorTheme;
    }

    @Override
    public ViewDataBinding getUserBinding() {
        return userBinding;
    }

    /**
     * Returns null when there are no arguments or when the key holds no String value.
     */
    @Override
    public String getArgsExtra(String action) {
        Bundle bundle = getArguments();
        if (bundle == null){
            return null;
        }
        String extra = bundle.getString(action);
        return extra;
    }

    /**
     * The service is created once, from the module name at the time of the first call, and reused
     * after that.
     */
    public CylafenCoreExtraService getSourceService(){
        if (mExtraService == null) {
            mExtraService = new CylafenCoreExtraService(getModuleName());
        }
        return mExtraService;
    }

    /**
     * Throws IllegalArgumentException if getModuleName now differs from the name the cached
     * service was built with; every i-accessor below goes through this check, whereas the share
     * and router calls use getSourceService directly and skip it.
     */
    @Override
    public CylafenCoreModuleService moduleService() {
        if (!getSourceService().getModuleName().equals(getModuleName())) {
            throw new IllegalArgumentException("are you sure "+getSourceService().getModuleName()+"=="+getModuleName() +",please update!");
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
    public CylafenCoreDigitalBook iDigitalBooks() {
        return moduleService().iDigitalBooks();
    }

    @Override
    public CylafenCoreDigitalClassify iDigitalSubject() {
        return moduleService().iDigitalSubject();
    }

    @Override
    public CylafenCoreDigitalBook iAppointBooks(String bid) {
        return moduleService().iAppointDigitalBooks(bid);
    }

    @Override
    public CylafenCoreUser iUser() {
        return moduleService().iUser();
    }

    @Override
    public CylafenCoreThirdParty iThirdParty() {
        return moduleService().iThirdParty();
    }

    @Override
    public CylafenCoreAction iAppAction() {
        return moduleService().iAppAction();
    }

    /**
     * Each aShare overload hands its arguments unchanged to the extra service with the same
     * parameter order.
     */
    @Override
    public void aShare(String text, String title, String url, Bitmap shareBitmap, PlatformActionListener listener) {
        getSourceService().aShare(text, title, url, shareBitmap, listener);
    }

    @Override
    public void aShare(String title, String url, String imageUrl, String text, PlatformActionListener listener) {
        getSourceService().aShare(title, url, imageUrl, text, listener);
    }

    @Override
    public void aShare(CylafenCoreShareService type, List<CylafenCoreShare> data, String text, String imageUrl, String title, String url, PlatformActionListener listener) {
        getSourceService().aShare(type, data, text, imageUrl, title, url, listener);
    }

    @Override
    public void aShare(CylafenCoreShareService type, List<CylafenCoreShare> data, String text, String title, String url, Bitmap shareBitmap, PlatformActionListener listener) {
        getSourceService().aShare(type, data, text, title, url, shareBitmap, listener);
    }

    @Override
    public void aShare(List<CylafenCoreShare> data, String text, String imageUrl, String title, String url, PlatformActionListener listener) {
        getSourceService().aShare(data, text, imageUrl, title, url, listener);
    }

    @Override
    public void aShare(String[] shareClass, String text, String imageUrl, String title, String url, PlatformActionListener listener) {
        getSourceService().aShare(shareClass, text, imageUrl, title, url, listener);
    }

    @Override
    public void aShare(String title, String url, String imageUrl, String text) {
        getSourceService().aShare(title, url, imageUrl, text);
    }

    @Override
    public void aShare(CylafenCoreShareService type, List<CylafenCoreShare> data, String text, String imageUrl, String title, String url) {
        getSourceService().aShare(type, data, text, imageUrl, title, url);
    }

    @Override
    public void aShare(String[] shareClass, String text, String imageUrl, String title, String url) {
        getSourceService().aShare(shareClass, text, imageUrl, title, url);
    }

    @Override
    public void aShare(List<CylafenCoreShare> data, String text, String imageUrl, String title, String url) {
        getSourceService().aShare(data, text, imageUrl, title, url);
    }

    /**
     * Each aRouter overload passes the router request, and any navigation callback or result
     * listener, to the extra service.
     */
    @Override
    public void aRouter(CylafenCoreOnRouter onRouter) {
        getSourceService().aRouter(onRouter);
    }

    @Override
    public void aRouter(CylafenCoreOnRouter onRouter, SimpleNavigationCallback listener) {
        getSourceService().aRouter(onRouter, listener);
    }

    @Override
    public void aRouter(CylafenCoreOnRouter onRouter, CylafenCoreOnResult result) {
        getSourceService().aRouter(onRouter, result);
    }

    @Override
    public void aRouter(CylafenCoreOnRouter onRouter, SimpleNavigationCallback listener, CylafenCoreOnResult result) {
        getSourceService().aRouter(onRouter, listener, result);
    }

    /**
     * Reports a successful result for this fragment through the third-party service, passing the
     * data on.
     */
    @Override
    public void aRouterResultOk(String data) {
        iThirdParty().aRouterResultOk(this, data);
    }

    @Override
    public void aRouteLogin() {
        aRouteLogin(null, null);
    }

    @Override
    public void aRouteLogin(SimpleNavigationCallback listener) {
        aRouteLogin(listener, null);
    }

    @Override
    public void aRouteLogin(CylafenCoreOnResult result) {
        aRouteLogin(null, result);
    }

    /**
     * The three shorter overloads pass null for whichever of listener and result they lack. When
     * the service has no app action, the call does nothing and reports nothing.
     */
    @Override
    public void aRouteLogin(SimpleNavigationCallback listener, CylafenCoreOnResult result) {
        if (getSourceService().iAppAction() != null) {
            getSourceService().iAppAction().goToUserLogin(getModuleName(), listener, result);
        }
    }

    @Override
    public void aRouteSelectBooks() {
        aRouteSelectBooks(null, null);
    }

    @Override
    public void aRouteSelectBooks(SimpleNavigationCallback listener) {
        aRouteSelectBooks(listener, null);
    }

    @Override
    public void aRouteSelectBooks(CylafenCoreOnResult result) {
        aRouteSelectBooks(null, result);
    }

    /**
     * Same shape as aRouteLogin: the shorter overloads fill in null, and nothing happens when
     * there is no app action.
     */
    @Override
    public void aRouteSelectBooks(SimpleNavigationCallback listener, CylafenCoreOnResult result) {
        if (getSourceService().iAppAction() != null) {
            getSourceService().iAppAction().goToSelectDigitalBooks(getModuleName(), listener, result);
        }
    }

    @Override
    public void aRoutePay(String... extras) {
        aRoutePay(null, null, extras);
    }

    @Override
    public void aRoutePay(SimpleNavigationCallback listener, String... extras) {
        aRoutePay(listener, null, extras);
    }

    @Override
    public void aRoutePay(CylafenCoreOnResult result, String... extras) {
        aRoutePay(null, result, extras);
    }

    /**
     * Forwards the extras varargs unchanged together with the module name; shorter overloads
     * supply null for listener or result.
     */
    @Override
    public void aRoutePay(SimpleNavigationCallback listener, CylafenCoreOnResult result, String... extras) {
        if (getSourceService().iAppAction() != null) {
            getSourceService().iAppAction().goToAppPay(getModuleName(), listener, result, extras);
        }
    }

    @Override
    public void aRouteOperatingActive(String... extras) {
        aRouteOperatingActive(null, null, extras);
    }

    @Override
    public void aRouteOperatingActive(SimpleNavigationCallback listener, String... extras) {
        aRouteOperatingActive(listener, null, extras);
    }

    @Override
    public void aRouteOperatingActive(CylafenCoreOnResult result, String... extras) {
        aRouteOperatingActive(null, result, extras);
    }

    /**
     * Same pattern as aRoutePay: null-filled overloads funnel here, and the call is skipped when
     * the app action is missing.
     */
    @Override
    public void aRouteOperatingActive(SimpleNavigationCallback listener, CylafenCoreOnResult result, String... extras) {
        if (getSourceService().iAppAction() != null) {
            getSourceService().iAppAction().goToOperatingActive(getModuleName(), listener, result, extras);
        }
    }

    /**
     * Same as the data version, but sends null as the result data.
     */
    @Override
    public void aRouterResultOk() {
        iThirdParty().aRouterResultOk(this, null);
    }

    @Override
    public void aRouterResultCancel(CylafenCoreOnArgument onArgument) {
        iThirdParty().aRouterResultCancel(this);
    }

    /**
     * Lazily creates a single main-looper Handler shared by all callers, so posted work runs on
     * the UI thread.
     */
    @Override
    public Handler getHandler() {
        if (mhandler == null) {
            mhandler = new Handler(Looper.getMainLooper());
        }
        return mhandler;
    }

    @Override
    public void onRefresh() {

    }

    /*
    * is visible to user : showed
    * */
    public boolean isUserVisible(){
        return mIsVisible;
    }

    /**
     * Reads the hint back from super after storing it, so mIsVisible always matches
     * getUserVisibleHint. The hooks fire on every call, even when the value has not changed, and
     * nothing checks that the view exists, so overrides must cope with running before
     * onCreateView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getUserVisibleHint()) {
            mIsVisible = true;
            onVisible();
        } else {
            mIsVisible = false;
            onInvisible();
        }

    }

    /*
    * fragment becomes visible to the user: call function onVisible(), like onResume() for activity
    * */
    protected  void onVisible(){

    }

    /*
    * fragment no longer visible to the user: call function onInvisible(), like onPause() for activity
    * */
    protected  void onInvisible(){

    }

    /**
     * Returns null when the host activity is not a CylafenCoreActivity.
     */
    @Override
    public CylafenCoreActivity getCylafenCoreActivity(){
        if (rootActivity instanceof CylafenCoreActivity){
            return (CylafenCoreActivity) rootActivity;
        }

        return null;
    }

    /**
     * Throws NullPointerException if called before onViewCreated has built the loading support.
     */
    @Override
    public void showLoading() {
        loadingSupport.showLoading();
    }

    @Override
    public void showContentView() {
        loadingSupport.showContentView();
    }

    @Override
    public void showError() {
        loadingSupport.showError();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and then re-runs this fragment's @AfterPermissionGranted method for
        // that request code once all of its permissions are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, CylafenCoreFragment.this);

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Acts only when at least one permission is denied for good; then the message is built from
     * the no-permission text, the readable permission names and two closing texts, and the dialog
     * sends the user to the app's system settings. Ordinary denials are ignored here.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            String tips = ""
                    + getString(R.string.core_permisson_tips_no_perm)+ Permission.getPermNames(rootActivity, perms)
                    + getString(R.string.core_permisson_tips_no_perm_not_work)
                    + getString(R.string.core_permisson_tips_no_perm_to_set);
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.core_permisson_title_settings_dialog))
                    .setRationale(tips)
                    .build()
                    .show();
        }
    }

    /**
     * Runs twice in the normal flow: first it requests the permission, then EasyPermissions calls
     * it again when a request with this code ends with everything granted, and the check passes so
     * the follow-up hook runs.
     */
    @AfterPermissionGranted(Permission.RC_CALENDAR_PERM)
    @Override
    public void calendarPermissonTask() {
        if (Permission.hasPermission(rootActivity, Permission.Category.Calendar)){
            doAfterRequestCalendarPerm();
        }else {
            Permission.requestPermisson(this, Permission.Category.Calendar);
        }
    }

    /**
     * Same request-then-rerun pattern as the calendar task, for the camera group.
     */
    @AfterPermissionGranted(Permission.RC_CAMERA_PERM)
    @Override
    public void cameraPermissonTask() {
        if (Permission.hasPermission(rootActivity, Permission.Category.Camera)){
            doAfterRequestCameraPerm();
        }else {
            Permission.requestPermisson(this, Permission.Category.Camera);
        }
    }

    /**
     * Same request-then-rerun pattern, for the contacts group.
     */
    @AfterPermissionGranted(Permission.RC_CONTACTS_PERM)
    @Override
    public void contactsPermissonTask() {
        if (Permission.hasPermission(rootActivity, Permission.Category.Contacts)){
            doAfterRequestContactsPerm();
        }else {
            Permission.requestPermisson(this, Permission.Category.Contacts);
        }
    }

    /**
     * Same request-then-rerun pattern, for the location group.
     */
    @AfterPermissionGranted(Permission.RC_LOCATION_PERM)
    @Override
    public void locationPermissonTask() {
        if (Permission.hasPermission(rootActivity, Permission.Category.Location)){
            doAfterRequestLocationPerm();
        }else {
            Permission.requestPermisson(this, Permission.Category.Location);
        }
    }

    /**
     * Same request-then-rerun pattern, for the microphone group.
     */
    @AfterPermissionGranted(Permission.RC_MICROPHONE_PERM)
    @Override
    public void microphonePermissonTask() {
        if (Permission.hasPermission(rootActivity, Permission.Category.Microphone)){
            doAfterRequestMicrophonePerm();
        }else {
            Permission.requestPermisson(this, Permission.Category.Microphone);
        }
    }

    /**
     * Same request-then-rerun pattern, for the phone group.
     */
    @AfterPermissionGranted(Permission.RC_PHONE_PERM)
    @Override
    public void phonePermissonTask() {
        if (Permission.hasPermission(rootActivity, Permission.Category.Phone)){
            doAfterRequestPhonePerm();
        }else {
            Permission.requestPermisson(this, Permission.Category.Phone);
        }
    }

    /**
     * Same request-then-rerun pattern, for the sensors group.
     */
    @AfterPermissionGranted(Permission.RC_SENSORS_PERM)
    @Override
    public void sensorsPermissonTask() {
        if (Permission.hasPermission(rootActivity, Permission.Category.Sensors)){
            doAfterRequestSensorsPerm();
        }else {
            Permission.requestPermisson(this, Permission.Category.Sensors);
        }
    }

    /**
     * Same request-then-rerun pattern, for the SMS group.
     */
    @AfterPermissionGranted(Permission.RC_SMS_PERM)
    @Override
    public void smsPermissonTask() {
        if (Permission.hasPermission(rootActivity, Permission.Category.SMS)){
            doAfterRequestSMSPerm();
        }else {
            Permission.requestPermisson(this, Permission.Category.SMS);
        }
    }

    /**
     * Same request-then-rerun pattern, for the storage group.
     */
    @AfterPermissionGranted(Permission.RC_STORAGE_PERM)
    @Override
    public void storagePermissonTask() {
        if (Permission.hasPermission(rootActivity, Permission.Category.Storage)){
            doAfterRequestStoragePerm();
        }else {
            Permission.requestPermisson(this, Permission.Category.Storage);
        }
    }

    /**
     * Empty hook run once calendar access is held; the doAfter methods below follow the same rule
     * for their own groups.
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
    public void doAfterRequestSensorsPerm() {

    }

    @Override
    public void doAfterRequestSMSPerm() {

    }

    @Override
    public void doAfterRequestStoragePerm() {

    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }

    /**
     * The default status bar alpha is zero; subclasses override it for another value.
     */
    @Override
    public int getStatusBarAlpha() {
        return 0;
    }
}
