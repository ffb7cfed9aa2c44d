/*
 * Holds one user's id, name, seconds and status as a plain mutable bean with paired getters and
 * setters.
 */
package com.zalrino.synstudy.english.function.unitreports.entity;

public class UnitCardsBean {
    private long UserID;
    private String UserName;
    private int Seconds;
    /**
     * Stored as a raw int; the class attaches no meaning or range to its values.
     */
    private int Status;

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
}
