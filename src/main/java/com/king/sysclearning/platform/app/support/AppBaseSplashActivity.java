/*
 * Abstract splash activity base that binds views through iThirdParty().injectView with the app
 * module's R.id class and narrows iUser to PersonUserEntity.
 */
package com.king.sysclearning.platform.app.support;

import android.databinding.ViewDataBinding;

import com.king.sysclearning.platform.app.R;
import com.king.sysclearning.platform.person.entity.PersonUserEntity;
import com.cylafen.kinsun.ui.core.CylafenCoreSplashActivity;

/**
 * 模块内框架的封装
 * 统一提供 View 视图层
 */
public abstract class AppBaseSplashActivity extends CylafenCoreSplashActivity {

    /**
     * ！！！绑定执行
     */
    @Override
    public void setContentViewCreated(ViewDataBinding... views) {
        iThirdParty().injectView(this, R.id.class, views);
    }

    /**
     * 每个模块的当前VuewAction必须都要具备User提供
     * @return
     */
    @Override
    public PersonUserEntity iUser() {
        // The cast throws ClassCastException if the parent supplies another user type; a null user
        // is returned as null.
        return (PersonUserEntity) super.iUser();
    }

}
