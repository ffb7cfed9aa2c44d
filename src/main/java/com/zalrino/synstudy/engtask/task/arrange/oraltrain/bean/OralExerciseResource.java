/*
 * Holds one oral exercise record as plain data: its IDs, name, grade, book, type, status, remark,
 * creation info, start and end times, an ordering number, and a list of Oraltest items. Each
 * private field is read and written only through its own getter and setter, which store and return
 * values with no checks or conversion. Times and dates are kept as strings, so any parsing or
 * comparison is left to the caller.
 */
package com.zalrino.synstudy.engtask.task.arrange.oraltrain.bean;

import java.util.List;

public class OralExerciseResource {

    /**
     * The int fields read 0 until their setters run, so 0 cannot be told apart from a value that
     * was never set.
     */
    private int ExerciseID;
    private String ExerciseName;
    private int GradeID;
    private int MarketBookID;
    private int Type;
    /**
     * Endtime and Starttime are stored as given, and nothing here checks that the start comes
     * before the end.
     */
    private String Endtime;
    private int Status;
    private String Remark;
    private String CreateDate;
    private int CreateUser;
    private int VerID;

    private String Starttime;
    private int Seq;

    /**
     * Stays null until setOraltest is called; callers must check before iterating over it.
     */
    private List<Oraltest> oraltest;

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show up through getOraltest.
     */
    public void setOraltest(List<Oraltest> oraltest) {
        this.oraltest = oraltest;
    }

    public List<Oraltest> getOraltest() {
        return oraltest;
    }

    public void setEndtime(String Endtime) {
        this.Endtime = Endtime;
    }

    public String getEndtime() {
        return Endtime;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getRemark() {
        return Remark;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getStatus() {
        return Status;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateUser(int CreateUser) {
        this.CreateUser = CreateUser;
    }

    public int getCreateUser() {
        return CreateUser;
    }

    public void setExerciseID(int ExerciseID) {
        this.ExerciseID = ExerciseID;
    }

    public int getExerciseID() {
        return ExerciseID;
    }

    public void setExerciseName(String ExerciseName) {
        this.ExerciseName = ExerciseName;
    }

    public String getExerciseName() {
        return ExerciseName;
    }

    public void setGradeID(int GradeID) {
        this.GradeID = GradeID;
    }

    public int getGradeID() {
        return GradeID;
    }

    public void setMarketBookID(int MarketBookID) {
        this.MarketBookID = MarketBookID;
    }

    public int getMarketBookID() {
        return MarketBookID;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public int getType() {
        return Type;
    }

    public void setVerID(int VerID) {
        this.VerID = VerID;
    }

    public int getVerID() {
        return VerID;
    }

    /**
     * The parameter is named seq and the field Seq, so the plain assignment here needs no this
     * qualifier; the same holds for setStarttime.
     */
    public void setSeq(int seq) {
        Seq = seq;
    }

    public int getSeq() {
        return Seq;
    }

    public void setStarttime(String starttime) {
        Starttime = starttime;
    }

    public String getStarttime() {
        return Starttime;
    }
}
