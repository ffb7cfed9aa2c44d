/*
 * Serializable holder for one video's record. It stores the book, first and second title, and
 * first and second module the video sits under, along with its mute and complete video values,
 * background audio, cover, description and difficulty. It also carries a local selection flag. It
 * has no logic beyond getters and setters, and every field starts as null, 0 or false.
 */
package com.zalrino.synstudy.engtask.task.arrange.entity;

import java.io.Serializable;

public class ArrangeDubVideoInfo implements Serializable {

    private String ID;

    private String BookID;

    private String BookName;

    private String FirstTitleID;

    private String FirstTitle;

    private String SecondTitleID;

    private String SecondTitle;

    private String FirstModularID;

    private String FirstModular;

    /**
     * Carries the same kind of ID that ArrangeDubSecondModuleInfo compares in its equals and
     * hashCode.
     */
    private String SecondModularID;

    private String SecondModular;

    /**
     * Primitive int, so an absent value reads as 0 rather than null.
     */
    private int VideoNumber;

    private String VideoTitle;

    private String MuteVideo;

    private String CompleteVideo;

    /**
     * The deprecation mark does not stop this value from being stored, serialized or returned by
     * getVideoTime; the same holds for CreateTime.
     */
    @Deprecated
    private String VideoTime;//视频时长

    private String BackgroundAudio;//视频配音

    private String VideoCover;

    private String VideoDesc;

    /**
     * Stored as a plain int with no range check, so 0 when unset, or any value outside 1 to 3,
     * passes through unchanged.
     */
    private int VideoDifficulty;//难度 1容易 2中 3难

    @Deprecated
    private String CreateTime;

    /**
     * This flag is not part of the video's content; it starts false and is read and written only
     * through isSelect and setSelect. It is not transient, so Java serialization writes it along
     * with the other fields.
     */
    private boolean isSelect = false;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getBookID() {
        return BookID;
    }

    public void setBookID(String bookID) {
        BookID = bookID;
    }

    public String getBookName() {
        return BookName;
    }

    public void setBookName(String bookName) {
        BookName = bookName;
    }

    public String getFirstTitleID() {
        return FirstTitleID;
    }

    public void setFirstTitleID(String firstTitleID) {
        FirstTitleID = firstTitleID;
    }

    public String getFirstTitle() {
        return FirstTitle;
    }

    public void setFirstTitle(String firstTitle) {
        FirstTitle = firstTitle;
    }

    public String getSecondTitleID() {
        return SecondTitleID;
    }

    public void setSecondTitleID(String secondTitleID) {
        SecondTitleID = secondTitleID;
    }

    public String getSecondTitle() {
        return SecondTitle;
    }

    public void setSecondTitle(String secondTitle) {
        SecondTitle = secondTitle;
    }

    public String getFirstModularID() {
        return FirstModularID;
    }

    public void setFirstModularID(String firstModularID) {
        FirstModularID = firstModularID;
    }

    public String getFirstModular() {
        return FirstModular;
    }

    public void setFirstModular(String firstModular) {
        FirstModular = firstModular;
    }

    public String getSecondModularID() {
        return SecondModularID;
    }

    public void setSecondModularID(String secondModularID) {
        SecondModularID = secondModularID;
    }

    public String getSecondModular() {
        return SecondModular;
    }

    public void setSecondModular(String secondModular) {
        SecondModular = secondModular;
    }

    public int getVideoNumber() {
        return VideoNumber;
    }

    public void setVideoNumber(int videoNumber) {
        VideoNumber = videoNumber;
    }

    public String getVideoTitle() {
        return VideoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        VideoTitle = videoTitle;
    }

    public String getMuteVideo() {
        return MuteVideo;
    }

    public void setMuteVideo(String muteVideo) {
        MuteVideo = muteVideo;
    }

    public String getCompleteVideo() {
        return CompleteVideo;
    }

    public void setCompleteVideo(String completeVideo) {
        CompleteVideo = completeVideo;
    }

    public String getVideoTime() {
        return VideoTime;
    }

    public void setVideoTime(String videoTime) {
        VideoTime = videoTime;
    }

    public String getBackgroundAudio() {
        return BackgroundAudio;
    }

    public void setBackgroundAudio(String backgroundAudio) {
        BackgroundAudio = backgroundAudio;
    }

    public String getVideoCover() {
        return VideoCover;
    }

    public void setVideoCover(String videoCover) {
        VideoCover = videoCover;
    }

    public String getVideoDesc() {
        return VideoDesc;
    }

    public void setVideoDesc(String videoDesc) {
        VideoDesc = videoDesc;
    }

    public int getVideoDifficulty() {
        return VideoDifficulty;
    }

    public void setVideoDifficulty(int videoDifficulty) {
        VideoDifficulty = videoDifficulty;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
