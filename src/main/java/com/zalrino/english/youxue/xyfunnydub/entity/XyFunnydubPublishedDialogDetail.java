/*
 * Holds the number and score of one dubbed dialogue line in a published work's detail. It is the
 * element type of XyFunnydubPublishedVideoDetail's children list.
 */
package com.zalrino.english.youxue.xyfunnydub.entity;

/**
 * 发布的对话详情
 */
public class XyFunnydubPublishedDialogDetail {
    /**
     * DialogueNumber : 0
     * DialogueScore : 0
     */
    private int DialogueNumber;
    /**
     * The score is a double, so fractional scores are kept as sent.
     */
    private double DialogueScore;

    public int getDialogueNumber() {
        return DialogueNumber;
    }

    public void setDialogueNumber(int dialogueNumber) {
        DialogueNumber = dialogueNumber;
    }

    public double getDialogueScore() {
        return DialogueScore;
    }

    public void setDialogueScore(double dialogueScore) {
        DialogueScore = dialogueScore;
    }
}
