/*
 * Base for the no-bar fragment-activity variant; setContentViewCreated hands itself, this module's
 * R.id class and any bindings to iThirdParty().injectView.
 */
package com.zalrino.english.tempay.support;

import android.databinding.ViewDataBinding;

import com.cylafen.kinsun.ui.core.CylafenCoreBarNoFragmentActivity;
import com.cylafen.temppay.R;

public abstract class TempayBaseBarNoFragmentActivity extends CylafenCoreBarNoFragmentActivity {

    @Override
    public void setContentViewCreated(ViewDataBinding... viewDataBindings) {
        iThirdParty().injectView(this, R.id.class, viewDataBindings);
    }

}
