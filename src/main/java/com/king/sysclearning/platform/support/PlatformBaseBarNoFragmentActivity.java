/*
 * Once content bindings exist, this fragment-hosting activity passes itself, the app's R.id class
 * and those bindings to iThirdParty().injectView.
 */
package com.king.sysclearning.platform.support;

import android.databinding.ViewDataBinding;

import com.king.sysclearning.R;
import com.cylafen.kinsun.ui.core.CylafenCoreBarNoFragmentActivity;

/**
 * <p>
 * 无Bar的FragmentActivity [有Fragment功能]
 * </p>
 */
abstract public class PlatformBaseBarNoFragmentActivity extends CylafenCoreBarNoFragmentActivity {
    @Override
    public void setContentViewCreated(ViewDataBinding... bindings) {
        iThirdParty().injectView(this, R.id.class, bindings);
    }
}
