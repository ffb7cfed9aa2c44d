package com.king.sysclearning.english.sunnytask.support;

import android.databinding.ViewDataBinding;

import com.cylafen.kinsun.ui.core.CylafenCoreFragment;
import com.sz.syslearning.R;

/**
 * Base of the test papers' and the 5·3 practice's fragments.
 */
public abstract class SunnytaskBaseFragment extends CylafenCoreFragment {

    /**
     * Binds views (and the ARouter extras) by field name against this module's R.id.
     */
    @Override
    public void setContentViewCreated(ViewDataBinding... viewDataBindings) {
        iThirdParty().injectView(this, R.id.class, viewDataBindings);
    }
}
