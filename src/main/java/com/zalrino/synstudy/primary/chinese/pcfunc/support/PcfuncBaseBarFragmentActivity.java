/*
 * Abstract CylafenCoreBarFragmentActivity base whose setContentViewCreated passes itself, this
 * module's R.id class and the created bindings on to iThirdParty().injectView.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.support;

import android.databinding.ViewDataBinding;

import com.zalrino.synstudy.primary.chinese.R;
import com.cylafen.kinsun.ui.core.CylafenCoreBarFragmentActivity;

public abstract class PcfuncBaseBarFragmentActivity extends CylafenCoreBarFragmentActivity {
    @Override
    public void setContentViewCreated(ViewDataBinding... viewDataBindings) {
        iThirdParty().injectView(this, R.id.class, viewDataBindings);
    }
}
