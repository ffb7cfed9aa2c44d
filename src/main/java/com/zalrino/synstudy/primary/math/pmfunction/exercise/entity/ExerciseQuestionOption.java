/*
 * Holds one answer item of a question. The leading fields apply to every kind, and the later ones
 * are read only by the kind they are grouped under, such as length for blanks.
 */
package com.zalrino.synstudy.primary.math.pmfunction.exercise.entity;

public class ExerciseQuestionOption {
	
	//通用
    public int id;
    public int questionId;
    public int sort;
    public int itemType;
    public String item;
    public String latexItem;//latex
    public int isAnswer;
    public int isRight;
    public int imageHeight;
    public int imageWidth;
    
    
    //选一选
    public int type;
    

    //填一填
    public int length;

    //排一排
    public int groupId;
    public int selectType;
    public int rightSort;

}
