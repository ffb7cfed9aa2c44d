/*
 * Holds one oral test item as plain data, all with private fields and pass-through getters and
 * setters. The fields cover the exercise it belongs to, its order, remark, status and creation
 * info, its category ID and name, a score, a count of submitting users, a count of attempts, a
 * JSON address, and an exercise string. Nothing here validates or converts a value, so the counts
 * and the score can hold any int, including negatives.
 */
package com.zalrino.synstudy.engtask.task.arrange.oraltrain.bean;

public class Oraltest {

    private int ExerciseID;
    private int Seq;
    private String Remark;
    private int Status;
    private String CreateDate;
    private int CreateUser;
    private int CatagoryID;
    private String CatagoryName;
    /**
     * Score, SubmitUserCount and DoTimes default to 0 until set, and no setter rejects negative
     * values.
     */
    private int Score;
    private int SubmitUserCount;
    private int DoTimes;
    /**
     * JsonUrl is kept as a string and never checked or fetched here.
     */
    private String JsonUrl;

    /**
     * Unlike the other fields this one is lower-case, so its accessors are getExcercise and
     * setExcercise, spelled exactly as the field is.
     */
    private String excercise;

    public void setExerciseID(int ExerciseID) {
        this.ExerciseID = ExerciseID;
    }

    public int getExerciseID() {
        return ExerciseID;
    }

    public void setSeq(int Seq) {
        this.Seq = Seq;
    }

    public int getSeq() {
        return Seq;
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

    public void setCatagoryID(int CatagoryID) {
        this.CatagoryID = CatagoryID;
    }

    public int getCatagoryID() {
        return CatagoryID;
    }

    /**
     * The parameter jsonUrl differs in case from the field JsonUrl, so the assignment needs no
     * this qualifier.
     */
    public void setJsonUrl(String jsonUrl) {
        JsonUrl = jsonUrl;
    }

    public String getJsonUrl() {
        return JsonUrl;
    }

    public void setCatagoryName(String CatagoryName) {
        this.CatagoryName = CatagoryName;
    }

    public String getCatagoryName() {
        return CatagoryName;
    }

    public void setScore(int Score) {
        this.Score = Score;
    }

    public int getScore() {
        return Score;
    }

    public void setSubmitUserCount(int SubmitUserCount) {
        this.SubmitUserCount = SubmitUserCount;
    }

    public int getSubmitUserCount() {
        return SubmitUserCount;
    }

    public void setDoTimes(int DoTimes) {
        this.DoTimes = DoTimes;
    }

    public int getDoTimes() {
        return DoTimes;
    }

    public void setExcercise(String excercise) {
        this.excercise = excercise;
    }

    public String getExcercise() {
        return excercise;
    }
}
