/*
 * Pairs a course id with a module id and joins them into one key.
 */
package com.zalrino.english.tempay.pay.entity;

/**
 * 课程信息描述
 */

public class PayCourseInforDesc {

    /**
     * 课程id
     */
    String mCourseId;
    /**
     * 模块id
     */
    String moduleId;

    /**
     * 课程id,模块id
     */
    public PayCourseInforDesc(String mCourseId, String moduleId) {
        this.mCourseId = mCourseId;
        this.moduleId = moduleId;
    }

    /**
     * 取得组合id
     */
    public String getCombinationId() {
        // For course "12" and module "3" this gives "12_3"; a null part prints as "null", and
        // setModuleId changes later results.
        return mCourseId + "_" + moduleId;
    }

    public String getCourseId() {
        return mCourseId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }
}
