/*
 * Describes one published dubbing work opened in detail: author identity, title, creation time,
 * count and score, review state, whether it belongs to the viewer, video type and video file ID.
 * It also holds a list of per-line dialogue scores. The children list holds
 * XyFunnydubPublishedDialogDetail items, one per dubbed line, and is stored by reference without
 * copying or validation. Setters assign values directly, so null or unexpected codes are kept as
 * is.
 */
package com.zalrino.english.youxue.xyfunnydub.entity;

import java.util.List;

/**
 * 发布的作品详情
 * children
 * 配音对话表
 * IsBool 0 自己作品 1他人作品
 */
public class XyFunnydubPublishedVideoDetail {
    /**
     * "ID": "作品ID",
     * "UserID": "用户ID",
     * "VideoTitle": "视频名称",
     * "UserName": "用户名称",
     * "CreateTime": "创建时间",
     * "NumberOfOraise": 0,
     * "TotalScore": 100,
     * "UserImage": "用户头像",
     * "NickName": "用户昵称",
     * State  0=审核中 1=审核通过  2=审核不通过
     */
    private String ID;

    /**
     * UserID, UserName and NickName are independent strings, and nothing here keeps them
     * consistent, so any of them may be null on its own.
     */
    private String UserID;

    private String VideoTitle;

    private String UserName;

    /**
     * CreateTime stays a raw string, and no date parsing happens here, so its format is whatever
     * arrives.
     */
    private String CreateTime;

    private int NumberOfOraise;

    /**
     * TotalScore is a double here, unlike XyFunnydubRankBean, where TotalScore is a String.
     */
    private double TotalScore;

    private String UserImage;

    private String NickName;

    private int State;

    /**
     * IsBool is an int code, not a boolean, so checks must compare it against the codes in the
     * class comment rather than treat it as true or false.
     */
    private int IsBool;

    //0 免费 1付费 2自己配音
    private int VideoType;

    //视频文件ID
    private String VideoFileId;

    //对话配音详情
    private List<XyFunnydubPublishedDialogDetail> children;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getNumberOfOraise() {
        return NumberOfOraise;
    }

    public void setNumberOfOraise(int numberOfOraise) {
        NumberOfOraise = numberOfOraise;
    }

    public double getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(double totalScore) {
        TotalScore = totalScore;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getVideoTitle() {
        return VideoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        VideoTitle = videoTitle;
    }

    public int getVideoType() {
        return VideoType;
    }

    public void setVideoType(int videoType) {
        VideoType = videoType;
    }

    public String getUserImage() {
        return UserImage;
    }

    public void setUserImage(String userImage) {
        UserImage = userImage;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public int getIsBool() {
        return IsBool;
    }

    public void setIsBool(int isBool) {
        IsBool = isBool;
    }

    public String getVideoFileId() {
        return VideoFileId;
    }

    public void setVideoFileId(String videoFileId) {
        VideoFileId = videoFileId;
    }

    /**
     * Returns the same list object passed to setChildren, or null if none was set, so edits by the
     * caller change this detail.
     */
    public List<XyFunnydubPublishedDialogDetail> getChildren() {
        return children;
    }

    public void setChildren(List<XyFunnydubPublishedDialogDetail> children) {
        this.children = children;
    }
}
