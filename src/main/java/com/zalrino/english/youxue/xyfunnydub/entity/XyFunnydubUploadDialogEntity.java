/*
 * Carries one dialogue line's number and score for an upload, as an element of
 * XyFunnydubUploadEntity's children. It is Serializable so that serializing the whole upload
 * entity also covers these list items.
 */
package com.zalrino.english.youxue.xyfunnydub.entity;

import java.io.Serializable;

/**
 * "DialogueNumber": 0,
 * "DialogueScore": 0
 */
public class XyFunnydubUploadDialogEntity implements Serializable {

    private int DialogueNumber;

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
