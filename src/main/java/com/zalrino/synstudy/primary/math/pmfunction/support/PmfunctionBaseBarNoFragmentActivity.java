/*
 * Abstract bar-less fragment-activity base whose content setup injects views through the
 * third-party helper using this module's R.id class and the given bindings.
 */
package com.zalrino.synstudy.primary.math.pmfunction.support;

import android.databinding.ViewDataBinding;

import com.zalrino.synstudy.primary.math.R;
import com.cylafen.kinsun.ui.core.CylafenCoreBarNoFragmentActivity;

public abstract class PmfunctionBaseBarNoFragmentActivity extends CylafenCoreBarNoFragmentActivity {

    @Override
    public void setContentViewCreated(ViewDataBinding... dataBinding) {
        iThirdParty().injectView(this, R.id.class, dataBinding);
    }
}
