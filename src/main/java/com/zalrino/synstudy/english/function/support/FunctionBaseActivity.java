/*
 * Abstract activity base that, once the content view has been created, injects views into the
 * activity from this app's R.id identifiers and the given data bindings.
 */
package com.zalrino.synstudy.english.function.support;

import android.databinding.ViewDataBinding;

import com.zalrino.synstudy.english.R;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.ui.core.CylafenCoreActivity;

/**
* @ClassName: FunctionBaseActivity 
* @Description: 基类的activity
 */
public abstract class FunctionBaseActivity extends CylafenCoreActivity{

    @Override
    public void setContentViewCreated(ViewDataBinding... dataBindings) {
        HelperUtil.injectView(this, R.id.class,dataBindings);
    }

}
