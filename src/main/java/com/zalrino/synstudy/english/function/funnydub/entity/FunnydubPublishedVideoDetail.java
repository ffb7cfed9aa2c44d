/*
 * Holds the details of one published video, along with the per-dialogue scores that belong to it.
 * All fields are private and are reached only through bean getters and setters. children links
 * each entry to a FunnydubPublishedDialogDetail. Nothing here validates, parses or computes a
 * value, so whatever a caller sets is exactly what the getters return.
 */
package com.zalrino.synstudy.english.function.funnydub.entity;

import java.util.List;

public class FunnydubPublishedVideoDetail {
    /**
     * CreateTime is kept as a raw string, so any date handling must parse it outside this class.
     */
    private String ID,UserID,CreateTime,UserName,VideoTitle,UserImage,NickName,VideoFileId;
    /**
     * These are all ints that default to 0 when never set, so an unset IsBool or State cannot be
     * told apart from a real 0.
     */
    private int NumberOfOraise,VideoType,State,IsBool;
    private double TotalScore;
    /**
     * This stays null until setChildren is called, so callers should check for null before
     * iterating over it.
     */
    private List<FunnydubPublishedDialogDetail> children;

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
     * Returns the stored list itself, not a copy, so edits made through it change this object.
     */
    public List<FunnydubPublishedDialogDetail> getChildren() {
        return children;
    }

    /**
     * Keeps the caller's list reference as it is; later changes by the caller show up here.
     */
    public void setChildren(List<FunnydubPublishedDialogDetail> children) {
        this.children = children;
    }

}
