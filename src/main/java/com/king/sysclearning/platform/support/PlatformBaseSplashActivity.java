/*
 * Overrides setContentViewCreated so this splash activity, the app's R.id class and the bindings
 * go to iThirdParty().injectView.
 */
package com.king.sysclearning.platform.support;

import android.databinding.ViewDataBinding;

import com.king.sysclearning.R;
import com.cylafen.kinsun.ui.core.CylafenCoreSplashActivity;

/**
 * <p>
 * 基SplashActivity接口 [启动页]
 */
abstract public class PlatformBaseSplashActivity extends CylafenCoreSplashActivity {
    @Override
    public void setContentViewCreated(ViewDataBinding... bindings) {
        iThirdParty().injectView(this, R.id.class, bindings);
    }
}
