/*
 * Hosts a layout supplied by a subclass inside a shared dialog container. It also hands module
 * lookups, sharing and routing to a service that is created on first use. onCreateDialog builds a
 * window with no title and no background. onCreateView then inflates the container, builds the
 * user content through the binding support, adds that content and only then injects view content.
 * onViewCreated runs statusAction, otherAction and the subclass hook in that order. The capability
 * getters pass through moduleService(), which checks the cached service against getModuleName(),
 * and destroying the view reports a router cancel.
 */
package com.cylafen.kinsun.ui.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.service.CylafenCoreAction;
import com.cylafen.kinsun.ui.core.service.CylafenCoreExtraService;
import com.cylafen.kinsun.ui.core.service.CylafenCoreModuleService;
import com.cylafen.kinsun.ui.core.support.CylafenCoreDataBindingSupport;

import java.util.List;

/**
 * Base dialog fragment that places a subclass layout inside a shared container and forwards
 * module, share and router calls to a CylafenCoreExtraService keyed by getModuleName().
 */
public abstract class CylafenCoreDialogFragment extends DialogFragment implements CylafenCoreFragmentDefiner,CylafenCoreDialogDefiner,CylafenCoreOnArgument,CylafenCoreRouterDefiner,CylafenCoreRouterResponseDefiner,CylafenCoreShareDefiner {

    /**
     * Set in onAttach by casting the context, so a host that is not an AppCompatActivity makes
     * attaching throw ClassCastException.
     */
    protected AppCompatActivity rootActivity;
    /**
     * Created by getSourceService with the module name current at that first call, then reused;
     * moduleService() rejects it if getModuleName() later returns a different name.
     */
    protected CylafenCoreExtraService mExtraService;
    /**
     * Main-looper handler, created on the first getHandler() call.
     */
    protected Handler mhandler;

