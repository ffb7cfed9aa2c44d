/*
 * Abstract dialog base that injects views through iThirdParty() rather than HelperUtil, using this
 * app's R.id identifiers and the data bindings.
 */
package com.zalrino.synstudy.english.function.support;

import android.databinding.ViewDataBinding;

import com.zalrino.synstudy.english.R;
import com.cylafen.kinsun.ui.core.CylafenCoreDialog;

/** 
* @ClassName: FunctionBaseDialog 
* @Description: dialog 基类
*/
public abstract class FunctionBaseDialog extends CylafenCoreDialog {
	@Override
	public void setContentViewCreated(ViewDataBinding... dataBindings) {
		iThirdParty().injectView(this,R.id.class,dataBindings);
	}
}
