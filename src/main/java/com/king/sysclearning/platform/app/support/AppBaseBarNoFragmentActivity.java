/*
 * Abstract base over CylafenCoreBarNoFragmentActivity whose only change is binding views by
 * passing itself, the app module's R.id class and all bindings to HelperUtil.injectView.
 */
package com.king.sysclearning.platform.app.support;

import android.databinding.ViewDataBinding;

import com.king.sysclearning.platform.app.R;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.ui.core.CylafenCoreBarNoFragmentActivity;

/**
 * 模块内框架的封装
 * 统一提供 View 视图层
 */
public abstract class AppBaseBarNoFragmentActivity extends CylafenCoreBarNoFragmentActivity {
    /**
     * ！！！绑定执行的，绑定时并非多个类的绑定R文件统一处理时，依旧采取并列处理 此方式多用于无特殊逻辑控件处理
     */
    @Override
    public void setContentViewCreated(ViewDataBinding... views) {
        HelperUtil.injectView(this, R.id.class, views);
    }
}
