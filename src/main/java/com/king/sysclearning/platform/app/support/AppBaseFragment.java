/*
 * Abstract fragment base that binds views by passing itself, the app module's R.id class and every
 * binding to the static HelperUtil.injectView.
 */
package com.king.sysclearning.platform.app.support;

import android.databinding.ViewDataBinding;

import com.king.sysclearning.platform.app.R;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.ui.core.CylafenCoreFragment;

/**
 * 模块内框架的封装
 * 统一提供 View 视图层（ Fragment 多用于作为 TabBar 控制器使用）
 */
public abstract class AppBaseFragment extends CylafenCoreFragment {
    @Override
    public void setContentViewCreated(ViewDataBinding... views) {
        HelperUtil.injectView(this, R.id.class, views);
    }
}
