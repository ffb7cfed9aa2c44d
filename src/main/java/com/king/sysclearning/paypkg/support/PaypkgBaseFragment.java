/*
 * Abstract base for pay-package fragments; after the fragment's content is created, it hands
 * itself, this package's R.id class and the bindings to iThirdParty().injectView.
 */
package com.king.sysclearning.paypkg.support;

import android.databinding.ViewDataBinding;

import com.king.sysclearning.paypkg.R;
import com.cylafen.kinsun.ui.core.CylafenCoreFragment;

/**
 * Description:      Fragment 抽象层
 */

public abstract class PaypkgBaseFragment extends CylafenCoreFragment {

    /**
     * 自有的findViewByid
     */
    @Override
    public void setContentViewCreated(ViewDataBinding... binding) {

        iThirdParty().injectView(this, R.id.class, binding);
    }
}
