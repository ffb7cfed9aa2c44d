/*
 * Once content bindings exist, this fragment-hosting bar activity passes itself, the app's R.id
 * class and those bindings to iThirdParty().injectView.
 */
package com.king.sysclearning.platform.support;

import android.databinding.ViewDataBinding;

import com.king.sysclearning.R;
import com.cylafen.kinsun.ui.core.CylafenCoreBarFragmentActivity;

/**
 * <p>
 * 基FragmentActivity Bar接口 [有Fragment功能,并带标题栏]
 * </p>
 */
abstract public class PlatformBaseBarFragmentActivity extends CylafenCoreBarFragmentActivity {

    @Override
    public void setContentViewCreated(ViewDataBinding... bindings) {
        iThirdParty().injectView(this, R.id.class, bindings);
    }
}
