/*
 * Holds the task sheet that doGetMyhomeworkListing returns as a single object. It has the task's
 * times, notes and counts, plus one BookCatalogListsBean for each item in bookCatalogLists.
 */
package com.zalrino.synstudy.engtask.task.dohomework.entity;

import java.util.List;

public class DohomeworkWorksheetsEntity {

    public String EndTime;
    public String CreateTime;
    public String LeaveWord;
    public String LeaveVoice;
    public String StudyNum;
    public String ClassStudyNum;
    public String LeaveImg;
    public List<BookCatalogListsBean> bookCatalogLists;

    public static class BookCatalogListsBean {

        public String ModuleID;
        public String ModuleName;
        public int HomeworkType;
        /**
         * ModelID is an int here, but a String in the report's StuHomeWorkInfoBean, so comparing
         * the two needs a conversion.
         */
        public int ModelID;
        public String BookID;
        public String BookName;
        public String CatalogID;
        public String CatalogName;
        public int DoTimes;
        /**
         * Starts as "0", and TotalScore starts as "", so a bean whose values were never assigned
         * gives those strings instead of null.
         */
        public String Seconds="0";
        public String TotalScore="";
        public String SetHomeworkItemID;
    }
}
