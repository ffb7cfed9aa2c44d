/*
 * Holds one subtitle line of a dubbing video, with its number and time span. It also holds results
 * added on the device after recording: word evaluation items, a score, a pass flag and a local
 * recording path. The line data has getters only, so only deserialization or reflection can fill
 * it. The recording results have setters and can be changed after loading.
 */
package com.zalrino.english.youxue.xyfunnydub.entity;

import com.cylafen.zalrino.media.evalvoice_xs.bean.EvalvoiceResultShowItem;

import java.io.Serializable;
import java.util.List;

/**
 * 视频的对话信息
 * "ID": "038da311-3022-4bbc-baed-5a1a648d5504",
 * "VideoID": "0fd9c472-5185-47e2-b825-27e75cecf8fd",
 * "DialogueText": "March is a special time for us in Israel",
 * "DialogueNumber": 14,
 * "StartTime": 2274.96,
 * "EndTime": 2275.38
 */
public class XyFunnydubVideoDialogInfo implements Serializable {

    private String ID;

    private String VideoID;

    private String DialogueText;

    private int DialogueNumber;

    /**
     * StartTime and EndTime are floats in the same unit, and the millisecond getters below treat
     * them as seconds.
     */
    private float StartTime;

    private float EndTime;

    private String CreateTime;

    //单词评测结果
    private List<EvalvoiceResultShowItem> words;

    /**
     * The score stays 0.0 until setScore stores an evaluation result.
     */
    private double score;

    //标记录音是否通过，在收藏和我的作品列表需要用到
    private boolean isRecord;

    private long startTimeMills;
    private long endTimeMills;

    /**
     * Path of the user's recording on the device; it is null until setLocalRecordPath is called.
     */
    private String localRecordPath;

    public String getID() {
        return ID;
    }

    public String getVideoID() {
        return VideoID;
    }

    public String getDialogueText() {
        return DialogueText;
    }

    public int getDialogueNumber() {
        return DialogueNumber;
    }

    public float getStartTime() {
        return StartTime;
    }

    public float getEndTime() {
        return EndTime;
    }

    /**
     * Multiplies by 1000 and casts to long, which truncates toward zero: a StartTime of 1.5 gives
     * 1500. Float precision limits how exact large times can be.
     */
    public long getStartTimeMills() {
        return (long) (StartTime * 1000);
    }

    /**
     * EndTime gets the same conversion, so the line lasts getEndTimeMills minus getStartTimeMills;
     * for example, 1.5 to 3.25 gives 3250 - 1500 = 1750 ms.
     */
    public long getEndTimeMills() {
        return (long)(EndTime * 1000);
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getLocalRecordPath() {
        return localRecordPath;
    }

    public void setLocalRecordPath(String localRecordPath) {
        this.localRecordPath = localRecordPath;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public List<EvalvoiceResultShowItem> getWords() {
        return words;
    }

    public void setWords(List<EvalvoiceResultShowItem> words) {
        this.words = words;
    }

    public boolean isRecord() {
        return isRecord;
    }

    public void setRecord(boolean record) {
        isRecord = record;
    }
}
