/*
 * Abstract base over CylafenCoreBarNoActivity that binds views through HelperUtil.injectView with
 * the app module's R.id class and narrows iUser to PersonUserEntity.
 */
package com.king.sysclearning.platform.app.support;

import android.databinding.ViewDataBinding;

import com.king.sysclearning.platform.app.R;
import com.king.sysclearning.platform.person.entity.PersonUserEntity;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.ui.core.CylafenCoreBarNoActivity;

/**
 * 模块内框架的封装
 * 统一提供 View 视图层
 */
public abstract class AppBaseBarNoActivity extends CylafenCoreBarNoActivity {
    /**
     * ！！！绑定执行的，绑定时并非多个类的绑定R文件统一处理时，依旧采取并列处理 此方式多用于无特殊逻辑控件处理
     */
    @Override
    public void setContentViewCreated(ViewDataBinding... views) {
        HelperUtil.injectView(this, R.id.class, views);
    }

    /**
     * 每个模块的当前VuewAction必须都要具备User提供
     * @return
     */
    @Override
    public PersonUserEntity iUser() {
        // Unchecked cast: a parent user of another type throws ClassCastException, while a null
        // user passes through as null.
        return (PersonUserEntity) super.iUser();
    }

}
