/*
 * Registers an ARouter interceptor with priority 1 that puts thirteen module entry routes under
 * the shared checks of AppBaseInterceptor. Its flag overrides ask the base class to require a
 * logged-in user and a selected book, not to require module permissions, and to apply its
 * extra-URI handling. It adds no checks of its own: onInterruptUri only forwards to the base
 * class.
 */
package com.king.sysclearning.platform.app.logic.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.king.sysclearning.platform.app.support.AppBaseInterceptor;

/**
 * Function: 进入模块的公用拦截
 */
@Interceptor(priority = 1, name = "Common")
public class CommonEnterInterceptor extends AppBaseInterceptor implements IInterceptor {

    @Override
    public String[] requestUriInfo() {
        // Entry routes this interceptor covers; adding a module's entry path here brings that
        // module under the same user and book requirements.
        return new String[]{
                "/xymainlist/XymainlistMainActivity",
                "/workbook/WorkbookMainActivity",
                "/assign53/Assign53EnterActivity",
                "/studyfilm/StudyfilmMainActivity",
                "/bookvideo/BookVideoMainActivity",
                "/newwordcard/NewWordCardMainActivity",
                "/worddictate/WordDictateMainActivity",
                "/bookread/BookReadMainActivity",
                "/microclass/MicroclassListActivity",
                "/exercise/ExerciseMainActivity",
                "/exercise/ExerciseQuestionErrActivity",
                "/dubcompetition/DubcompetitionMain",
                "/readrecite/ReadreciteMain",
        };
    }


    /**
     * Returns true, which interrupts navigation, only when the base class does; the explicit
     * if/else adds no extra condition.
     */
    @Override
    protected boolean onInterruptUri(Context context, String targetUri) {
        //执行父类
        if (super.onInterruptUri(context, targetUri)) {
            return true;
        }
        return false;
    }


    @Override
    protected boolean needUser() {
        return true;
    }

    @Override
    protected boolean needBook() {
        //需要目标模块进行分册着色
        return true;
    }

    @Override
    protected boolean needPermissions() {
        //是否需要模型权限
        return false;
    }

    /**
     * True asks the base class for its extra-URI handling, as RoleVerifyInterceptor also does.
     */
    @Override
    protected boolean needMoreUri() {
        return true;
    }


    /**
     * The same module name, "app", is reported by every interceptor in this package.
     */
    @Override
    public String getModuleName() {
        return "app";
    }

}
