/*
 * Overrides setContentViewCreated so this transparent activity, the app's R.id class and the
 * bindings go to iThirdParty().injectView.
 */
package com.king.sysclearning.platform.support;

import android.databinding.ViewDataBinding;

import com.king.sysclearning.R;
import com.cylafen.kinsun.ui.core.CylafenCoreTransparentActivity;

/**
 * <p>
 * 基透明Activity接口
 */
abstract public class PlatformBaseTransparentActivity extends CylafenCoreTransparentActivity {
    @Override
    public void setContentViewCreated(ViewDataBinding... bindings) {
        iThirdParty().injectView(this, R.id.class, bindings);
    }
}
