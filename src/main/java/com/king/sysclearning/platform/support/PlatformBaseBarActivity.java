/*
 * Overrides setContentViewCreated to pass this bar activity, the app's R.id class and the created
 * bindings to iThirdParty().injectView.
 */
package com.king.sysclearning.platform.support;

import android.databinding.ViewDataBinding;

import com.king.sysclearning.R;
import com.cylafen.kinsun.ui.core.CylafenCoreBarActivity;

/**
 * <p>
 * 基Activity Bar接口
 */
abstract public class PlatformBaseBarActivity extends CylafenCoreBarActivity {
    @Override
    public void setContentViewCreated(ViewDataBinding... bindings) {
        iThirdParty().injectView(this, R.id.class, bindings);
    }
}
