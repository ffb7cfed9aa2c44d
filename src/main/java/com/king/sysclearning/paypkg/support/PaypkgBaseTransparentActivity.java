/*
 * Abstract base for pay-package transparent activities; after content creation, it passes itself,
 * this package's R.id class and the bindings on to iThirdParty().injectView.
 */
package com.king.sysclearning.paypkg.support;

import android.databinding.ViewDataBinding;

import com.king.sysclearning.paypkg.R;
import com.cylafen.kinsun.ui.core.CylafenCoreTransparentActivity;

/**
 * 默认继承对象
 */

public abstract class PaypkgBaseTransparentActivity extends CylafenCoreTransparentActivity {

    /**
     * 自有的findViewByid
     */
    @Override
    public void setContentViewCreated(ViewDataBinding... binding) {

        iThirdParty().injectView(this, R.id.class, binding);
    }
}
