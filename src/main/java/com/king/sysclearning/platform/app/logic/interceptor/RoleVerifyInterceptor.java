/*
 * Registers an ARouter interceptor for the assignment, dubbing-match and speaking entry routes. It
 * asks AppBaseInterceptor for a logged-in user but not for a book or module permission, then
 * checks the user's role. Once the base checks pass, a Guide or UnKnow role stops navigation and
 * opens role selection on the main thread through DefaultModuleActionController.goToSelectRole;
 * every other role lets navigation continue.
 */
package com.king.sysclearning.platform.app.logic.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.king.sysclearning.platform.app.support.AppBaseInterceptor;
import com.king.sysclearning.platform.person.entity.PersonUserEntity;

/**
 * Function: 角色区分
 */
@Interceptor(priority = 1002005, name = "RoleVerify")
public class RoleVerifyInterceptor extends AppBaseInterceptor implements IInterceptor {

    @Override
    public String[] requestUriInfo() {
        return new String[]{
                "/assignment/AssignmentEnterActivity",
                "/funnydub/DubmatchEnterActivity",
                "/speak/SpeakEnterActivity",
        };
    }

    @Override
    protected boolean needUser() {
        //登录状态
        return true;
    }

    @Override
    protected boolean needBook() {
        //分册着色
        return false;
    }

    @Override
    protected boolean needPermissions() {
        //是否需要模型权限
        return false;
    }

    @Override
    protected boolean needMoreUri() {
        return true;
    }

    /**
     * Narrows the base controller type so goToSelectRole can be called; a controller of any other
     * type makes this cast throw.
     */
    @Override
    public DefaultModuleActionController iAppAction() {
        return (DefaultModuleActionController) super.iAppAction();
    }

    @Override
    protected boolean onInterruptUri(Context context, String targetUri) {
        //执行父类
        if (super.onInterruptUri(context, targetUri)) {
            return true;
        }
        PersonUserEntity.UserRole currentUserRole = iUser().getCurrentUserRole();
        switch (currentUserRole) {
            case Guide:
            case UnKnow:
                // Navigation is interrupted for these roles even when no controller exists; in
                // that case no role screen opens.
                if (iAppAction() != null) {
                    // runOnMainUi hands the routing to the main thread, and the interceptor
                    // returns true at once without waiting for it.
                    runOnMainUi(new Runnable() {
                        @Override
                        public void run() {
                            iAppAction().goToSelectRole();
                        }
                    });
                }
                return true;
            default:
                return false;
        }
    }


    @Override
    public String getModuleName() {
        return "app";
    }

}