    /**
     * Holds the last value seen by setUserVisibleHint, read back through isUserVisible.
     */
    protected boolean mIsVisible = false;
    /**
     * Filled from the binding support during onCreateView, so it stays null until the view has
     * been created.
     */
    protected ViewDataBinding userBinding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast keeps the activity for getCylafenCoreActivity, which narrows it further.
        rootActivity = (AppCompatActivity) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getStyleId gives the theme, so a subclass can change the dialog look by overriding it.
        Dialog dialog = new Dialog(getActivity(), getStyleId());
        // requestFeature has to run before any content is set on the window, which is why it comes
        // first here.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // With no window background, only the inflated container layout draws what the user sees.
        dialog.getWindow().setBackgroundDrawable(null);
        dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        CylafenCoreStatusBarColor.StatusBarDialogTransparent(dialog);
        // This calls the overridable isCancelable below, which returns true by default, so only a
        // subclass returning false locks the dialog.
        if (!isCancelable()) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // swallow the back key so the dialog cannot be dismissed
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes the back key, while every other key returns false
                    // and is handled normally.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
        return dialog;
    }

    @Override
    public boolean isCancelable(){
        return true;
    }

    @Override
    public int getStyleId() {
        return R.style.Cylafen_Core_DialogRTheme;
    }

    //整体视图
    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent drops the root's layout_ attributes, so the dialog window
        // decides the root size.
        View rootView = inflater.inflate(R.layout.core_base_dialogfragment, null);

        // getUserLayoutId comes from the subclass, and overriding onCreateBindingController lets
        // it supply a different binding support.
        CylafenCoreDataBindingSupport dataBindingSupport = onCreateBindingController(getUserLayoutId());
        // Stored now so getUserBinding returns the subclass binding from this point on.
        userBinding = dataBindingSupport.getUserBinding();

        View contentView = onContentViewCreate(dataBindingSupport);

        // The shared layout must contain a RelativeLayout with id container, or the cast or
        // addView fails.
        RelativeLayout contentLayout = (RelativeLayout) rootView.findViewById(R.id.container);
        // The user content is wrapped to its own size and placed inside the shared container.
        contentLayout.addView(contentView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Injection runs only after the content view has been attached to the container.
        dataBindingSupport.injectViewContent();

        return rootView;
    }


    /**
     * Hook for supplying the binding support that inflates the user layout.
     */
    protected CylafenCoreDataBindingSupport onCreateBindingController(int layoutId) {
        return new CylafenCoreDataBindingSupport(this, layoutId);
    }

    /**
     * Hook for building the content view, by default the support's own createContentView.
     */
    protected View onContentViewCreate(CylafenCoreDataBindingSupport dataBindingSupport) {
        return dataBindingSupport.createContentView();
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        statusAction(view);
        otherAction(view);
        onViewCreated(view);
    }

    /**
     * Empty hook, called first after the view is created.
     */
    protected void statusAction(View view) {
    }

    /**
     * Empty hook, called after statusAction and before the subclass onViewCreated.
     */
    protected void otherAction(View view) {

    }

    @Override
    public int getColorThemeId() {
        return R.color.colorTheme;
    }

    @Override
    public int getStatusBarAlpha() {
        // Default status bar alpha of 0.
        return 0;
    }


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

    protected void onInvisible() {

    }

    protected void onVisible() {

    }

    @Override
    public ViewDataBinding getUserBinding() {
        return userBinding;
    }

    @Override
    public String getArgsExtra(String key){
        Bundle arguments = getArguments();
        if (arguments == null)
            return null;
        return arguments.getString(key);
    }

    /**
     * Lazy creation means the module name is fixed the first time any share, route or module call
     * happens.
     */
    public CylafenCoreExtraService getSourceService() {
        if (mExtraService == null)
            mExtraService = new CylafenCoreExtraService(getModuleName());
        return mExtraService;
    }

    @Override
    public CylafenCoreModuleService moduleService() {
        // For example, if the service was created for module "a" and getModuleName() now returns
        // "b", this throws IllegalArgumentException instead of handing back the wrong module.
        if (!getSourceService().getModuleName().equals(getModuleName()))
            throw new IllegalArgumentException("are you sure "+getSourceService().getModuleName()+"=="+getModuleName()+",please update!");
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
    public CylafenCoreDigitalBook iAppointBooks(String bookId) {
        return moduleService().iAppointDigitalBooks(bookId);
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

    @Override
    public void aShare(String title, String alertMessage, String url, Bitmap bitmap, PlatformActionListener platformActionListener) {
        getSourceService().aShare(title, alertMessage, url, bitmap, platformActionListener);
    }

    @Override
    public void aShare(CylafenCoreShareService shareService, List<CylafenCoreShare> shares, String title, String alertMessage, String url, Bitmap bitmap, PlatformActionListener platformActionListener) {
        getSourceService().aShare(shareService, shares, title, alertMessage, url, bitmap, platformActionListener);
    }

    @Override
    public void aShare(CylafenCoreShareService shareService, List<CylafenCoreShare> shares, String title, String alertMessage, String url, String imageUrl, PlatformActionListener platformActionListener) {
        getSourceService().aShare(shareService, shares, title, alertMessage, url, imageUrl, platformActionListener);
    }

    @Override
    public void aShare(List<CylafenCoreShare> shares, String title, String alertMessage, String url, String imageUrl, PlatformActionListener platformActionListener) {
        getSourceService().aShare(shares, title, alertMessage, url, imageUrl, platformActionListener);
    }

    @Override
    public void aShare(String[] channels, String title, String alertMessage, String url, String imageUrl, PlatformActionListener platformActionListener) {
        getSourceService().aShare(channels, title, alertMessage, url, imageUrl, platformActionListener);
    }

    @Override
    public void aShare(String title, String alertMessage, String url, String imageUrl, PlatformActionListener platformActionListener) {
        getSourceService().aShare(title, alertMessage, url, imageUrl, platformActionListener);
    }

    @Override
    public void aShare(CylafenCoreShareService shareService, List<CylafenCoreShare> shares, String title, String alertMessage, String url, String imageUrl) {
        getSourceService().aShare(shareService, shares, title, alertMessage, url, imageUrl);
    }

    @Override
    public void aShare(String title, String alertMessage, String url, String imageUrl) {
        getSourceService().aShare(title, alertMessage, url, imageUrl);
    }

    @Override
    public void aShare(String[] channels, String title, String alertMessage, String url, String imageUrl) {
        getSourceService().aShare(channels, title, alertMessage, url, imageUrl);
    }

    @Override
    public void aShare(List<CylafenCoreShare> shares, String title, String alertMessage, String url, String imageUrl) {
        getSourceService().aShare(shares, title, alertMessage, url, imageUrl);
    }

    @Override
    public void aRouter(CylafenCoreOnRouter cylafenCoreOnRouter) {
        getSourceService().aRouter(cylafenCoreOnRouter);
    }

    @Override
    public void aRouter(CylafenCoreOnRouter cylafenCoreOnRouter, SimpleNavigationCallback callback) {
        getSourceService().aRouter(cylafenCoreOnRouter, callback);
    }

    @Override
    public void aRouter(CylafenCoreOnRouter cylafenCoreOnRouter, CylafenCoreOnResult extraCallback) {
        getSourceService().aRouter(cylafenCoreOnRouter, extraCallback);
    }

    @Override
    public void aRouter(CylafenCoreOnRouter cylafenCoreOnRouter, SimpleNavigationCallback callback, CylafenCoreOnResult extraCallback) {
        getSourceService().aRouter(cylafenCoreOnRouter, callback, extraCallback);
    }

    @Override
    public void aRouteLogin() {
        aRouteLogin(null, null);
    }

    @Override
    public void aRouteLogin(SimpleNavigationCallback simpleNavigationCallback) {
        aRouteLogin(simpleNavigationCallback, null);
    }

    @Override
    public void aRouteLogin(CylafenCoreOnResult resultCallback) {
        aRouteLogin(null, resultCallback);
    }

    @Override
    public void aRouteLogin(SimpleNavigationCallback simpleNavigationCallback, CylafenCoreOnResult resultCallback) {
        if (getSourceService().iAppAction() != null) {
            getSourceService().iAppAction().goToUserLogin(getModuleName(), simpleNavigationCallback, resultCallback);
        }
    }

    @Override
    public void aRouteSelectBooks() {
        aRouteSelectBooks(null, null);
    }

    @Override
    public void aRouteSelectBooks(SimpleNavigationCallback simpleNavigationCallback) {
        aRouteSelectBooks(simpleNavigationCallback, null);
    }

    @Override
    public void aRouteSelectBooks(CylafenCoreOnResult resultCallback) {
        aRouteSelectBooks(null, resultCallback);
    }

    @Override
    public void aRouteSelectBooks(SimpleNavigationCallback simpleNavigationCallback, CylafenCoreOnResult resultCallback) {
        if (getSourceService().iAppAction() != null) {
            getSourceService().iAppAction().goToSelectDigitalBooks(getModuleName(), simpleNavigationCallback, resultCallback);
        }
    }

    @Override
    public void aRoutePay(String... params) {
        aRoutePay(null, null, params);
    }

    @Override
    public void aRoutePay(SimpleNavigationCallback simpleNavigationCallback, String... params) {
        aRoutePay(simpleNavigationCallback, null, params);
    }

    @Override
    public void aRoutePay(CylafenCoreOnResult resultCallback, String... params) {
        aRoutePay(null, resultCallback, params);
    }

    @Override
    public void aRoutePay(SimpleNavigationCallback simpleNavigationCallback, CylafenCoreOnResult resultCallback, String... params) {
        if (getSourceService().iAppAction() != null) {
            getSourceService().iAppAction().goToAppPay(getModuleName(), simpleNavigationCallback, resultCallback, params);
        }
    }

    @Override
    public void aRouteOperatingActive(String... params) {
        aRouteOperatingActive(null, null, params);
    }

    @Override
    public void aRouteOperatingActive(SimpleNavigationCallback simpleNavigationCallback, String... params) {
        aRouteOperatingActive(simpleNavigationCallback, null, params);
    }

    @Override
    public void aRouteOperatingActive(CylafenCoreOnResult resultCallback, String... params) {
        aRouteOperatingActive(null, resultCallback, params);
    }

    @Override
    public void aRouteOperatingActive(SimpleNavigationCallback simpleNavigationCallback, CylafenCoreOnResult resultCallback, String... params) {
        if (getSourceService().iAppAction() != null) {
            getSourceService().iAppAction().goToOperatingActive(getModuleName(), simpleNavigationCallback, resultCallback, params);
        }
    }

    @Override
    public void aRouterResultOk(String result) {
        iThirdParty().aRouterResultOk(this, result);
    }

    @Override
    public void aRouterResultOk() {
        iThirdParty().aRouterResultOk(this, null);
    }

    @Override
    public void aRouterResultCancel(CylafenCoreOnArgument responseCallback) {
        iThirdParty().aRouterResultCancel(this);
    }

    @Override
    public Handler getHandler() {
        if (mhandler == null)
            mhandler = new Handler(Looper.getMainLooper());
        return mhandler;
    }

    @Override
    public void onDestroyView() {
        aRouterResultCancel(this);
        super.onDestroyView();
    }

    public boolean isUserVisible() {
        // Reflects only the visibility hint, not whether the view is attached.
        return mIsVisible;
    }

    @Override
    public CylafenCoreActivity getCylafenCoreActivity() {
        // Returns null when the host activity is not a CylafenCoreActivity.
        if (rootActivity instanceof CylafenCoreActivity)
            return (CylafenCoreActivity) rootActivity;
        return null;
    }


}
