/*
 * Carries the display data for one scored piece of text: its text, score and type, plus video
 * path, fragment id, video time and index. It can travel two ways. Java serialization keeps every
 * field, but the Parcelable path writes and reads back only the first three. After a parcel round
 * trip, the four video and position fields come back as null or 0, so code that needs them must
 * not rely on parcelling.
 */
package com.cylafen.zalrino.media.evalvoice_xs.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 评测界面显示需要的数据
 */

public class EvalvoiceResultShowItem implements Serializable,Parcelable {
    //文本
    private String text ;
    //分数
    private double score ;
    //类型
    private int type ;
    private String VideoFilePath ;
    private int fragmentId ;
    private float VideoTime ;
    private int index ;

    /**
     * Gson and other reflective tools can use this no-arg constructor. It leaves the strings null
     * and the numbers 0.
     */
    public EvalvoiceResultShowItem() {

    }

    // Only text, score and type travel through the parcel
    protected EvalvoiceResultShowItem(Parcel in) {
        // The read order of string, then double, then int must match writeToParcel exactly.
        // Swapping two reads would decode the wrong bytes into each field.
        text = in.readString();
        score = in.readDouble();
        type = in.readInt();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVideoFilePath() {
        return VideoFilePath;
    }

    public void setVideoFilePath(String videoFilePath) {
        VideoFilePath = videoFilePath;
    }

    public int getFragmentId() {
        return fragmentId;
    }

    public void setFragmentId(int fragmentId) {
        this.fragmentId = fragmentId;
    }

    public float getVideoTime() {
        return VideoTime;
    }

    public void setVideoTime(float videoTime) {
        VideoTime = videoTime;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Returning 0 tells Android the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format that the Parcel constructor depends on. A field added here
        // must be read at the same position there.
        dest.writeString(text);
        dest.writeDouble(score);
        dest.writeInt(type);
    }

    /**
     * Android finds this creator by the exact name CREATOR through reflection, so it must stay
     * public static final. createFromParcel simply delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<EvalvoiceResultShowItem> CREATOR = new Parcelable.Creator<EvalvoiceResultShowItem>() {
        @Override
        public EvalvoiceResultShowItem createFromParcel(Parcel in) {
            return new EvalvoiceResultShowItem(in);
        }

        @Override
        public EvalvoiceResultShowItem[] newArray(int size) {
            // Only allocates the array, so every slot starts as null.
            return new EvalvoiceResultShowItem[size];
        }
    };
}
