/*
 * Abstract "bar no" fragment-hosting activity base whose single override injects views using this
 * app's R.id identifiers and the data bindings passed in after the content view is created.
 */
package com.zalrino.synstudy.english.function.support;

import android.databinding.ViewDataBinding;

import com.zalrino.synstudy.english.R;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.ui.core.CylafenCoreBarNoFragmentActivity;

/** 
* @ClassName: FunctionBaseBarNoFragmentActivity 
* @Description: 基类，用于承载fragment
*/
public abstract class FunctionBaseBarNoFragmentActivity extends CylafenCoreBarNoFragmentActivity{
	@Override
	public void setContentViewCreated(ViewDataBinding... dataBindings) {
		HelperUtil.injectView(this, R.id.class,dataBindings);
	}
}
