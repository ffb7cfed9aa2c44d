/*
 * Serializable bean holding one dialogue's number and score for an upload; FunnydubUploadEntity
 * keeps a list of these as its children.
 */
package com.zalrino.synstudy.english.function.funnydub.entity;

import java.io.Serializable;

public class FunnydubUploadDialogEntity implements Serializable {
    /**
     *     "DialogueNumber": 0    //对话编号	Int
     *     , "DialogueScore": 50		//对话评分	decimal
     * {"errCode":0,"errMess":"","total":10,"index":9,"overall":[99,82]}
     */

    private int DialogueNumber;
    private double DialogueScore;


    /**
     * This field is transient, so Java serialization skips it; after deserializing,
     * getEvaluatingInfo returns null until it is set again.
     */
    private transient String EvaluatingInfo;
    /**
     * 获取对话编号
     * @return
     */
    public int getDialogueNumber() {
        return DialogueNumber;
    }

    /**
     * 设置对话编号
     * @param dialogueNumber
     */
    public void setDialogueNumber(int dialogueNumber) {
        DialogueNumber = dialogueNumber;
    }

    /**
     *获取对话评分
     * @return
     */
    public double getDialogueScore() {
        return DialogueScore;
    }

    /**
     * 设置对话评分
     * @param dialogueScore
     */
    public void setDialogueScore(double dialogueScore) {
        DialogueScore = dialogueScore;
    }

    public String getEvaluatingInfo() {
        return EvaluatingInfo;
    }

    public void setEvaluatingInfo(String evaluatingInfo) {
        EvaluatingInfo = evaluatingInfo;
    }
}
