/*
 * Holds one dialogue line of a dub: its id, text, number, start and end times, the status texts
 * ErrorMsg, SystemTime and Success, a local recording path and flag, and a score with per-word
 * result items. It can be passed both as Serializable and as Parcelable. On the Parcel path,
 * writeToParcel writes the fields and the Parcel constructor reads them back in the same order.
 * CREATOR calls that constructor to rebuild instances and arrays.
 */
package com.zalrino.synstudy.english.function.funnydub.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylafen.zalrino.media.evalvoice_xs.bean.EvalvoiceResultShowItem;

import java.io.Serializable;
import java.util.List;

public class FunnydubVideoDialogInfo implements Serializable,Parcelable {
    /*  "DialogueID": 对话ID	        guid
    , "DialogueText": 对话文本	    String
    , "DialogueNumber": 对话编号	    int
    , "StartTime": 开始时间
    , "EndTime": 结束时间
    */

    private String ID;
    private String DialogueText;
    private int DialogueNumber;
    /**
     * These are floats, so fractional times are kept; the Mills getters convert them by
     * multiplying by 1000.
     */
    private float StartTime,EndTime;
    private String ErrorMsg;
    private String SystemTime;
    private String Success;

    //本地录制的音频路径
    private String localRecordPath;
    //是否录制音频标记
    private boolean isRecord;




    /**
     * Parcelling this list depends on EvalvoiceResultShowItem.CREATOR, so that type must remain
     * Parcelable.
     */
    private List<EvalvoiceResultShowItem> words;
    //分数
    private double score;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }



    public void setDialogueText(String dialogueText) {
        DialogueText = dialogueText;
    }

    public void setDialogueNumber(int dialogueNumber) {
        DialogueNumber = dialogueNumber;
    }

    public void setStartTime(float startTime) {
        StartTime = startTime;
    }

    public void setEndTime(float endTime) {
        EndTime = endTime;
    }



    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setSystemTime(String systemTime) {
        SystemTime = systemTime;
    }

    public void setSuccess(String success) {
        Success = success;
    }


    public String getErrorMsg() {
        return ErrorMsg;
    }

    public String getSystemTime() {
        return SystemTime;
    }

    public String getSuccess() {
        return Success;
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
     * Multiplies StartTime by 1000 and truncates toward zero, so 1.25f gives 1250 and 1.2345f
     * gives 1234.
     */
    public long getStartTimeMills(){
        return (long) (StartTime * 1000);
    }
    /**
     * Applies the same scaling and truncation as getStartTimeMills, but to EndTime.
     */
    public long getEndTimeMills(){
        return (long) (EndTime * 1000);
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



    /**
     * Parcelable requires this field; createFromParcel delegates to the protected Parcel
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<FunnydubVideoDialogInfo>
            CREATOR = new Creator<FunnydubVideoDialogInfo>() {
        @Override
        public FunnydubVideoDialogInfo createFromParcel(Parcel in) {
            return new FunnydubVideoDialogInfo(in);
        }

        @Override
        public FunnydubVideoDialogInfo[] newArray(int size) {
            return new FunnydubVideoDialogInfo[size];
        }
    };

    /**
     * Returning 0 reports that no file descriptors are among the written contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor exactly; a field
     * added or moved on only one side shifts every later read onto the wrong data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ID);
        dest.writeString(this.DialogueText);
        dest.writeInt(this.DialogueNumber);
        dest.writeFloat(this.StartTime);
        dest.writeFloat(this.EndTime);
        dest.writeString(this.ErrorMsg);
        dest.writeString(this.SystemTime);
        dest.writeString(this.Success);
        dest.writeString(this.localRecordPath);
        dest.writeDouble(this.score);
        // writeTypedList also accepts a null list, so words does not have to be set before
        // parcelling.
        dest.writeTypedList(this.words);
        // The boolean is written as a byte, 1 for true and 0 for false, to pair with readByte on
        // the reading side.
        dest.writeByte(this.isRecord ? (byte) 1 : (byte) 0);
    }

    /**
     * The no-argument constructor builds an instance field by field through setters; every field
     * starts as null, 0 or false.
     */
    public FunnydubVideoDialogInfo() {
    }

    protected FunnydubVideoDialogInfo(Parcel in) {
        this.ID = in.readString();
        this.DialogueText = in.readString();
        this.DialogueNumber = in.readInt();
        this.StartTime = in.readFloat();
        this.EndTime = in.readFloat();
        this.ErrorMsg = in.readString();
        this.SystemTime = in.readString();
        this.Success = in.readString();
        this.localRecordPath = in.readString();
        this.score = in.readDouble();
        // This rebuilds the list as a new ArrayList, or yields null if a null list was written.
        this.words = in.createTypedArrayList(EvalvoiceResultShowItem.CREATOR);
        // Any non-zero byte is read as true.
        this.isRecord = in.readByte() != 0;
    }

}
