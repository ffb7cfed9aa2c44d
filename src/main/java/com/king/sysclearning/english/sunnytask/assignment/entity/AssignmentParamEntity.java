package com.king.sysclearning.english.sunnytask.assignment.entity;

import java.io.Serializable;

/** 进入作业模块的主页面参数实体 */
public class AssignmentParamEntity implements Serializable {

    public String UserId;           // UserId 用户标识
    /**
     * 书籍标识
     */
    public String BookID;
    public String CatalogID;        //  作业标识
    public String CatalogName;      // 作业名称
    public String resourDir;        // 资源目录
    /**
     * Compared as the string "0" when navigating. Null or any other value leads to the report
     * page.
     */
    public String IsSubmit;         // 0：继续作答（未提交） 1：查看详情（已提交）
    public String ModuleName;       // 模块名称

    public String ModuleID;//模块ID
}
