/*
 * After the content view bindings are created, passes this activity, the app's R.id class and the
 * bindings to iThirdParty().injectView.
 */
package com.king.sysclearning.platform.support;

import android.databinding.ViewDataBinding;

import com.king.sysclearning.R;
import com.cylafen.kinsun.ui.core.CylafenCoreActivity;

/**
 * <p>
 * 基Activity接口
 * <p>
 * 1.Activity应为命令和展现窗口的结合,禁止继承业务类
 * </p>
 */
abstract public class PlatformBaseActivity extends CylafenCoreActivity {
    @Override
    public void setContentViewCreated(ViewDataBinding... bindings) {
        iThirdParty().injectView(this, R.id.class, bindings);
    }
}
