/*
 * Abstract dialog base that, once content is set, injects views through the third-party helper
 * using this module's R.id class and bindings.
 */
package com.zalrino.synstudy.primary.math.pmfunction.support;

import android.databinding.ViewDataBinding;

import com.zalrino.synstudy.primary.math.R;
import com.cylafen.kinsun.ui.core.CylafenCoreDialog;

public abstract class PmfunctionBaseDialog extends CylafenCoreDialog {

    @Override
    public void setContentViewCreated(ViewDataBinding... dataBinding) {
        iThirdParty().injectView(this, R.id.class, dataBinding);
    }
}
