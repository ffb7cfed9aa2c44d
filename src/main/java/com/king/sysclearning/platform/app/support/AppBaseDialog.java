/*
 * Abstract dialog base that binds its views through iThirdParty().injectView, passing itself, the
 * app module's R.id class and every binding.
 */
package com.king.sysclearning.platform.app.support;

import android.databinding.ViewDataBinding;

import com.king.sysclearning.platform.app.R;
import com.cylafen.kinsun.ui.core.CylafenCoreDialog;

public abstract class AppBaseDialog extends CylafenCoreDialog {

    /**
     * ！！！绑定执行殊途同归（ThirdParty） 此方式涉及多层 View
     */
    @Override
    public void setContentViewCreated(ViewDataBinding... views) {
        iThirdParty().injectView(this, R.id.class, views);
    }
}
