/*
 * Plain holder for one input entry: ID, name, type, correct answer, student answer, an int
 * correctness flag and an int order number. The accessors only read and write fields; nothing here
 * compares stuAnswer with realAnswer. So isRight holds only what a caller sets, and it is 0 until
 * then, as is sort.
 */
package com.zalrino.sunnytask.bean;

public class M8_InputBean {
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
