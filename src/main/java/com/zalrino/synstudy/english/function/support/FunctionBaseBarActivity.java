/*
 * Abstract bar-style activity base whose only addition is injecting views from this app's R.id
 * identifiers and the data bindings once the content view exists.
 */
package com.zalrino.synstudy.english.function.support;

import android.databinding.ViewDataBinding;

import com.zalrino.synstudy.english.R;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.ui.core.CylafenCoreBarActivity;

public abstract class FunctionBaseBarActivity extends CylafenCoreBarActivity{
    @Override
    public void setContentViewCreated(ViewDataBinding... dataBindings) {
        HelperUtil.injectView(this, R.id.class,dataBindings);
    }
}
