/*
 * Collects the parameters a walkman session is opened with: module identity, trial and permission
 * data, homework identifiers and the book audio key. Each of the three setters fills one group of
 * fields in a single call. Fields that no setter covers, such as walkmanHolidayEntityList and
 * WorkBookKey, are assigned directly.
 */
package com.zalrino.synstudy.english.function.walkman.entity;

import java.util.List;

public class WalkmanParamEntity {
    public String ModuleID;
    public String ModuleName;
    public String ModelID;

    public String SetHomeworkID;
    public String SetHomeworkItemID;
    public int DoTimes;

    /**
     * 访问登录参数
     */
    public int freetype;//收费状态 1 给用户设置了试用
    public int freenum;//进入后台的数量 在设置试用后才会启用
    public int initStairIndex;//从缓存里传过来的上次浏览到哪一个index分类位置坐标
    public int initSecondaryIndex;//保留
    public int currCourseId;//用于获取作业
    /**
     * These two flags are volatile, so a write on one thread is seen by reads on other threads
     * without extra locking.
     */
    public volatile boolean isFromMain;//是否是从我的学习首页中进入
    public volatile boolean access;//是否有权限
    public String CatalogueInfosStr;//保留

    /**
     * Each entry holds a catalogue ID with its homework IDs and an IsDo flag, in the shape
     * returned by WalkmanActionDo.GetHolidayListeningResource.
     */
    public List<WalkmanCatalogEntity.WalkmanHolidayEntity> walkmanHolidayEntityList; //暑假作业组绑定的可探测性资源

    public String CatalogID;
    public String BookID;
    public int HomeworkType;
    public String WorkBookKey;//GetBookSecretKey 得到的解密书本音频的密钥


    public void setModuleDatas(String moduleId,String moduleName,String modelid) {
        this.ModuleID = moduleId;
        this.ModuleName = moduleName;
        this.ModelID = modelid;
    }

    public void setPermissionDatas(int freetype, int freenum, int initStairIndex, int initSecondaryIndex, int currCourseId, boolean isFromMain, boolean access, String CatalogueInfosStr) {
        this.freetype = freetype;
        this.freenum = freenum;
        this.initStairIndex = initStairIndex;
        this.initSecondaryIndex = initSecondaryIndex;
        this.currCourseId = currCourseId;
        this.isFromMain = isFromMain;
        this.access = access;
        this.CatalogueInfosStr = CatalogueInfosStr;
    }

    /**
     * The catalogue and book IDs are stored here together with the homework data, so callers
     * setting up a homework session need only this call for them.
     */
    public void setHomeworkDatas(String setHomeworkID, String setHomeworkItemID, int doTimes, String catalogID, String bookID, int homeworkType) {
        this.SetHomeworkID = setHomeworkID;
        this.SetHomeworkItemID = setHomeworkItemID;
        this.DoTimes = doTimes;
        this.CatalogID = catalogID;
        this.BookID = bookID;
        this.HomeworkType = homeworkType;
    }
}
