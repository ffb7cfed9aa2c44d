/*
 * Holds the report from doStudyHomeWorkReport: the student's times, rank and class, plus one
 * StuHomeWorkInfoBean per item in stuHomeWorkInfo.
 */
package com.zalrino.synstudy.engtask.task.dohomework.entity;

import java.util.ArrayList;
import java.util.List;

public class DohomeworkWorksheetsReportEntity {

    public long StuID;
    public String CreateTime;
    public String TotalSeconds;
    public String EndTime;
    public String DoDate;
    public String ClassName;
    public int Rank;
    public String StuImg;
    public String StuName;
    public String AvgScore;
    public int IsShowRank;
    /**
     * Starts as an empty ArrayList, so looping over a newly built instance runs zero times instead
     * of throwing a NullPointerException.
     */
    public List<StuHomeWorkInfoBean> stuHomeWorkInfo=new ArrayList<>();

    public static class StuHomeWorkInfoBean {

        public String ModuleID;
        public String ModuleName;
        public int HomeworkType;
        public String ModelID;
        public String BookID;
        public String BookName;
        public String CatalogID;
        public String CatalogName;
        public double Score;
        /**
         * Defaults to "" rather than null, so string calls on a bean where it was never set still
         * work.
         */
        public String SetHomeworkItemID="";
    }
}
