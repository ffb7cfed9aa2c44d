/*
 * Abstract splash-screen base that only routes created content bindings into iThirdParty() view
 * injection with the app's R.id class. It keeps the parent's digital book and theme unchanged.
 */
package com.zalrino.english.youxue.support;

import android.databinding.ViewDataBinding;

import com.zalrino.english.R;
import com.cylafen.kinsun.ui.core.CylafenCoreSplashActivity;

/**
 * 优学会说基类Activity(course courseactivity 继承实类)
 */
abstract public class YouxueBaseSplashActivity extends CylafenCoreSplashActivity{

    @Override
    public void setContentViewCreated(ViewDataBinding... contentViewItem) {
        iThirdParty().injectView(this, R.id.class,contentViewItem);
    }
}
