/*
 * Registers an ARouter interceptor with priority 1002003 for the single point-read entry route.
 * All three need* overrides return false, so AppBaseInterceptor is told this route needs no
 * logged-in user, selected book or module permission.
 */
package com.king.sysclearning.platform.app.logic.interceptor;

import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.king.sysclearning.platform.app.support.AppBaseInterceptor;

/**
 * Function: 点读机课程点读
 */
@Interceptor(priority = 1002003, name = "Pointread")
public class PointreadEnterInterceptor extends AppBaseInterceptor implements IInterceptor {

    @Override
    public String[] requestUriInfo() {
        return new String[]{
                "/pointread/PointreadEnterActivity",
        };
    }


    @Override
    protected boolean needUser() {
        return false;
    }

    @Override
    protected boolean needBook() {
        return false;
    }

    @Override
    protected boolean needPermissions() {
        return false;
    }

    @Override
    public String getModuleName() {
        return "app";
    }

}
