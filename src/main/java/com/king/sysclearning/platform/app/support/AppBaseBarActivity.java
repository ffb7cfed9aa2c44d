/*
 * Abstract base over CylafenCoreBarActivity whose setContentViewCreated passes itself, the app
 * module's R.id class and all bindings to the static HelperUtil.injectView rather than through
 * iThirdParty().
 */
package com.king.sysclearning.platform.app.support;

import android.databinding.ViewDataBinding;

import com.king.sysclearning.platform.app.R;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.ui.core.CylafenCoreBarActivity;

/**
 * 模块内框架的封装
 * 统一提供 View 视图层
 */
public abstract class AppBaseBarActivity extends CylafenCoreBarActivity {
    /**
     * ！！！绑定执行的，绑定时并非多个类的绑定R文件统一处理时，依旧采取并列处理
     */
    @Override
    public void setContentViewCreated(ViewDataBinding... views) {
        HelperUtil.injectView(this, R.id.class, views);
    }
}
