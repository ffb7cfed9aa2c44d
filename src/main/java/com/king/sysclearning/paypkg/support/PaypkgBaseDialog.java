/*
 * Abstract base for pay-package dialogs; after the dialog's content is created, it passes itself,
 * this package's R.id class and the bindings to iThirdParty().injectView.
 */
package com.king.sysclearning.paypkg.support;

import android.databinding.ViewDataBinding;

import com.king.sysclearning.paypkg.R;
import com.cylafen.kinsun.ui.core.CylafenCoreDialog;

/**
 * 默认继承对象
 */

public abstract class PaypkgBaseDialog extends CylafenCoreDialog {

    /**
     * 自有的findViewByid
     */
    @Override
    public void setContentViewCreated(ViewDataBinding... binding) {

        iThirdParty().injectView(this, R.id.class, binding);
    }
}
