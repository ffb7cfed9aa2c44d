package com.zalrino.sunnytask.bean;

/**
 * One blank of an M16 question: what the student typed, its number, its kind, the right answer and the
 * question it belongs to.
 */
public class M16_InputBean {
    private String content;
    private String sort;
    private String type;
    private String realAnswer;
    private String questionId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRealAnswer() {
        return realAnswer;
    }

    public void setRealAnswer(String realAnswer) {
        this.realAnswer = realAnswer;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
