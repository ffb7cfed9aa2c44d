/*
 * Holds a final-exam report. The date and scores are strings, and the list holds per-question
 * results that can be sorted by question number through Comparable.
 */
package com.king.sysclearning.english.sunnytask.assignment.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 期末其评测卷，评测有名排名实体类
 */
public class EndAssignmentReportsEntity implements Serializable {
    public String DoDate ; // 做题日期
    public String BestTotalScore; // 最好成绩
    public String TotalScore;  // 成绩

    /** 评测结果 */
    public ArrayList<EndAssignmentReportQuestionList> QuestionList = new ArrayList<>();

    /**
     * Natural order is ascending by Sort, so Collections.sort on QuestionList puts question 1
     * before question 2.
     */
    public  static class EndAssignmentReportQuestionList implements Serializable ,Comparable<EndAssignmentReportQuestionList>{

        /**
        * 类别id
        * */
        public String ParentID;
        /**
         * 题号
         * */
        public int Sort;
        /**
         * 题目id
         * */
        public String QuestionID;
        /**
         * 题目模块
         * */
        public String QuestionModel;

        /**
         * 每题报告分数
         * */
        public String QuestionScore;
        /**
         * 题干
         * */
        public String QuestionTitle;
        /**
         * 最佳答案正确与否
         * */
        public int BestIsRight;
        /**
         * 用户最佳分数
         * */
        public String BestScore;
        /**
         * 最佳作答答案
         * */
        public String BestAnswer;

        @Override
        public int compareTo(EndAssignmentReportQuestionList endAssignmentReportQuestionList) {
            // For example, Sort 3 compared with Sort 5 gives -2, so question 3 sorts first; equal
            // Sort values give 0.
            return  this.Sort-endAssignmentReportQuestionList.Sort;
        }
    }

}
