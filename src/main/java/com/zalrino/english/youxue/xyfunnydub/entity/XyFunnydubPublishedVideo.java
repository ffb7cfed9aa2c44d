/*
 * Carries one entry of the user's published-works list: card ID, video ID, title, cover, score,
 * release address, month and day, review state and video type, plus a selection flag that is local
 * only. Every field is a plain get/set pair with no checks, so nulls and codes outside the
 * documented values pass through unchanged.
 */
package com.zalrino.english.youxue.xyfunnydub.entity;

/**
 * 我发布的作品列表数据类（用来和后台返回的数据格式对应的bean类）
 */
public class XyFunnydubPublishedVideo {
    /**
     * "ID": "676de5e2-c0c6-42ce-b98d-5edefea02470",
     * "VideoID": "5cb38b48-a48f-439b-8a7c-744080b693c9",
     * "VideoTitle": "视频标题",
     * "VideoImageAddress": "http://...",
     * "TotalScore": 100,
     * "VideoReleaseAddress": "发布的视频地址",
     * "Month": 6,
     * "Day": 6
     * State  0=审核中 1=审核通过  2=审核不通过
     */
    //卡片ID，用于点赞 评论
    private String ID;

    //发布的视频ID
    private String VideoID;

    //视频标题
    private String VideoTitle;

    //视频封面地址
    private String VideoImageAddress;

    //视频分数
    private double TotalScore;

    //视频发布地址
    private String VideoReleaseAddress;

    /**
     * Month and Day are kept as strings even though the sample shows numbers, so any date
     * arithmetic needs parsing and has to handle null.
     */
    private String Month;

    private String Day;
    /**
     * The review state is stored exactly as given; a value outside the listed codes is not
     * rejected.
     */
    private int State;
    //0 免费 1付费 2自己配音（可参加比赛的）
    private int VideoType;

    /**
     * Selection flag for the UI; it starts false on every new instance, and the transient modifier
     * keeps it out of any serializer that honors that modifier.
     */
    private transient boolean isSelect;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getVideoID() {
        return VideoID;
    }

    public void setVideoID(String videoID) {
        VideoID = videoID;
    }

    public String getVideoTitle() {
        return VideoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        VideoTitle = videoTitle;
    }

    public String getVideoImageAddress() {
        return VideoImageAddress;
    }

    public void setVideoImageAddress(String videoImageAddress) {
        VideoImageAddress = videoImageAddress;
    }

    public String getVideoReleaseAddress() {
        return VideoReleaseAddress;
    }

    public void setVideoReleaseAddress(String videoReleaseAddress) {
        VideoReleaseAddress = videoReleaseAddress;
    }

    public double getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(double totalScore) {
        TotalScore = totalScore;
    }

    public String getMonth() {
        return Month;
    }

    public void setMonth(String month) {
        Month = month;
    }

    public String getDay() {
        return Day;
    }

    public void setDay(String day) {
        Day = day;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public int getVideoType() {
        return VideoType;
    }

    public void setVideoType(int videoType) {
        VideoType = videoType;
    }

    /**
     * The boolean getter isSelect pairs with setSelect, following the bean naming pattern for a
     * property called select.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
