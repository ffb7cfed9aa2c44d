/*
 * The report shaped for display: overall best score, score and date, then one section per question
 * type, each holding its own list of items.
 */
package com.king.sysclearning.english.sunnytask.assignment.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 期末其评测卷，评测报告界面实体类
 */
public class EndAssignmentReportsUIEntity implements Serializable {

    public String bestScore;
    public String totalScore;
    public String date;

    /** 每个题型的报告 */
    public  ArrayList<EndAssignmentSubReportUIEntity> reportList = new ArrayList<>();

    /** 每个题型 */
    public  static  class EndAssignmentSubReportUIEntity implements Serializable {

        public String title;
        public String score;
        public String questionType;


        /**
         * The items shown under this section; the list starts empty, never null.
         */
        public ArrayList<EndAssignmentSubSelectUIEntity> reportList = new ArrayList<>();
    }

    /** 选择项 */
    public static  class EndAssignmentSubSelectUIEntity implements Serializable {
        public String itemName;
        public String itemDesc;
        public int BestIsRight;
    }

}
