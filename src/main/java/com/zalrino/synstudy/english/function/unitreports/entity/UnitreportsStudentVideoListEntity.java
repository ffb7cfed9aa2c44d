package com.zalrino.synstudy.english.function.unitreports.entity;

/**
 * Shared by both list modes. Type 0 reads VideoTitle, VideoCover, VideoDifficulty and Score. Type
 * 1 reads ModuleName, FinishNum, ClassNum, AvgScore and ModuleID.
 */
public class UnitreportsStudentVideoListEntity {

    public String UserID; //用户ID
    public String UserResourcesID; //课本剧视频ID
    public String VideoTitle; //课本剧视频名称
    public String VideoCover; //课本剧视频封面
    public int VideoDifficulty; //课本剧视频难度
    public int VideoNumber; //配音作品ID
    public int Seconds;//学生完成该模块总时间
    public double Score;//学生完成该模块总分数
    public int MarketBookCatalogID;//模块课程ID
    public int ModuleID; //模块ID
    public String ModuleName;//模块名称

    public int ClassNum;//班级总人数
    public int FinishNum; //已完成 班级人数
    public double AvgScore; //平均分

}
