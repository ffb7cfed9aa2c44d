/*
 * A base over CylafenCoreBarNoActivity that, once content views are created, passes itself, this
 * module's R.id class and the bindings to iThirdParty().injectView.
 */
package com.zalrino.synstudy.engtask.task.support;

import android.databinding.ViewDataBinding;

import com.zalrino.synstudy.engtask.R;
import com.cylafen.kinsun.ui.core.CylafenCoreBarNoActivity;

public abstract class TaskBaseBarNoActivity extends CylafenCoreBarNoActivity {

    @Override
    public void setContentViewCreated(ViewDataBinding... binding) {
        iThirdParty().injectView(this, R.id.class, binding);
    }
}
