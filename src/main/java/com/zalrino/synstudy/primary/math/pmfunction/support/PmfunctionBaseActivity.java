/*
 * Abstract activity base that, once content is set, has the third-party helper inject views using
 * this module's R.id class and the given bindings.
 */
package com.zalrino.synstudy.primary.math.pmfunction.support;

import android.databinding.ViewDataBinding;

import com.zalrino.synstudy.primary.math.R;
import com.cylafen.kinsun.ui.core.CylafenCoreActivity;

public abstract class PmfunctionBaseActivity extends CylafenCoreActivity {

    @Override
    public void setContentViewCreated(ViewDataBinding... dataBinding) {
        iThirdParty().injectView(this, R.id.class, dataBinding);
    }
}
