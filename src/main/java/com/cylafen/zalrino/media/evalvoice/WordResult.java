package com.cylafen.zalrino.media.evalvoice;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Result for one evaluated word: its text, score and type. Words of type 7 get no colour in
 * EvaluateUtils. The field names match EvalvoiceResultShowItem, so a saved list of show items
 * parses back into WordResults.
 */
public class WordResult implements Serializable, Parcelable {
    private String text;
    private double score;
    private int    type;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public double getScore() {
        return score;
    }

    /**
     * Same rule as LineResult.setScore: null or unparseable text, such as "-nan", becomes 0.
     */
    public void setScore(String score) {
        try {
            this.score = Double.parseDouble(score);
        } catch (Exception e) {
            this.score = 0;
        }
        if (Double.isNaN(this.score)) {
            this.score = 0;
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "WordResult{" +
                "text='" + text + '\'' +
                ", score=" + score +
                ", type=" + type +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match WordResult(Parcel).
        dest.writeString(this.text);
        dest.writeDouble(this.score);
        dest.writeInt(this.type);
    }

    public WordResult() {
    }

    protected WordResult(Parcel in) {
        this.text = in.readString();
        this.score = in.readDouble();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<WordResult> CREATOR = new Parcelable.Creator<WordResult>() {
        @Override
        public WordResult createFromParcel(Parcel source) {
            return new WordResult(source);
        }

        @Override
        public WordResult[] newArray(int size) {
            return new WordResult[size];
        }
    };
}
