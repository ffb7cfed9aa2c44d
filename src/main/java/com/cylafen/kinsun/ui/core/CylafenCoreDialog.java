/*
 * Base for dialogs that build their view through data binding and reach the module services.
 * showDialog creates a Dialog with getStyleId and inflates core_base_dialog. It then puts the
 * subclass layout's content into the container, runs onViewCreated, and shows the dialog only for
 * a non-finishing Activity. hideDialog and dismissDialog both clear the dialog field, and each
 * service accessor looks up the module service by getModuleName.
 */
package com.cylafen.kinsun.ui.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.cylafen.zalrino.ui.core.R;
import com.cylafen.kinsun.core.CylafenCoreDigitalBook;
import com.cylafen.kinsun.core.CylafenCoreResource;
import com.cylafen.kinsun.core.CylafenCoreStorageSpace;
import com.cylafen.kinsun.core.CylafenCoreThirdParty;
import com.cylafen.kinsun.core.CylafenCoreUser;
import com.cylafen.kinsun.core.loading.LoadingInterface;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.service.CylafenCoreAction;
import com.cylafen.kinsun.ui.core.service.CylafenCoreModuleManager;
import com.cylafen.kinsun.ui.core.service.CylafenCoreModuleService;
import com.cylafen.kinsun.ui.core.support.CylafenCoreDataBindingSupport;

/**
 * Dialog的基类
 *
 */
public abstract class CylafenCoreDialog  implements LoadingInterface,CylafenCoreDialogDefiner {

    protected ViewDataBinding userBinding;
    protected Dialog          dialog;
    protected Handler         mhandler;

    /**
     * 展示dialog
     * @param context
     * @param flag
     * @param isStatusBar
     */
    public void showDialog(final Context context, String flag, boolean isStatusBar) {
        // 先隐藏之前的dialog
        if (isStatusBar)// 此参数为true先 隐藏本身dialog
        {
            // This dismisses only a showing dialog. When isStatusBar is false, the field is simply
            // reassigned and any earlier dialog is left as it is.
            hideDialog();
        }
        dialog = new Dialog(context, getStyleId());
        CylafenCoreStatusBarColor.StatusBarDialogTransparent(dialog);
        // 加载布局
        View rootView = LayoutInflater.from(context).inflate(R.layout.core_base_dialog, null, false);

        CylafenCoreDataBindingSupport dataBindingController = onCreateBindingController(getUserLayoutId(), context);
        // userBinding is set before onViewCreated, so subclasses can call getUserBinding there.
        userBinding = dataBindingController.getUserBinding();
        View contentView = onContentViewCreate(dataBindingController);
        ((RelativeLayout) rootView.findViewById(R.id.container)).addView(contentView);
        // Injection runs only after the content view has been added to the container.
        dataBindingController.injectViewContent();
        dialog.setContentView(rootView);
        // Runs before the show check, so it runs even for contexts where the dialog is never
        // shown.
        onViewCreated(rootView);
        // Showing requires an Activity that is not finishing. Any Throwable from show is swallowed
        // and the field is kept.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            try {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            } catch (Throwable e) {
                // 忽略异常
            }
        } else {
            // With the field cleared, later hideDialog and dismissDialog calls do nothing.
            dialog = null;
        }

    }

    /**
     * Hook for subclasses; unlike the activity version, the default builds content without a
     * container id.
     */
    protected View onContentViewCreate(CylafenCoreDataBindingSupport dataBindingController) {
        return dataBindingController.createContentView();
    }

    protected CylafenCoreDataBindingSupport onCreateBindingController(int layoutId, Context context){
        return new CylafenCoreDataBindingSupport(this,context, layoutId);
    }

    @Override
    public int getStyleId() {
        return R.style.Cylafen_Core_CustomDialog;
    }

    @Override
    public int getStatusBarAlpha() {
        return 0;
    }

    @Override
    public void showDialog(Context context,String flag) {
        // The two-argument form always hides the current dialog first.
        this.showDialog(context, flag, true);
    }

    @Override
    public void hideDialog() {
        try {
            // A dialog that is not showing keeps its reference here, whereas dismissDialog clears
            // it either way.
            if (null != dialog && dialog.isShowing()) {
                // The dialog is dismissed before the reference is cleared, so its window is released.
                dialog.dismiss();
                dialog = null;
            }
        } catch (Throwable e) {
            // 忽略异常
        }
    }

    @Override
    public void dismissDialog() {
        try {
            if (null != dialog) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Throwable e) {
            // 忽略异常
        }
    }

    @Override
    public ViewDataBinding getUserBinding(){
        return userBinding;
    }

    @Override
    public CylafenCoreActivity getCylafenCoreActivity() {
        // Dialogs report no hosting activity, so callers receive null.
        return null;
    }

    @Override
    public int getColorThemeId(){
        return R.color.colorTheme;
    }

    @Override
    public Handler getHandler() {
        // Created on the first call on the main looper, then reused.
        return null == mhandler ? mhandler = new Handler(Looper.getMainLooper()) : mhandler;
    }

    //   ModuleService
    @Override
    public CylafenCoreModuleService moduleService() {
        // Not cached, so each service accessor below performs a fresh lookup by module name.
        return CylafenCoreModuleManager.getCoreService(getModuleName());
    }


    //region Core Data Service

    /**
     * 获取云空间服务
     *
     * @return
     */
    @Override
    public CylafenCoreStorageSpace iStorage() {
        return moduleService().iStorage();
    }

    /**
     * 获取教学资源服务
     *
     * @return
     */
    @Override
    public CylafenCoreResource iResource() {
        return moduleService().iResource();
    }

    /**
     * 获取数字教材服务
     *
     * @return
     */
    @Override
    public CylafenCoreDigitalBook iDigitalBooks() {
        return moduleService().iDigitalBooks();
    }

    /**
     * 获取用户服务
     *
     * @return
     */
    @Override
    public CylafenCoreUser iUser() {
        return moduleService().iUser();
    }

    /**
     * 获取第三方的数据服务
     *
     * @return
     */
    @Override
    public CylafenCoreThirdParty iThirdParty() {
        return moduleService().iThirdParty();
    }

    /**
     * 应用操作服务
     *
     * @return
     */
    @Override
    public CylafenCoreAction iAppAction() {
        return moduleService().iAppAction();
    }


}
