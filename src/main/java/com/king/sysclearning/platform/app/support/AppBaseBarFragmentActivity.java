/*
 * Abstract base over CylafenCoreBarFragmentActivity that binds views by handing itself, the app
 * module's R.id class and every binding to HelperUtil.injectView.
 */
package com.king.sysclearning.platform.app.support;

import android.databinding.ViewDataBinding;

import com.king.sysclearning.platform.app.R;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.ui.core.CylafenCoreBarFragmentActivity;

/**
 * 模块内框架的封装
 * 统一提供 View 视图层
 */
public abstract class AppBaseBarFragmentActivity extends CylafenCoreBarFragmentActivity {
    @Override
    public void setContentViewCreated(ViewDataBinding... views) {
        HelperUtil.injectView(this, R.id.class, views);
    }
}
