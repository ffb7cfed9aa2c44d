/*
 * Holds one answer option inside a student's answer record, as a plain mutable bean whose getters
 * and setters only store and return fields, leaving Java defaults (null strings, zero ints) when
 * unset.
 */
package com.zalrino.synstudy.english.function.oraltrain.entity.result;

public class AnswerList {

    /**
     * Answer :
     * StrAnswer : String类型的序号（viewpage的页码序号）
     * Sort : int类型排序
     * IsRight : 是否正确
     */

    private String Answer;
    private String StrAnswer;
    private int Sort;
    /**
     * IsRight is an int, so a JSON value mapped onto it must be numeric.
     */
    private int IsRight;

    public void setAnswer(String Answer) {
        this.Answer = Answer;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setStrAnswer(String StrAnswer) {
        this.StrAnswer = StrAnswer;
    }

    public String getStrAnswer() {
        return StrAnswer;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public int getSort() {
        return Sort;
    }

    public void setIsRight(int IsRight) {
        this.IsRight = IsRight;
    }

    public int getIsRight() {
        return IsRight;
    }
}
