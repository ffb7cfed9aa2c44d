/*
 * Carries one student's result for a practice category: identity fields, best and last scores, an
 * attempt count, per-title results and per-question-type scores. Results nest from here through
 * TitleList entries, each holding StuAnswers records, which hold AnswerList options and child
 * StuAnswers in turn. Every member only stores or returns a field, so any relation between the
 * scores, such as LastScore against the TypeScoreList entries, must be kept by whoever fills the
 * bean in.
 */
package com.zalrino.synstudy.english.function.oraltrain.entity.result;

import java.util.List;

public class OralTrainReaultBean {

    /**
     * UserID :
     * CategoryID :
     * CategoryName :
     * BestScore : 0.0
     * LastScore : 90.0
     * DoTimes : 1
     * TitleList : []
     * CreateTime :
     * StuAnswers :
     * TypeScoreList : [{"QuestionType":3,"Score":90},{"QuestionType":7,"Score":10},{"QuestionType":8,"Score":0},{"QuestionType":9,"Score":0},{"QuestionType":10,"Score":10},{"QuestionType":11,"Score":0},{"QuestionType":12,"Score":10},{"QuestionType":13,"Score":0}]
     */

    private String UserID;
    private String CategoryID;
    private String CategoryName;
    private double BestScore;
    private double LastScore;
    private int DoTimes;
    private String CreateTime;
    /**
     * This StuAnswers is a plain String, unlike the StuAnswers class used inside each TitleList,
     * so structured answers are reached through getTitleList rather than here.
     */
    private String StuAnswers;
    /**
     * The field shares its name with its element type; Java tells them apart by context, and the
     * name matches the JSON key in the sample above.
     */
    private List<TitleList> TitleList;
    private List<TypeScoreList> TypeScoreList;

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setCategoryID(String CategoryID) {
        this.CategoryID = CategoryID;
    }

    public String getCategoryID() {
        return CategoryID;
    }

    public void setCategoryName(String CategoryName) {
        this.CategoryName = CategoryName;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setBestScore(double BestScore) {
        this.BestScore = BestScore;
    }

    public double getBestScore() {
        return BestScore;
    }

    public void setLastScore(double LastScore) {
        this.LastScore = LastScore;
    }

    public double getLastScore() {
        return LastScore;
    }

    public void setDoTimes(int DoTimes) {
        this.DoTimes = DoTimes;
    }

    public int getDoTimes() {
        return DoTimes;
    }

    public void setTitleList(List<TitleList> TitleList) {
        this.TitleList = TitleList;
    }

    public List<TitleList> getTitleList() {
        return TitleList;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setStuAnswers(String StuAnswers) {
        this.StuAnswers = StuAnswers;
    }

    public String getStuAnswers() {
        return StuAnswers;
    }

    public void setTypeScoreList(List<TypeScoreList> TypeScoreList) {
        this.TypeScoreList = TypeScoreList;
    }

    public List<TypeScoreList> getTypeScoreList() {
        return TypeScoreList;
    }
}
