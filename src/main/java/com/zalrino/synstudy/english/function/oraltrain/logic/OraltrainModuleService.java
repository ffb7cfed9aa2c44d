/*
 * Module-level service that registers under the module name and answers role questions about the
 * current user by comparing the user's type and subject strings with fixed codes. getInstance
 * creates an instance on first use, and every constructor call also overwrites the static
 * reference, so the most recently built instance is the one returned.
 */
package com.zalrino.synstudy.english.function.oraltrain.logic;

import com.zalrino.synstudy.english.function.support.FunctionBaseExtraService;

/**
 * 本模块的Service实体 主要功能 所有P层的数据和一些上层定义全局变量封装在本类中
 */
public class OraltrainModuleService extends FunctionBaseExtraService {
    static OraltrainModuleService mOraltrainModuleService;

    public OraltrainModuleService() {
        super("oraltrain");
        mOraltrainModuleService = this;
    }

    /**
     * 获取Module的单例
     */
    public static OraltrainModuleService getInstance() {
        if (mOraltrainModuleService == null) {
            mOraltrainModuleService = new OraltrainModuleService();
        }
        return mOraltrainModuleService;
    }

    @Override
    public void initModuleService() {

    }

    @Override
    public void destroyModuleService() {

    }

    public boolean isEnglish()
    {
        return (iUser() != null && iUser().getSubjectID() != null && "3".equals(iUser().getSubjectID()));
    }

    public boolean isNOEnglishTeacher()
    {
        // A null subject ID is unequal to "3", so a user of type "12" with no subject counts as
        // true here.
        return (iUser() != null && "12".equals(iUser().getUserType()) && !"3".equals(iUser().getSubjectID()));
    }

    public boolean isTeacher()
    {
        return (iUser() != null && iUser().getUserType() != null && "12".equals(iUser().getUserType()));
    }
    public boolean isStudent()
    {
        return (iUser() != null && iUser().getUserType() != null && "26".equals(iUser().getUserType()));
    }
    public boolean isEnglishTeacher()
    {
        // Gives the same result as isTeacher() && isEnglish(); calling equals on the constant
        // makes explicit null checks unnecessary.
        return (iUser() != null && "12".equals(iUser().getUserType()) && "3".equals(iUser().getSubjectID()));
    }
}
