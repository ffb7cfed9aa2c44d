/*
 * Holds one row of a ranking-style list: video and user IDs, the user's name and avatar, score,
 * count, creation time and a sort number. One class serves several kinds of list, so no field has
 * a meaning specific to any one list, and all setters store values without checks.
 */
package com.zalrino.english.youxue.xyfunnydub.entity;

/**
 * 排行榜，我参加的比赛，点赞榜，总榜公用的实体类
 */
public class XyFunnydubRankBean {
    /**
     * "VideoId": 视频ID,
     * "UserId": 用户ID,
     * "TrueName": 用户姓名,
     * "TotalScore": 77.9,
     * "NumberOfOraise": 1,
     * "UserImage": 用户头像地址,
     * "CreateTime": 创建时间,
     * "Sort": 排序号
     */
    private String VideoId;

    private String UserId;

    private String TrueName;

    /**
     * TotalScore is a String, as in the sample value 77.9, so numeric comparison needs parsing,
     * and a null or non-numeric value must be handled by the caller.
     */
    private String TotalScore;

    private int NumberOfOraise;

    private String UserImage;

    private String CreateTime;

    /**
     * Sort keeps the order number as received; nothing here orders rows by it, so the display
     * order is whatever the caller applies.
     */
    private int Sort;

    public String getVideoId() {
        return VideoId;
    }

    public void setVideoId(String videoId) {
        VideoId = videoId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String trueName) {
        TrueName = trueName;
    }

    public String getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(String totalScore) {
        TotalScore = totalScore;
    }

    public int getNumberOfOraise() {
        return NumberOfOraise;
    }

    public void setNumberOfOraise(int numberOfOraise) {
        NumberOfOraise = numberOfOraise;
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

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }
}
