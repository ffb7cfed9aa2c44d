/*
 * Abstract transparent activity base whose only override injects views through iThirdParty() with
 * this app's R.id identifiers and the data bindings.
 */
package com.zalrino.synstudy.english.function.support;

import android.databinding.ViewDataBinding;

import com.zalrino.synstudy.english.R;
import com.cylafen.kinsun.ui.core.CylafenCoreTransparentActivity;

/** 
* @ClassName: FunctionBaseTransparentActivity 
* @Description: 基类，透明
*/
public abstract class FunctionBaseTransparentActivity extends CylafenCoreTransparentActivity{
	@Override
	public void setContentViewCreated(ViewDataBinding... dataBindings) {
		iThirdParty().injectView(this, R.id.class,dataBindings);
	}
}
