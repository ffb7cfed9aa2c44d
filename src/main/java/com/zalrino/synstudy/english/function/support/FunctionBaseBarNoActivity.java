/*
 * Abstract activity base for the "bar no" variant that injects views from this app's R.id
 * identifiers and the data bindings once the content view is created.
 */
package com.zalrino.synstudy.english.function.support;

import android.databinding.ViewDataBinding;

import com.zalrino.synstudy.english.R;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.ui.core.CylafenCoreBarNoActivity;

/** 
* @ClassName: FunctionBaseBarNoActivity 
*/
public abstract class FunctionBaseBarNoActivity extends CylafenCoreBarNoActivity{
	@Override
	public void setContentViewCreated(ViewDataBinding... dataBindings) {
		HelperUtil.injectView(this, R.id.class,dataBindings);
	}
}
