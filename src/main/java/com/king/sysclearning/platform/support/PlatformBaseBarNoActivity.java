/*
 * Overrides setContentViewCreated so this activity, the app's R.id class and the new bindings go
 * to iThirdParty().injectView.
 */
package com.king.sysclearning.platform.support;

import android.databinding.ViewDataBinding;

import com.king.sysclearning.R;
import com.cylafen.kinsun.ui.core.CylafenCoreBarNoActivity;

/**
 * <p>
 * 基Activity Bar No接口
 */
abstract public class PlatformBaseBarNoActivity extends CylafenCoreBarNoActivity {
    @Override
    public void setContentViewCreated(ViewDataBinding... bindings) {
        iThirdParty().injectView(this, R.id.class, bindings);
    }
}
