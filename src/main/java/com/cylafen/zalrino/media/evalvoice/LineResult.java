/*
 * Holds one evaluated line of speech: the sample and user text, its begin and end times, an
 * overall score with fluency, integrity and pronunciation sub-scores, and a per-word list. Begin,
 * end and score are set from strings and parsed. Fluency, integrity and pronunciation are set
 * directly as doubles. The object can travel as Serializable or Parcelable; writeToParcel and the
 * Parcel constructor must handle the fields in the same order.
 */
package com.cylafen.zalrino.media.evalvoice;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LineResult implements Serializable, Parcelable {
    private String          sample;
    private String          usertext;
    private double          begin;
    private double          end;
    private double          score;
    private double          fluency;
    private double          integrity;
    private double          pronunciation;
    private List<WordResult> words;

    public String getSample() {
        return sample;
    }

    public void setSample(String sample) {
        this.sample = sample;
    }

    public String getUsertext() {
        return usertext;
    }

    public void setUsertext(String usertext) {
        this.usertext = usertext;
    }

    public double getBegin() {
        return begin;
    }

    /**
     * Parses the text as a double. If parsing throws, as for null or text like "abc", begin falls
     * back to 0, so 0 also stands for a missing or bad value; "1.25" gives 1.25.
     */
    public void setBegin(String begin) {
        try{
            this.begin = Double.parseDouble(begin);
        }catch (Exception e){
            this.begin = 0;
        }
    }

    public double getEnd() {
        return end;
    }

    /**
     * Same parse-or-zero rule as setBegin: an unparsable end time is stored as 0.
     */
    public void setEnd(String end) {
        try{
            this.end = Double.parseDouble(end);
        }catch (Exception e){
            this.end = 0;
        }
    }

    public double getScore() {
        return score;
    }

    /**
     * Same parse-or-zero rule: "87.5" stores 87.5, while null makes parseDouble throw and stores
     * 0.
     */
    public void setScore(String score) {

        try{
            this.score = Double.parseDouble(score);
        }catch (Exception e){
            this.score = 0;
        }
    }

    public double getFluency() {
        return fluency;
    }

    public void setFluency(double fluency) {
        this.fluency = fluency;
    }

    public double getIntegrity() {
        return integrity;
    }

    public void setIntegrity(double integrity) {
        this.integrity = integrity;
    }

    public double getPronunciation() {
        return pronunciation;
    }

    public void setPronunciation(double pronunciation) {
        this.pronunciation = pronunciation;
    }

    public List<WordResult> getWords() {
        return words;
    }

    public void setWords(List<WordResult> words) {
        this.words = words;
    }

    @Override
    public String toString() {
        return "LineResult{" +
                "sample='" + sample + '\'' +
                ", usertext='" + usertext + '\'' +
                ", begin=" + begin +
                ", end=" + end +
                ", score=" + score +
                ", fluency=" + fluency +
                ", integrity=" + integrity +
                ", pronunciation=" + pronunciation +
                ", words=" + words +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor field for field;
        // swapping two doubles here would silently exchange their values when read back.
        dest.writeString(this.sample);
        dest.writeString(this.usertext);
        dest.writeDouble(this.begin);
        dest.writeDouble(this.end);
        dest.writeDouble(this.score);
        dest.writeDouble(this.fluency);
        dest.writeDouble(this.integrity);
        dest.writeDouble(this.pronunciation);
        dest.writeList(this.words);
    }

    public LineResult() {
    }

    protected LineResult(Parcel in) {
        this.sample = in.readString();
        this.usertext = in.readString();
        this.begin = in.readDouble();
        this.end = in.readDouble();
        this.score = in.readDouble();
        this.fluency = in.readDouble();
        this.integrity = in.readDouble();
        this.pronunciation = in.readDouble();
        // The constructor gives words a new ArrayList before readList fills it, so a restored
        // object always has a non-null list. WordResult's class loader lets the entries be
        // recreated.
        this.words = new ArrayList<WordResult>();
        in.readList(this.words, WordResult.class.getClassLoader());
    }

    /**
     * Android looks up this public static field to rebuild LineResult objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<LineResult> CREATOR = new Parcelable.Creator<LineResult>() {
        @Override
        public LineResult createFromParcel(Parcel source) {
            return new LineResult(source);
        }

        @Override
        public LineResult[] newArray(int size) {
            return new LineResult[size];
        }
    };
}
