/*
 * Gathers everything sent for one dub upload: the app, book, user and video ids, file and cover
 * references, int flags and counters, double scores, several ids and timing values kept as
 * strings, and the per-dialogue entries in children. Every field is reached through plain getters
 * and setters, except MarketBookID, MarketBookCatalogID, SelfLearnStarState and ModuleID, which
 * are public and have no accessors. Callers fill it in through setters. Nothing here checks,
 * derives or links one value to another.
 */
package com.zalrino.synstudy.english.function.funnydub.entity;

import java.io.Serializable;
import java.util.List;

public class FunnydubUploadEntity implements Serializable {
    /**
     * AppID 应用ID	Guid
     * BookID: 教材ID	Guid
     * UserId: 用户ID	Guid
     * VideoFileId: 配音视频文件
     * VideoID: 配音ID 	Guid
     * VideoImageAddress: 配音视频封面地址
     * VideoNumber 	配音编号:课后的需要 非1-N 	int
     * children: [
     * DialogueScore:对话评分
     * DialogueNumber:对话编号
     */

    private String AppID;
    private String BookID;
    private String UserId;
    /**
     * This is an int flag rather than a boolean; it stays 0 unless setIsEnableOss is called.
     */
    private int IsEnableOss;
    private String VideoFileId;
    private String VideoID;
    private String VideoImageAddress;
    /**
     * It defaults to 0 if setVideoNumber is never called, so a caller that needs a number must set
     * it.
     */
    private int VideoNumber;
    private int IsBool;
    private int State;
    private int NumberOfOraise;
    /**
     * This is a double, so a score such as 87.5 keeps its fraction; nothing here sums it from the
     * children's scores.
     */
    private double TotalScore;
    private int VersionType;
    private int VideoType;
    private String ModelID;
    /**
     * These public fields bypass the accessor pattern used by the rest of the class, so they are
     * read and written directly.
     */
    public String MarketBookID;
    public String MarketBookCatalogID;
    /**
     * Each element is a Serializable FunnydubUploadDialogEntity, but each element's EvaluatingInfo
     * is dropped when this object is serialized, because that field is transient.
     */
    private List<FunnydubUploadDialogEntity> children;
    /**
     * This is a separate value from the scores inside children; no code here keeps the two in
     * step.
     */
    private double DialogueScore;
    public String SelfLearnStarState;
    public String ModuleID;
    private String SetHomeworkID;
    /**
     * Seconds is kept as text, so any arithmetic on it requires the caller to parse it first.
     */
    private String Seconds;
    /**
     * This is the only field named in lower case; its accessors are getType and setType.
     */
    private String type;
    private String SetHomeworkItemID;
    private String VideoReleaseAddress;

    private String FirstTitleID;
    private String FirstModularID;
    private String SecondTitleID;
    /**
     * Both averages are strings, so an empty or non-numeric value passes through unchecked.
     */
    private String AvgScore;
    private String AvgSeconds;
    /**
     * This is held as a String rather than an int flag like IsBool, so comparisons must be done on
     * text.
     */
    private String IsCompleteByModule;

    public String getSecondTitleID() {
        return SecondTitleID;
    }

    public void setSecondTitleID(String secondTitleID) {
        SecondTitleID = secondTitleID;
    }

    public String getFirstModularID() {
        return FirstModularID;
    }

    public void setFirstModularID(String firstModularID) {
        FirstModularID = firstModularID;
    }

    public String getFirstTitleID() {
        return FirstTitleID;
    }

    public void setFirstTitleID(String firstTitleID) {
        FirstTitleID = firstTitleID;
    }



    public String getVideoReleaseAddress() {
        return VideoReleaseAddress;
    }

    public void setVideoReleaseAddress(String videoReleaseAddress) {
        VideoReleaseAddress = videoReleaseAddress;
    }



    public String getType() {
        return type;
    }

    public void setType(String type) {
        // The parameter shadows the field, which is why this is used to assign it.
        this.type = type;
    }



    public String getSetHomeworkID() {
        return SetHomeworkID;
    }

    public void setSetHomeworkID(String setHomeworkID) {
        SetHomeworkID = setHomeworkID;
    }

    public String getSetHomeworkItemID() {
        return SetHomeworkItemID;
    }

    public void setSetHomeworkItemID(String setHomeworkItemID) {
        SetHomeworkItemID = setHomeworkItemID;
    }

    /**
     * Seconds	秒数
     * @return
     */
    public String getSeconds() {
        return Seconds;
    }
    public void setSeconds(String seconds) {
        Seconds = seconds;
    }


    /**
     * 获取应用ID	Guid
     * @return
     */
    public String getAppID() {
        return AppID;
    }

    /**
     * 设置应用ID	Guid
     * @param appID
     */
    public void setAppID(String appID) {
        AppID = appID;
    }


