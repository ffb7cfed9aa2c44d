/*
 * Records a student's answer to one question, with its score, correctness flag and chosen options,
 * and can nest further answers of the same type through Children, forming a tree. In the sample, a
 * parent of QuestionType 3 has children of types 7 and 8, each with its own option list and an
 * empty Children list. Nothing here walks or checks the tree: depth, cycles and whether Children
 * is empty or null are left to the code that builds or reads it.
 */
package com.zalrino.synstudy.english.function.oraltrain.entity.result;

import java.util.List;

public class StuAnswers {

    /**
     * UserID :
     * CategoryID :
     * QuestionID : 0
     * StrSequence :
     * TitleID :
     * QuestionType : 3
     * IsRight : 1
     * StuScore : 0
     * AnswerList : [{"Answer":"A","StrAnswer":"String类型的序号（viewpage的页码序号）","Sort":0,"IsRight":"是否正确"}]
     * Children : [{"UserID":"","CategoryID":"","QuestionID":0,"StrSequence":"","TitleID":"","QuestionType":7,"IsRight":0,"StuScore":0,"AnswerList":[{"Answer":"","StrAnswer":"String类型的序号（viewpage的页码序号）","Sort":0,"IsRight":0}],"Children":[],"CreateTime":""},{"UserID":"","CategoryID":"","QuestionID":0,"StrSequence":"","TitleID":"","QuestionType":8,"IsRight":0,"StuScore":0,"AnswerList":[{"Answer":"","StrAnswer":"String类型的序号（viewpage的页码序号）","Sort":0,"IsRight":0}],"Children":[],"CreateTime":""}]
     * CreateTime :
     */

    private String UserID;
    private String CategoryID;
    private int QuestionID;
    private String StrSequence;
    private String TitleID;
    private int QuestionType;
    private int IsRight;
    /**
     * StuScore is a double, so an integer JSON value such as the sample's 0 is held as 0.0.
     */
    private double StuScore;
    private String CreateTime;
    private List<AnswerList> AnswerList;
    /**
     * Children reuses this class, so each child has the same fields as its parent, including its
     * own Children; a leaf in the sample holds an empty list, but a field that is never set stays
     * null.
     */
    private List<StuAnswers> Children;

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

    public void setQuestionID(int QuestionID) {
        this.QuestionID = QuestionID;
    }

    public int getQuestionID() {
        return QuestionID;
    }

    public void setStrSequence(String StrSequence) {
        this.StrSequence = StrSequence;
    }

    public String getStrSequence() {
        return StrSequence;
    }

    public void setTitleID(String TitleID) {
        this.TitleID = TitleID;
    }

    public String getTitleID() {
        return TitleID;
    }

    public void setQuestionType(int QuestionType) {
        this.QuestionType = QuestionType;
    }

    public int getQuestionType() {
        return QuestionType;
    }

    public void setIsRight(int IsRight) {
        this.IsRight = IsRight;
    }

    public int getIsRight() {
        return IsRight;
    }

    public void setStuScore(double StuScore) {
        this.StuScore = StuScore;
    }

    public double getStuScore() {
        return StuScore;
    }

    public void setAnswerList(List<AnswerList> AnswerList) {
        this.AnswerList = AnswerList;
    }

    public List<AnswerList> getAnswerList() {
        return AnswerList;
    }

    public void setChildren(List<StuAnswers> Children) {
        this.Children = Children;
    }

    public List<StuAnswers> getChildren() {
        return Children;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }
}
