/*
 * Public-field report row that mixes a student's result (Score, Seconds) with class totals
 * (FinishNum, ClassNum, AvgScore).
 */
package com.zalrino.synstudy.english.function.unitreports.entity;

public class UnitreportsStudentReportRepeatTypeEntity {
    public String UserID;
    public String ModuleName;
    public String ModularName;
    public String UserResourcesID;
    public int VideoDifficulty;
    /**
     * An int here, whereas the video list entity holds VideoCover as a String.
     */
    public int VideoCover;

    public int Seconds;
    public double Score;
    public int MarketBookCatalogID;
    public int ModuleID;
    public int FinishNum;
    public int ClassNum;
    public double AvgScore;
    public int VideoNumber;

}
