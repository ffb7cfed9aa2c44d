/*
 * Collects the data sent when uploading a dubbing work: app, book, user and video identifiers,
 * cover address, video number, type and version codes, scores, flags and state. It also carries a
 * list of per-line dialogue scores. It implements Serializable, and its children are
 * XyFunnydubUploadDialogEntity items, which are also Serializable, so the object can be passed or
 * stored whole. Setters store values with no checks.
 */
package com.zalrino.english.youxue.xyfunnydub.entity;

import java.io.Serializable;
import java.util.List;

/**
 * "AppID": 应用ID,
 * "BookID": 书本ID,
 * "UserId": 用户ID,
 * "VideoFileId": 视频文件ID,
 * "VideoID": 视频ID,
 * "VideoImageAddress": 视频封面地址,
 * "VideoNumber": 1,
 * children
 * 配音对话表
 */
public class XyFunnydubUploadEntity implements Serializable {
    /**
     * The identifier fields are plain strings, and none is checked here for null or format before
     * upload.
     */
    private String AppID;

    private String BookID;

    private String UserId;

    //视频文件ID
    private String VideoFileId;

    private String VideoID;

    private String VideoImageAddress;

    /**
     * VideoNumber is an int, matching the sample value 1 in the class comment.
     */
    private int VideoNumber;

    //视频类型 0 免费 1付费 2自己配音
    private int VideoType;

    //版本 VersionType 0 成人 1少儿 2是中学
    private int VersionType;

    /**
     * DialogueScore sits on the whole entity as well as on each child line; nothing here derives
     * one from the other, so the caller must set both.
     */
    private double DialogueScore;
    //视频总分
    private double TotalScore;
    //是否可以公网访问Oss 0不可以 1可以
    private int IsEnableOss;
    //状态
    private int State;
    //点赞数
    private int NumberOfOraise;
    /**
     * IsBool is an int stored exactly as given; XyFunnydubPublishedVideoDetail carries the same
     * field.
     */
    private int IsBool;

    /**
     * Java serialization of this entity also serializes this list, so the list's own class must be
     * serializable too.
     */
    private List<XyFunnydubUploadDialogEntity> children;

    public String getAppID() {
        return AppID;
    }

    public void setAppID(String appID) {
        AppID = appID;
    }

    public String getBookID() {
        return BookID;
    }

    public void setBookID(String bookID) {
        BookID = bookID;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getVideoFileId() {
        return VideoFileId;
    }

    public void setVideoFileId(String videoFileId) {
        VideoFileId = videoFileId;
    }

    public String getVideoID() {
        return VideoID;
    }

    public void setVideoID(String videoID) {
        VideoID = videoID;
    }

    public String getVideoImageAddress() {
        return VideoImageAddress;
    }

    public void setVideoImageAddress(String videoImageAddress) {
        VideoImageAddress = videoImageAddress;
    }

    public int getVideoNumber() {
        return VideoNumber;
    }

    public void setVideoNumber(int videoNumber) {
        VideoNumber = videoNumber;
    }

    /**
     * Returns the stored list itself, or null if setChildren was never called.
     */
    public List<XyFunnydubUploadDialogEntity> getChildren() {
        return children;
    }

    public void setChildren(List<XyFunnydubUploadDialogEntity> children) {
        this.children = children;
    }

    public double getDialogueScore() {
        return DialogueScore;
    }

    public void setDialogueScore(double dialogueScore) {
        DialogueScore = dialogueScore;
    }

    public int getIsBool() {
        return IsBool;
    }

    public void setIsBool(int isBool) {
        IsBool = isBool;
    }

    public int getIsEnableOss() {
        return IsEnableOss;
    }

    public void setIsEnableOss(int isEnableOss) {
        IsEnableOss = isEnableOss;
    }

    public int getNumberOfOraise() {
        return NumberOfOraise;
    }

    public void setNumberOfOraise(int numberOfOraise) {
        NumberOfOraise = numberOfOraise;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public double getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(double totalScore) {
        TotalScore = totalScore;
    }

    public int getVersionType() {
        return VersionType;
    }

    public void setVersionType(int versionType) {
        VersionType = versionType;
    }


    public int getVideoType() {
        return VideoType;
    }

    public void setVideoType(int videoType) {
        VideoType = videoType;
    }
}
