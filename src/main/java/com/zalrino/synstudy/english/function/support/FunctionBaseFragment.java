/*
 * Abstract fragment base that, once its content view is created, injects views from this app's
 * R.id identifiers and the supplied data bindings.
 */
package com.zalrino.synstudy.english.function.support;

import android.databinding.ViewDataBinding;

import com.zalrino.synstudy.english.R;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.ui.core.CylafenCoreFragment;

/**
* @ClassName: FunctionBaseFragment
 */
public abstract class FunctionBaseFragment extends CylafenCoreFragment{

    @Override
    public void setContentViewCreated(ViewDataBinding... dataBindings) {
        HelperUtil.injectView(this, R.id.class,dataBindings);
    }
}
