/*
 * Abstract splash activity base that injects views through iThirdParty(), using this app's R.id
 * identifiers and the data bindings, after the content view is created.
 */
package com.zalrino.synstudy.english.function.support;

import android.databinding.ViewDataBinding;

import com.zalrino.synstudy.english.R;
import com.cylafen.kinsun.ui.core.CylafenCoreSplashActivity;

/** 
* @ClassName: FunctionBaseSplashActivity 
* @Description: 基本类，启动页
*/
public abstract class FunctionBaseSplashActivity extends CylafenCoreSplashActivity{
	@Override
	public void setContentViewCreated(ViewDataBinding... dataBindings) {
		iThirdParty().injectView(this, R.id.class,dataBindings);
	}
}
