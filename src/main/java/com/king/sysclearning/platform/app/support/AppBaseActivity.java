/*
 * Abstract activity base whose setContentViewCreated passes this activity, the app module's R.id
 * class and every binding to iThirdParty().injectView.
 */
package com.king.sysclearning.platform.app.support;

import android.databinding.ViewDataBinding;

import com.king.sysclearning.platform.app.R;
import com.cylafen.kinsun.ui.core.CylafenCoreActivity;

/**
 * 模块内框架的封装
 * 统一提供 View 视图层
 */
public abstract class AppBaseActivity extends CylafenCoreActivity {
    /**
     * ！！！绑定执行殊途同归（ThirdParty） 此方式涉及多层 View
     */
    @Override
    public void setContentViewCreated(ViewDataBinding... views) {
        iThirdParty().injectView(this, R.id.class, views);
    }
}
