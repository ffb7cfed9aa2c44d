/*
 * Overrides setContentViewCreated to pass this fragment, the app's R.id class and the created
 * bindings to iThirdParty().injectView.
 */
package com.king.sysclearning.platform.support;

import android.databinding.ViewDataBinding;

import com.king.sysclearning.R;
import com.cylafen.kinsun.ui.core.CylafenCoreFragment;

/**
 * <p>
 * 基Fragment接口
 * </p>
 */
abstract public class PlatformBaseFragment extends CylafenCoreFragment {
    @Override
    public void setContentViewCreated(ViewDataBinding... bindings) {
        iThirdParty().injectView(this, R.id.class, bindings);
    }
}
