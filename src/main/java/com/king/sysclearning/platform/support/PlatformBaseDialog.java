/*
 * Overrides setContentViewCreated to pass this dialog, the app's R.id class and the created
 * bindings to iThirdParty().injectView.
 */
package com.king.sysclearning.platform.support;

import android.databinding.ViewDataBinding;

import com.king.sysclearning.R;
import com.cylafen.kinsun.ui.core.CylafenCoreDialog;

/**
 * <p>
 * 基Dialog接口
 * </p>
 */
public abstract class PlatformBaseDialog extends CylafenCoreDialog {
    @Override
    public void setContentViewCreated(ViewDataBinding... bindings) {
        iThirdParty().injectView(this, R.id.class, bindings);
    }
}
