/*
 * Dialog fragment base for this module; setContentViewCreated forwards the instance, this module's
 * R.id class and any bindings to iThirdParty().injectView.
 */
package com.zalrino.english.tempay.support;

import android.databinding.ViewDataBinding;

import com.cylafen.kinsun.ui.core.CylafenCoreDialogFragment;
import com.cylafen.temppay.R;

public abstract class TempayBaseDialogFragment extends CylafenCoreDialogFragment {

    @Override
    public void setContentViewCreated(ViewDataBinding... viewDataBindings) {
        iThirdParty().injectView(this, R.id.class, viewDataBindings);
    }

}
