/*
 * Data holder for one input entry with string ID, name, type, correct answer and student answer,
 * plus int isRight and sort. No method here derives one field from another. isRight is not
 * computed from the two answers, so callers must set it themselves; both ints start at 0.
 */
package com.zalrino.sunnytask.bean;

public class M9_InputBean {
    private String id;
    private String realAnswer;
    private String name;
    private String type;
    private String stuAnswer;
    /** 判断对错答案*/
    private int isRight;
    /**题号*/
    private int sort;

    public String getId() {
        return id;
    }

    public int getIsRight() {
        return isRight;
    }

    public String getName() {
        return name;
    }

    public String getRealAnswer() {
        return realAnswer;
    }

    public int getSort() {
        return sort;
    }

    public String getStuAnswer() {
        return stuAnswer;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsRight(int isRight) {
        this.isRight = isRight;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRealAnswer(String realAnswer) {
        this.realAnswer = realAnswer;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStuAnswer(String stuAnswer) {
        this.stuAnswer = stuAnswer;
    }

    public void setType(String type) {
        this.type = type;
    }
}
