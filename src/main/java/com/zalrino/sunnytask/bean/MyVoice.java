package com.zalrino.sunnytask.bean;

/**
 * One recording of the student: where it is, of which kind ("1" recorded here), the score it got and how long
 * the student took. Scores and times come as numbers or as the server's text.
 */
public class MyVoice {
    private String url;
    private String type;
    private int score;
    private int m2Time;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /** A score as text; text that is not a number counts as 0. */
    public void setScore(String score) {
        this.score = toInt(score);
    }

    public void setM2Time(int m2Time) {
        this.m2Time = m2Time;
    }

    /** A time as text; text that is not a number counts as 0. */
    public void setM2Time(String m2Time) {
        this.m2Time = toInt(m2Time);
    }

    private static int toInt(String text) {
        try {
            return text == null ? 0 : Math.round(Float.parseFloat(text.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
