/*
 * Holds one student's result record: task ID, name, finish flag, submit date, title, spend time,
 * and both the question's score and the student's score, all as strings. The accessors read and
 * write fields directly, except getSpendTime. QuestionScore and StuScore are declared between
 * methods but are ordinary private fields like the rest.
 */
package com.zalrino.sunnytask.bean;

public class QuestionInfo {
    private String StuTaskID;
    private String TrueName;
    private String IsFinish;
    private String SubmitDate;
    private String QuestionTitle;
    private String SpendTime;

    public String getIsFinish() {
        return IsFinish;
    }

    public String getQuestionScore() {
        return QuestionScore;
    }

    private String QuestionScore;

    public String getQuestionTitle() {
        return QuestionTitle;
    }

    public String getSpendTime() {
        // Null, empty or the text "null" is reported as "0" without changing the field, so a
        // record with no time never returns null. Any other text, even non-numeric, is returned
        // unchanged.
        if(SpendTime==null||"".equals(SpendTime)||"null".equals(SpendTime)){
            return "0";
        }
        return SpendTime;
    }

    public String getStuScore() {
        return StuScore;
    }

    public String getStuTaskID() {
        return StuTaskID;
    }

    public String getSubmitDate() {
        return SubmitDate;
    }

    public String getTrueName() {
        return TrueName;
    }

    private String StuScore;

    public void setIsFinish(String isFinish) {
        IsFinish = isFinish;
    }

    public void setQuestionScore(String questionScore) {
        QuestionScore = questionScore;
    }

    public void setQuestionTitle(String questionTitle) {
        QuestionTitle = questionTitle;
    }

    public void setSpendTime(String spendTime) {
        SpendTime = spendTime;
    }

    public void setStuScore(String stuScore) {
        StuScore = stuScore;
    }

    public void setStuTaskID(String stuTaskID) {
        StuTaskID = stuTaskID;
    }

    public void setSubmitDate(String submitDate) {
        SubmitDate = submitDate;
    }

    public void setTrueName(String trueName) {
        TrueName = trueName;
    }
}
