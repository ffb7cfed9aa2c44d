/*
 * Holds one scored sub-unit of a word: its text, begin and end times, volume and score, all set
 * directly without parsing. It travels as Serializable or Parcelable, and writeToParcel and the
 * Parcel constructor keep one field order: subtext first, then the four doubles.
 */
package com.cylafen.zalrino.media.evalvoice;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SubWord implements Serializable, Parcelable {
    private String subtext;
    private double begin;
    private double end;
    private double volume;
    private double score;

    public String getSubtext() {
        return subtext;
    }

    public void setSubtext(String subtext) {
        this.subtext = subtext;
    }

    public double getBegin() {
        return begin;
    }

    public void setBegin(double begin) {
        this.begin = begin;
    }

    public double getEnd() {
        return end;
    }

    public void setEnd(double end) {
        this.end = end;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    @Override
    public String toString() {
        return "SubWord{" +
                "subtext='" + subtext + '\'' +
                ", begin=" + begin +
                ", end=" + end +
                ", volume=" + volume +
                ", score=" + score +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is subtext, begin, end, volume, score, and the Parcel constructor reads in
        // this same order. A new field has to be added at the same position in both.
        dest.writeString(this.subtext);
        dest.writeDouble(this.begin);
        dest.writeDouble(this.end);
        dest.writeDouble(this.volume);
        dest.writeDouble(this.score);
    }

    public SubWord() {
    }

    protected SubWord(Parcel in) {
        this.subtext = in.readString();
        this.begin = in.readDouble();
        this.end = in.readDouble();
        this.volume = in.readDouble();
        this.score = in.readDouble();
    }

    /**
     * Required public static creator through which Android rebuilds SubWord instances and arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<SubWord> CREATOR = new Parcelable.Creator<SubWord>() {
        @Override
        public SubWord createFromParcel(Parcel source) {
            return new SubWord(source);
        }

        @Override
        public SubWord[] newArray(int size) {
            return new SubWord[size];
        }
    };
}
