/*
 * Abstract base for the pay package's activities with a bar; after content creation it hands
 * itself, this package's R.id class and any bindings to iThirdParty().injectView.
 */
package com.king.sysclearning.paypkg.support;

import android.databinding.ViewDataBinding;

import com.king.sysclearning.paypkg.R;
import com.cylafen.kinsun.ui.core.CylafenCoreBarActivity;

/**
 * 默认继承对象
 */

public abstract class PaypkgBaseBarActivity extends CylafenCoreBarActivity {

    /**
     * 自有的findViewByid
     */
    @Override
    public void setContentViewCreated(ViewDataBinding... binding) {

        iThirdParty().injectView(this, R.id.class, binding);
    }
}
