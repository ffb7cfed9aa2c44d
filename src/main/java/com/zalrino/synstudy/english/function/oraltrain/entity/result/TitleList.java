/*
 * Groups a student's answers under one title, holding the title's ID, name, score and question
 * type together with its list of StuAnswers records; it only stores and returns values.
 */
package com.zalrino.synstudy.english.function.oraltrain.entity.result;

import java.util.List;

public class TitleList {

    /**
     * TitleID :
     * TitleName :
     * StuScore : 0
     * QuestionType : 0
     * StuAnswers : [{"UserID":"","CategoryID":"","QuestionID":0,"StrSequence":"","TitleID":"","QuestionType":7,"IsRight":0,"StuScore":0,"AnswerList":[{"Answer":"","StrAnswer":"String类型的序号（viewpage的页码序号）","Sort":0,"IsRight":0}],"Children":[],"CreateTime":""},{"UserID":"","CategoryID":"","QuestionID":0,"StrSequence":"","TitleID":"","QuestionType":8,"IsRight":0,"StuScore":0,"AnswerList":[{"Answer":"","StrAnswer":"String类型的序号（viewpage的页码序号）","Sort":0,"IsRight":0}],"Children":[],"CreateTime":""}]
     */

    private String TitleID;
    private String TitleName;
    /**
     * This title-level score is stored separately from the StuScore of each answer below it, and
     * nothing in this class sums them.
     */
    private double StuScore;
    private int QuestionType;
    /**
     * Each element is a full StuAnswers record that may carry its own Children, so the answers
     * under a title form trees rather than a flat list.
     */
    private List<StuAnswers> StuAnswers;

    public void setTitleID(String TitleID) {
        this.TitleID = TitleID;
    }

    public String getTitleID() {
        return TitleID;
    }

    public void setTitleName(String TitleName) {
        this.TitleName = TitleName;
    }

    public String getTitleName() {
        return TitleName;
    }

    public void setStuScore(double StuScore) {
        this.StuScore = StuScore;
    }

    public double getStuScore() {
        return StuScore;
    }

    public void setQuestionType(int QuestionType) {
        this.QuestionType = QuestionType;
    }

    public int getQuestionType() {
        return QuestionType;
    }

    public void setStuAnswers(List<StuAnswers> StuAnswers) {
        this.StuAnswers = StuAnswers;
    }

    public List<StuAnswers> getStuAnswers() {
        return StuAnswers;
    }
}