    /**
     * 获取教材ID	Guid
     * @return
     */
    public String getBookID() {
        return BookID;
    }

    /**
     * 设置教材ID	Guid
     * @param bookID
     */
    public void setBookID(String bookID) {
        BookID = bookID;
    }



    /**
     *获取用户ID	Guid
     * @return
     */
    public String getUserId() {
        return UserId;
    }

    /**
     * 设置用户ID	Guid
     */
    public void setUserId(String userId) {
        UserId = userId;
    }




    /**
     * 获取配音视频ID	Guid
     * @return
     */
    public String getVideoFileId() {
        return VideoFileId;
    }

    /**
     * 设置配音视频ID	Guid
     * @param videoFileId
     */
    public void setVideoFileId(String videoFileId) {
        VideoFileId = videoFileId;
    }



    /**
     * 获取配音ID	Guid
     * @return
     */
    public String getVideoID() {
        return VideoID;
    }

    /**
     * 设置配音ID	Guid
     * @param videoID
     */
    public void setVideoID(String videoID) {
        VideoID = videoID;
    }



    /**
     *获取配音视频封面地址
     * @return
     */
    public String getVideoImageAddress() {
        return VideoImageAddress;
    }

    /**
     * 设置配音视频封面地址
     * @param videoImageAddress
     */
    public void setVideoImageAddress(String videoImageAddress) {
        VideoImageAddress = videoImageAddress;
    }



    /**
     * 获取配音编号:课后的需要 非1-N 	int
     * @return
     */
    public int getVideoNumber() {
        return VideoNumber;
    }

    /**
     * 设置配音编号:课后的需要 非1-N 	int
     * @param videoNumber
     */
    public void setVideoNumber(int videoNumber) {
        VideoNumber = videoNumber;
    }



    /**
     * 获取对话集合
     * @return
     */
    public List<FunnydubUploadDialogEntity> getChildren() {
        // Returns the stored list itself, not a copy, so edits made through it change this entity;
        // the result is null until setChildren is called.
        return children;
    }

    /**
     *设置对话集合
     * @param children
     */
    public void setChildren(List<FunnydubUploadDialogEntity> children) {
        // Keeps the caller's list reference as it is, and a null value is accepted.
        this.children = children;
    }


    /**
     * 获取对话评分	dennmal(16,2)
     * @return
     */
    public double getDialogueScore() {
        return DialogueScore;
    }

    /**
     *设置对话评分	dennmal(16,2)
     * @param dialogueScore
     */
    public void setDialogueScore(double dialogueScore) {
        DialogueScore = dialogueScore;
    }

/**
 * 点赞判断 是否已经点赞	Int    0-未点赞 1-已点赞
 */

    public int getIsBool() {
        return IsBool;
    }

    public void setIsBool(int isBool) {
        IsBool = isBool;
    }



    /**
     * 是否允许上传到OSS
     */

    public int getIsEnableOss() {
        return IsEnableOss;
    }

    public void setIsEnableOss(int isEnableOss) {
        IsEnableOss = isEnableOss;
    }





    /**
     * 点赞数	Int
     */

    public int getNumberOfOraise() {
        return NumberOfOraise;
    }

    public void setNumberOfOraise(int numberOfOraise) {
        NumberOfOraise = numberOfOraise;
    }






    /**
     * 伴读状态：1-创建 2-发布 3 - 不及格	Int
     */

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }






    /**
     * 总评分	dennmal(16,2)
     */

    public double getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(double totalScore) {
        TotalScore = totalScore;
    }






    /**
     * 版本:0-旧版 1-新版	Int
     */

    public int getVersionType() {
        return VersionType;
    }

    public void setVersionType(int versionType) {
        VersionType = versionType;
    }






    /**
     * 配音类型0-配音1-竞赛2-脱口秀	Int
     */

    public int getVideoType() {
        return VideoType;
    }

    public void setVideoType(int videoType) {
        VideoType = videoType;
    }

    public String getModelID() {
        return ModelID;
    }

    public void setModelID(String ModelID) {
        // The parameter shares the field's name, so this is needed; without it the assignment
        // would only set the parameter.
        this.ModelID = ModelID;
    }

    public String getAvgScore() {
        return AvgScore;
    }

    public void setAvgScore(String avgScore) {
        // Accepts any text, including null, with no conversion to a number.
        AvgScore = avgScore;
    }

    public String getAvgSeconds() {
        return AvgSeconds;
    }

    public void setAvgSeconds(String avgSeconds) {
        AvgSeconds = avgSeconds;
    }

    public String getIsCompleteByModule() {
        return IsCompleteByModule;
    }

    public void setIsCompleteByModule(String isCompleteByModule) {
        IsCompleteByModule = isCompleteByModule;
    }
}
