/*
 * Base activity that gives the web screens a toolbar. It supplies the root layout, picks one of
 * two ViewStubs according to getToolBarLayer, inflates the layout from a
 * CylafenCoreUiToolbarSupport into it, and installs the resulting Toolbar as the support action
 * bar. The navigation button calls toolBarNavigationOnClick, which defaults to onBackPressed, and
 * menu clicks go to onMenuItemClick; subclasses override these hooks and getBackIconId. Titles go
 * to the toolbar support, because the action bar's own title display is switched off.
 */
package com.cylafen.kinsun.ui.core.web;

import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.cylafen.zalrino.ui.core.R;
import com.cylafen.kinsun.ui.core.CylafenCoreActivityDefiner;
import com.cylafen.kinsun.ui.core.CylafenCoreBarActivityDefiner;
import com.cylafen.kinsun.ui.core.CylafenCoreBarNoActivity;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupportImpl;

public abstract class CylafenCoreWebBarActivity extends CylafenCoreBarNoActivity implements CylafenCoreBarActivityDefiner {

    @Override
    public int getRootLayoutId() {
        return R.layout.core_webview_activity_bar;
    }
    protected Toolbar toolBar;
    protected CylafenCoreUiToolbarSupport toolbarSupport;

    @Override
    protected void initControlBarAction(View mRoot) {
        // The layout resource must be set before inflate. The support is initialised with the
        // inflated group before the Toolbar is looked up and installed.
        ViewStub viewStub = initToolBarViewStub(mRoot);
        toolbarSupport = geteUiToolbarSupport(this);
        viewStub.setLayoutResource(toolbarSupport.getLayoutResource());
        ViewGroup mIncludeToolBar = (ViewGroup) viewStub.inflate();
        toolbarSupport.init(mIncludeToolBar);
        setToolBar(mIncludeToolBar);
    }

    /**
     * 根据 getToolBarLayer() 的返回值选择 toolbar 所在的 ViewStub，并移除不用的那个
     */
    protected ViewStub initToolBarViewStub(View mRoot) {
        ViewStub viewStub = null;
        // 153 uses the layer stub and keeps the main one; 152 also uses the layer stub but removes
        // the main one; 1 uses the main stub and removes the layer one. Any other value, including
        // the default 0, uses the main stub and removes nothing. The result is null if the layout
        // lacks the chosen stub.
        if (getToolBarLayer() == 153) {
            viewStub = (ViewStub) mRoot.findViewById(R.id.core_base_ui_viewstub_layer_toolbar);
        } else if (getToolBarLayer() == 152) {
            ViewStub mainViewStub = (ViewStub) mRoot.findViewById(R.id.core_base_ui_viewstub_toolbar);
            viewStub = (ViewStub) mRoot.findViewById(R.id.core_base_ui_viewstub_layer_toolbar);
            if (mainViewStub != null) {
                ViewGroup mainViewStubParent = (ViewGroup) mainViewStub.getParent();
                mainViewStubParent.removeView(mainViewStub);
            }
        } else if (getToolBarLayer() == 1) {
            viewStub = (ViewStub) mRoot.findViewById(R.id.core_base_ui_viewstub_toolbar);
            ViewStub mainViewStub = (ViewStub) mRoot.findViewById(R.id.core_base_ui_viewstub_layer_toolbar);
            if (mainViewStub != null) {
                ViewGroup mainViewStubParent = (ViewGroup) mainViewStub.getParent();
                mainViewStubParent.removeView(mainViewStub);
            }
        } else {
            viewStub = (ViewStub) mRoot.findViewById(R.id.core_base_ui_viewstub_toolbar);
        }
        return viewStub;
    }

    @Override
    public CylafenCoreUiToolbarSupport geteUiToolbarSupport(CylafenCoreActivityDefiner activityDefiner) {
        // Returns the cached support once initControlBarAction has stored it; before that, each
        // call builds a new CylafenCoreUiToolbarSupportImpl.
        if (toolbarSupport != null) {
            return toolbarSupport;
        } else {
            return new CylafenCoreUiToolbarSupportImpl(activityDefiner);
        }
    }

    protected void setToolBar(ViewGroup mIncludeToolBar) {
        // Searches the whole activity for R.id.tool_bar, not only mIncludeToolBar. Without a
        // Toolbar of that id, no action bar or listeners are installed.
        toolBar = (Toolbar) findViewById(R.id.tool_bar);
        if (toolBar != null) {
            setSupportActionBar(toolBar);
            ActionBar ab = getSupportActionBar();

            if (ab != null) {
                //去掉默认的标题
                ab.setDisplayShowTitleEnabled(false);
                ab.setDisplayShowTitleEnabled(false);
                // Shows the up button with the icon from getBackIconId, and its clicks go to the
                // navigation listener below.
                ab.setDisplayHomeAsUpEnabled(true);
                ab.setHomeAsUpIndicator(getBackIconId());
            }
            toolBar.setOverflowIcon(ContextCompat.getDrawable(this, R.drawable.core_webview_activity_bar_more));
            toolBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toolBarNavigationOnClick();
                }
            });
            toolBar.setOnMenuItemClickListener(
                    new Toolbar.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                             // Passes the click to the activity's own onMenuItemClick, which
                             // returns false unless a subclass handles the item.
                             return CylafenCoreWebBarActivity.this.onMenuItemClick(item);
                        }
                    }
            );
        }
    }

    protected int getBackIconId() {
        return R.drawable.core_base_ui_back;
    }

    public void setTitle(String s) {
        // Titles set before initControlBarAction are dropped, because toolbarSupport is still null
        // then.
        if (toolbarSupport != null) {
            toolbarSupport.setTitle(s);
        }
    }

    /**
     * mainLayout状态（层级）
     */
    protected int getToolBarLayer() {
        // The default 0 selects the main toolbar stub and leaves both stubs in place.
        return 0;
    }


    /**
     * 返回按钮事件
     */
    protected void toolBarNavigationOnClick() {
        onBackPressed();
    }

    public boolean onMenuItemClick(MenuItem item) {//处理 toolbar 右上角菜单
        return false;
    }

}
