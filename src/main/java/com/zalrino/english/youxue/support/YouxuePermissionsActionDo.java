package com.zalrino.english.youxue.support;

/**
 * 课程权限请求基类: YouxuePermissionsController asks it for the course activation key of the current book.
 */
public abstract class YouxuePermissionsActionDo extends YouxueBaseActionDo {

    /**
     * 查询用户开通的权限信息
     * @param isShowDialog 是否显示加载框
     */
    public abstract void doUseVerifyCourseActivateKey(boolean isShowDialog);
}
