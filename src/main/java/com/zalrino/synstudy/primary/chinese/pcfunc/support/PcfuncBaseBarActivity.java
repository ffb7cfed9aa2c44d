/*
 * Abstract CylafenCoreBarActivity base whose setContentViewCreated hands itself, this module's
 * R.id class and the created bindings to iThirdParty().injectView.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.support;

import android.databinding.ViewDataBinding;

import com.zalrino.synstudy.primary.chinese.R;
import com.cylafen.kinsun.ui.core.CylafenCoreBarActivity;

public abstract class PcfuncBaseBarActivity extends CylafenCoreBarActivity {
    @Override
    public void setContentViewCreated(ViewDataBinding... viewDataBindings) {
        iThirdParty().injectView(this, R.id.class, viewDataBindings);
    }
}
