/*
 * Mutable record of one user's result (id, name, seconds, status, level, video id, Times and
 * score), plus an isTopTitle flag that sits outside that result.
 */
package com.zalrino.synstudy.english.function.unitreports.entity;

/**
 * 成绩详情
 */
public class UniteReportInfoBean {

    private long UserID;
    private String UserName;
    private int Seconds;
    private int Status;
    private int Level;
    /**
     * Held as a String, while UserID is a long.
     */
    private String UserVideoID;
    private int Times;
    private double Score;
    /**
     * Defaults to false and changes through setTopTitle; no other method here reads or sets it.
     */
    private boolean isTopTitle;

    public void setUserID(long UserID) {
        this.UserID = UserID;
    }

    public long getUserID() {
        return UserID;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setSeconds(int Seconds) {
        this.Seconds = Seconds;
    }

    public int getSeconds() {
        return Seconds;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getStatus() {
        return Status;
    }

    /**
     * Takes an int though Score is a double, so scores set here carry no fraction; 92 becomes
     * 92.0.
     */
    public void setScore(int Score) {
        this.Score = Score;
    }

    public double getScore() {
        return Score;
    }

    public void setLevel(int Level) {
        this.Level = Level;
    }

    public int getLevel() {
        return Level;
    }

    public void setUserVideoID(String UserVideoID) {
        this.UserVideoID = UserVideoID;
    }

    public String getUserVideoID() {
        return UserVideoID;
    }

    public int getTimes() {
        return Times;
    }

    public void setTimes(int times) {
        Times = times;
    }

    public boolean isTopTitle() {
        return isTopTitle;
    }

    public void setTopTitle(boolean topTitle) {
        isTopTitle = topTitle;
    }
}
