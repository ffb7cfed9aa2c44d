/*
 * Abstract pay-package base over CylafenCoreBarNoActivity; once content is created it calls
 * iThirdParty().injectView, passing itself, this package's R.id class and the given bindings.
 */
package com.king.sysclearning.paypkg.support;

import android.databinding.ViewDataBinding;

import com.king.sysclearning.paypkg.R;
import com.cylafen.kinsun.ui.core.CylafenCoreBarNoActivity;

/**
 * 默认继承对象
 */

public abstract class PaypkgBaseBarNoActivity extends CylafenCoreBarNoActivity {

    /**
     * 自有的findViewByid
     */
    @Override
    public void setContentViewCreated(ViewDataBinding... binding) {

        iThirdParty().injectView(this, R.id.class, binding);
    }
}
