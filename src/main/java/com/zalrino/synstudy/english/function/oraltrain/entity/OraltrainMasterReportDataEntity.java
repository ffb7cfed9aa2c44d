/*
 * Plain holder for one student's report on a category: best score, times done, category score, and
 * a list of scores per question type, with no methods.
 */
package com.zalrino.synstudy.english.function.oraltrain.entity;

import java.util.List;

public class OraltrainMasterReportDataEntity {

    public String StuID;
    public String StuName;
    public float BestScore;
    public String CreateTime;
    public int DoTimes;
    public int CategoryScore;
    public String UserImage;
    public String JsonUrl;
    public String CatagoryName;
    public int CatagoryID;

    public List<TypeScoreListBean> TypeScoreList;

    public static class TypeScoreListBean {

        public float Score;
        public int QuestionType;
    }
}
