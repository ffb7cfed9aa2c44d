/*
 * Base screen with no title bar that wraps the subclass layout in a shared root layout with a
 * loading and error switcher. The binding support gets both layouts, and the user content goes
 * into the root's container. otherAction then inflates the loading views, hides the user content
 * and paints the background. showLoading, showContentView and showError all go through the loading
 * support built in that step.
 */
package com.cylafen.kinsun.ui.core;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cylafen.zalrino.ui.core.R;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarUtil;
import com.cylafen.kinsun.ui.core.support.CylafenCoreDataBindingSupport;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiLoadingSupport;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiLoadingSupportImpl;
import com.cylafen.kinsun.ui.core.util.CommonUtils;

public abstract class CylafenCoreBarNoActivity extends CylafenCoreActivity implements CylafenCoreBarNoActivityDefiner, CylafenCoreLoadingDefiner {

    //  布局控制
    private ViewDataBinding    rootBinding;
    private CylafenCoreUiLoadingSupport loadingSupport;
    LinearLayout rootLinearLayout;

    @Override
    protected void onCreateLoad(Bundle savedInstanceState) {
        super.onCreateLoad(savedInstanceState);
        // When getUserLayoutId is zero or negative, no content view is set and onViewCreated is
        // not called here.
        if (getUserLayoutId() > 0) {
            setContentView(getUserLayoutId());
            onViewCreated(savedInstanceState);
        }
    }

    @Override
    protected CylafenCoreDataBindingSupport onCreateBindingController(int layoutId) {
        // Passing the root layout as well as the user layout is what lets onContentViewCreate read
        // a root binding.
        return new CylafenCoreDataBindingSupport(this, getRootLayoutId(), layoutId);
    }

    @Override
    protected View onContentViewCreate(CylafenCoreDataBindingSupport CylafenCoreDataBindingSupport) {
        rootBinding = CylafenCoreDataBindingSupport.getRootBinding();
        return CylafenCoreDataBindingSupport.createContentView(R.id.container);
    }

    @Override
    protected void statusAction(View view) {
        CylafenCoreStatusBarUtil.setColor(this, CommonUtils.getColor(getColorThemeId()), getStatusBarAlpha());
    }

    @Override
    protected void otherAction(View view) {
        //  设置UI和Loading
        initControlUiLoadingAction(view);
        //  设置头
        initControlBarAction(view);
        //  设置加载状态
        initControlLogicStatusAction(view);
        // The loading support is built first, so loadingSupport is already set if a later hook
        // calls showLoading or showContentView.
        initControlRootShowAction(view);
        initControlRootBgAction(view);
    }


    /**
     * 获取根布局资源ID
     *
     * @return
     */
    @Override
    public int getRootLayoutId() {
        // The root layout must contain container, core_base_ui_viewstub and ll_root, because the
        // init methods look these up and cast them.
        return R.layout.core_base_activity_nobar;
    }

    /**
     * 设置页面背景
     *
     * @return
     */
    @Override
    public int getPageBgColor() {
        return R.color.core_base_colorPageBg;
    }


    //region 加载UI控制Member Method

    /**
     * 初始化UI控制Action
     *
     * @param view
     */
    protected void initControlUiLoadingAction(View view) {
        View contentView = getUserBinding().getRoot();
        ViewStub stub = (ViewStub) view.findViewById(R.id.core_base_ui_viewstub);
        loadingSupport = getUiLoadingSupport(this, contentView, (RelativeLayout) view.findViewById(R.id.container));
        // The stub's layout must be set before inflate, and init runs only once the loading views
        // exist.
        stub.setLayoutResource(loadingSupport.getLayoutResource());
        stub.inflate();
        loadingSupport.init();
    }

    /**
     * Subclasses can override this to supply another loading support, given this screen, the user
     * content and its container.
     */
    protected CylafenCoreUiLoadingSupport getUiLoadingSupport(CylafenCoreLoadingDefiner loadingInterface, View contentView, ViewGroup container) {
        return new CylafenCoreUiLoadingSupportImpl(loadingInterface, contentView, container);
    }

    /**
     * 初始化控制头Action,留给子类实现
     *
     * @param view
     */
    protected void initControlBarAction(View view) {

    }

    /**
     * 初始化控制逻辑的一 堆Status的Action
     *
     * @param view
     */
    protected void initControlLogicStatusAction(View view) {
    }


    /**
     * 初始化根布局显示Action
     *
     * @param view
     */
    protected void initControlRootShowAction(View view) {
        // The user content starts hidden until something makes it visible again.
        userBinding.getRoot().setVisibility(View.GONE);
    }

    /**
     * 初始化根布局的背景颜色
     *
     * @param view
     */
    protected void initControlRootBgAction(View view) {
        rootLinearLayout = (LinearLayout) findViewById(R.id.ll_root);
        // getPageBgColor gives a color resource id, which CommonUtils.getColor resolves.
        rootLinearLayout.setBackgroundColor(CommonUtils.getColor(getPageBgColor()));
    }

    @Override
    public ViewDataBinding getRootBinding() {
        return rootBinding;
    }


    @Override
    public void showLoading() {
        // loadingSupport is assigned only in initControlUiLoadingAction, so calling this earlier
        // throws a NullPointerException.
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
    public void onRefresh() {

    }


    //endregion

}
