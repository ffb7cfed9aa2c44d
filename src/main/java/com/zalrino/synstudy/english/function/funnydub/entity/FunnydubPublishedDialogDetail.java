/*
 * Bean pairing a dialogue's number with its score through plain getters and setters;
 * FunnydubPublishedVideoDetail holds a list of these as its children.
 */
package com.zalrino.synstudy.english.function.funnydub.entity;

public class FunnydubPublishedDialogDetail {
    private int DialogueNumber;//对话编号	Int
    private double  DialogueScore;//对话评分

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
