/*
 * Holds the dohomework module's shared strings: the module name, the path suffixes, and the server
 * method names that DohomeworkActionDo passes to TestNetEntity. MODULE_NAME is used both when
 * DohomeworkModuleService registers the module and by getModuleName.
 */
package com.zalrino.synstudy.engtask.task.dohomework.net;

/**
 * 做题模块常量
 */
public class DohomeworkConstant {
    /**
     * DohomeworkActionDo adds this to getDefaultModuleAddress() to form the URL of every request
     * it sends.
     */
    public static final String DC_ACTIVE = "/dc/active";
    public static final String UC_ACTIVE = "/uc/active";

    /**
     * 模块名称：做作业
     */
    public static final String MODULE_NAME = "dohomework";
    /**
     * 模块IP:端口号
     */
    public static final String MODULE_IP_ADRESS = "";
    /**
     * 获取我的任务列表
     */
    public static final String GetMyHomeworkList = "GetMyHomeworkList";
    /**
     * 获取我的任务清单
     */
    public static final String GetMyhomeworkListing = "GetMyhomeworkListing";
    /**
     * 任务报告接口
     */
    public static final String StudyHomeWorkReport = "StudyHomeWorkReport";
    /**
     * 班级完成情况
     */
    public static final String GetStudyLists = "GetStudyLists";
    /**
     * 班级排名
     */
    public static final String GetClassRank = "GetClassRank";

}
