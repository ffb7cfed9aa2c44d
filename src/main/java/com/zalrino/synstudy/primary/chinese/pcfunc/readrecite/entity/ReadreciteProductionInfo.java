/*
 * Carries one submitted work: its identity, owner, media path, length, play count, score, book and
 * catalogue ids, sequence number, type, evaluation text and submission time. Each field has a
 * plain getter and setter with no validation or conversion, so the object stores exactly what it
 * is given.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.entity;

/**
 * 我的作品实体类
 */
public class ReadreciteProductionInfo {

    /**
     * ID       String[唯一标识]
     * UserID   Intege[用户id]
     * VideoTitle    String[作品标题]
     * VideoFilePath    String[作品地址（mp3 或 mp4）]
     * VideoTime    Float[视频或音频录音时长]
     * PlayTimes    Integer[作品播放次数]
     * TotalScore    Double[作品总分]
     * CatalogID    String[不为空提交目录ID]
     * BookID    Intege[书本ID]
     * VideoNumber    Intege[视频序号]
     * VideoType    Intege[视频或录屏类型 1：课堂生产；2：课后生产]
     * Evaluationtext    String[作品语音测评，强项集合]
     * CreateTime    String[提交时间]
     */
    private String ID;
    /**
     * UserID, BookID and VideoNumber are primitive ints, so an unset value reads as 0 rather than
     * null.
     */
    private int UserID;
    private String VideoFilePath;
    private int PlayTimes;
    /**
     * This primitive double stays 0.0 until set, so a score of zero cannot be told apart from no
     * score.
     */
    private double TotalScore;
    private int BookID;
    private int VideoNumber;
    /**
     * The notes above name codes 1 and 2, but nothing here rejects any other value.
     */
    private int VideoType;
    private String Evaluationtext;
    private String VideoTitle;
    private String CreateTime;
    /**
     * This is the only float field, and no unit is applied or checked here.
     */
    private float VideoTime;
    /**
     * It is a String here but an int CatalogID in ReadreciteCatalogueInfo, so values must be
     * converted when moving between the two classes.
     */
    private String CatalogID;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public String getVideoFilePath() {
        return VideoFilePath;
    }

    public void setVideoFilePath(String videoFilePath) {
        VideoFilePath = videoFilePath;
    }

    public int getPlayTimes() {
        return PlayTimes;
    }

    public void setPlayTimes(int playTimes) {
        PlayTimes = playTimes;
    }

    public double getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(double totalScore) {
        TotalScore = totalScore;
    }

    public int getBookID() {
        return BookID;
    }

    public void setBookID(int bookID) {
        BookID = bookID;
    }

    public int getVideoNumber() {
        return VideoNumber;
    }

    public void setVideoNumber(int videoNumber) {
        VideoNumber = videoNumber;
    }

    public int getVideoType() {
        return VideoType;
    }

    public void setVideoType(int videoType) {
        VideoType = videoType;
    }

    public String getEvaluationtext() {
        return Evaluationtext;
    }

    public void setEvaluationtext(String evaluationtext) {
        Evaluationtext = evaluationtext;
    }

    public String getVideoTitle() {
        return VideoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        VideoTitle = videoTitle;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public float getVideoTime() {
        return VideoTime;
    }

    public void setVideoTime(float videoTime) {
        VideoTime = videoTime;
    }

    public String getCatalogID() {
        return CatalogID;
    }

    public void setCatalogID(String catalogID) {
        CatalogID = catalogID;
    }
}
