/*
 * Abstract CylafenCoreSplashActivity base whose setContentViewCreated passes itself, this module's
 * R.id class and the bindings to iThirdParty().injectView.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.support;

import android.databinding.ViewDataBinding;

import com.zalrino.synstudy.primary.chinese.R;
import com.cylafen.kinsun.ui.core.CylafenCoreSplashActivity;

public abstract class PcfuncBaseSplashActivity extends CylafenCoreSplashActivity {
  @Override
  public void setContentViewCreated(ViewDataBinding... viewDataBindings) {
    iThirdParty().injectView(this, R.id.class, viewDataBindings);
  }
}
