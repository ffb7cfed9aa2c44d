/*
 * Mutable per-module summary holding ids, name, report type, class counters (FinishNum, JoinNum,
 * ClassNum), average score and seconds, and an image URL, with paired getters and setters.
 */
package com.zalrino.synstudy.english.function.unitreports.entity;

public class UnitModuleItem {

    private int ModuleID;
    /**
     * No method relates the counters, so nothing here keeps FinishNum or JoinNum at or below
     * ClassNum.
     */
    private int FinishNum;
    private int JoinNum;
    private double AvgScore;
    private long AvgSeconds;
    private String ModuleName;
    private int UnitReportType;
    private int ModelID;
    private int ClassNum;
    private String ImgUrl;

    public void setModuleID(int ModuleID) {
        this.ModuleID = ModuleID;
    }

    public int getModuleID() {
        return ModuleID;
    }

    public void setFinishNum(int FinishNum) {
        this.FinishNum = FinishNum;
    }

    public int getFinishNum() {
        return FinishNum;
    }

    public void setJoinNum(int JoinNum) {
        this.JoinNum = JoinNum;
    }

    public int getJoinNum() {
        return JoinNum;
    }

    /**
     * Takes an int although the field is a double, so a value set here is whole: 87 is stored as
     * 87.0, and getAvgScore returns that.
     */
    public void setAvgScore(int AvgScore) {
        this.AvgScore = AvgScore;
    }

    public double getAvgScore() {
        return AvgScore;
    }

    /**
     * The int argument widens into the long field, so this setter cannot store a value beyond int
     * range even though the getter returns long.
     */
    public void setAvgSeconds(int AvgSeconds) {
        this.AvgSeconds = AvgSeconds;
    }

    public long getAvgSeconds() {
        return AvgSeconds;
    }

    public void setModuleName(String ModuleName) {
        this.ModuleName = ModuleName;
    }

    public String getModuleName() {
        return ModuleName;
    }

    public void setUnitReportType(int UnitReportType) {
        this.UnitReportType = UnitReportType;
    }

    public int getUnitReportType() {
        return UnitReportType;
    }

    public void setModelID(int ModelID) {
        this.ModelID = ModelID;
    }

    public int getModelID() {
        return ModelID;
    }

    public int getClassNum() {
        return ClassNum;
    }

    public void setClassNum(int classNum) {
        ClassNum = classNum;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }
}
