/*
 * Activity base that adds a toolbar to the core_base_activity root layout. initControlBarAction
 * picks one of two ViewStubs according to getToolBarLayer, gives it the layout of the toolbar
 * support object, inflates it and lets that object set it up. setToolBar then makes the view with
 * id tool_bar the support action bar, with a back icon that calls onBackPressed. Subclasses adjust
 * it through getToolBarLayer, getBackIconId and getDisplayHomeAsUpEnabled, and titles go through
 * the toolbar support rather than the action bar.
 */
package com.cylafen.kinsun.ui.core;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.cylafen.zalrino.ui.core.R;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupportImpl;

/**
 * 此类必须继承至{@link CylafenCoreBarNoActivity}
 */
public abstract class CylafenCoreBarActivity extends
        CylafenCoreBarNoActivity implements CylafenCoreBarActivityDefiner {
    protected CylafenCoreUiToolbarSupport toolbarSupport;
    protected Toolbar toolBar;

    @Override
    public int getRootLayoutId() {
        return R.layout.core_base_activity;
    }

    @Override
    protected void initControlBarAction(View rootView) {
        // The chosen stub must exist in the root layout, as it is used below without a null check.
        ViewStub toolBarStub = initToolBarViewStub(rootView);
        // On first call toolbarSupport is still null, so a new CylafenCoreUiToolbarSupportImpl is
        // made and stored here.
        toolbarSupport = geteUiToolbarSupport(this);
        // 先设置legyout id
        toolBarStub.setLayoutResource(toolbarSupport.getLayoutResource());
        // 再加载
        ViewGroup group = (ViewGroup) toolBarStub.inflate();
        toolbarSupport.init(group);
        setToolBar(group);
    }

    /**
     * 初始化加载TOOLBAR ViewStub
     */
    protected ViewStub initToolBarViewStub(final View rootView) {
        ViewStub stub = null;

        // 153 uses the layer stub and leaves the plain one; 152 uses the layer stub and removes
        // the plain one; 1 uses the plain stub and removes the layer one; any other value, 0 by
        // default, uses the plain stub and leaves the layer one.
        if (getToolBarLayer() == 153) {
            stub = (ViewStub) rootView
                    .findViewById(R.id.core_base_ui_viewstub_layer_toolbar);
        } else if (getToolBarLayer() == 152) {
            ViewStub toastStatus = (ViewStub) rootView
                    .findViewById(R.id.core_base_ui_viewstub_toolbar);
            stub = (ViewStub) rootView
                    .findViewById(R.id.core_base_ui_viewstub_layer_toolbar);
            if (toastStatus != null) {
                final ViewGroup containGroup = (ViewGroup) toastStatus
                        .getParent();
                containGroup.removeView(toastStatus);
            }

        } else if (getToolBarLayer() == 1) {
            stub = (ViewStub) rootView
                    .findViewById(R.id.core_base_ui_viewstub_toolbar);
            ViewStub toastStatus = (ViewStub) rootView
                    .findViewById(R.id.core_base_ui_viewstub_layer_toolbar);
            if (toastStatus != null) {
                final ViewGroup containGroup = (ViewGroup) toastStatus
                        .getParent();
                containGroup.removeView(toastStatus);
            }
        } else {
            stub = (ViewStub) rootView
                    .findViewById(R.id.core_base_ui_viewstub_toolbar);
        }
        return stub;
    }

    @Override
    public CylafenCoreUiToolbarSupport geteUiToolbarSupport(
            final CylafenCoreActivityDefiner activity) {

        // Returns the cached object once set; a newly made one is not stored here, so the caller
        // has to keep it.
        if (toolbarSupport != null)
            return toolbarSupport;
        return new CylafenCoreUiToolbarSupportImpl(activity);
    }

    /**
     * 设置windows的toolbar
     */
    protected void setToolBar(final ViewGroup rootView) {
        // Looks the toolbar up in the whole window, not only inside rootView.
        toolBar = (Toolbar) findViewById(R.id.tool_bar);
        if (toolBar != null) {
            setSupportActionBar(toolBar);
            final ActionBar mActionBar = getSupportActionBar();
            if (mActionBar != null) {
                // Title display is off because setTitle writes to the toolbar support instead.
                mActionBar.setDisplayShowTitleEnabled(false);
                mActionBar
                        .setDisplayHomeAsUpEnabled(getDisplayHomeAsUpEnabled());
                mActionBar.setHomeAsUpIndicator(getBackIconId());
            }
            toolBar.setNavigationOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View view) {
                    toolBarNavigationOnClick();
                }
            });
        }
    }

    /**
     * toolbar左侧图标点击响应事件
     */
    protected void toolBarNavigationOnClick() {
        onBackPressed();
    }

    /**
     * 设置导航图标
     */
    protected int getBackIconId() {
        return R.drawable.core_base_ui_back;
    }

    public void setTitle(final CharSequence title) {
        // Titles set before initControlBarAction has run are dropped.
        if (toolbarSupport != null)
            toolbarSupport.setTitle(title);
    }

    protected boolean getDisplayHomeAsUpEnabled() {
        return true;
    }

    protected int getToolBarLayer() {
        return 0;
    }
}
