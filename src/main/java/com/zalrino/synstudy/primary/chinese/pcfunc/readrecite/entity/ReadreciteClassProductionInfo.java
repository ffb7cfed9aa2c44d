/*
 * Plain holder for one student's entry in a class works listing: student id and name, avatar
 * address, creation time, a media path and an isPlay flag. Each field is set and read through a
 * matching getter and setter with no checks, so null and empty strings pass through unchanged.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.entity;

/**
 * 班级作品数据实体
 */
public class ReadreciteClassProductionInfo {
    private int StuID;//学生ID
    private String StuName;//学生名称
    private String UserImage;//用户头像地址
    private String CreateTime;//创建时间
    private String VideoFilePath;//视频地址或录音文件地址
    /**
     * It defaults to false, and only setPlay changes it; no other field affects it.
     */
    private boolean isPlay;

    public int getStuID() {
        return StuID;
    }

    public void setStuID(int stuID) {
        StuID = stuID;
    }

    public String getStuName() {
        return StuName;
    }

    public void setStuName(String stuName) {
        StuName = stuName;
    }

    public String getUserImage() {
        return UserImage;
    }

    public void setUserImage(String userImage) {
        UserImage = userImage;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getVideoFilePath() {
        return VideoFilePath;
    }

    public void setVideoFilePath(String videoFilePath) {
        VideoFilePath = videoFilePath;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }
}
