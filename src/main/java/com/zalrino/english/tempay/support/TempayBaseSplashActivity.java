/*
 * Splash activity base whose setContentViewCreated passes itself, this module's R.id class and the
 * given bindings to iThirdParty().injectView.
 */
package com.zalrino.english.tempay.support;

import android.databinding.ViewDataBinding;

import com.cylafen.kinsun.ui.core.CylafenCoreSplashActivity;
import com.cylafen.temppay.R;

public abstract class TempayBaseSplashActivity extends CylafenCoreSplashActivity {

    @Override
    public void setContentViewCreated(ViewDataBinding... viewDataBindings) {
        iThirdParty().injectView(this, R.id.class, viewDataBindings);
    }

}
