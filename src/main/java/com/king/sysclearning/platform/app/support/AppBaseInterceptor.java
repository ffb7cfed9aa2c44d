/*
 * Abstract interceptor base whose only change is iUser, which casts the inherited user to
 * PersonUserEntity so subclasses skip the cast.
 */
package com.king.sysclearning.platform.app.support;

import com.king.sysclearning.platform.person.entity.PersonUserEntity;
import com.cylafen.kinsun.ui.core.CylafenCoreInterceptor;

/**
 * 模块内框架的封装
 * 统一提供 Controller 
 */
public abstract class AppBaseInterceptor extends CylafenCoreInterceptor {
    /**
     * 每个模块的当前VuewAction必须都要具备User提供
     * @return
     */
    @Override
    public PersonUserEntity iUser() {
        return (PersonUserEntity) super.iUser();
    }

}
