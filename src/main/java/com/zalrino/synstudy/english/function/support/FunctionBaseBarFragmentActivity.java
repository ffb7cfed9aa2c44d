/*
 * Abstract bar-style fragment-hosting activity base that, after its content view is created,
 * injects views using this app's R.id class and the supplied data bindings.
 */
package com.zalrino.synstudy.english.function.support;

import android.databinding.ViewDataBinding;

import com.zalrino.synstudy.english.R;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.ui.core.CylafenCoreBarFragmentActivity;

/**
* @ClassName: FunctionBaseBarFragmentActivity 
 */
public abstract class FunctionBaseBarFragmentActivity extends CylafenCoreBarFragmentActivity{
    @Override
    public void setContentViewCreated(ViewDataBinding... dataBindings) {
        HelperUtil.injectView(this, R.id.class,dataBindings);
    }
}
