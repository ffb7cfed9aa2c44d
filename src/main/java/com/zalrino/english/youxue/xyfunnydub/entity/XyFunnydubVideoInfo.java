/*
 * Describes one dubbing video: its place by book, unit titles and modules, the addresses of the
 * mute video, complete video and background audio, plus cover, description, difficulty and
 * dialogue lines. The fields that arrive with the video have getters only, so only deserialization
 * or reflection sets them. Score, compose video and time, day, month, time, resource path and
 * selection have setters and can be filled on the device. The class is Serializable, and children
 * holds XyFunnydubVideoDialogInfo items, which are also Serializable, so a video travels together
 * with its lines.
 */
package com.zalrino.english.youxue.xyfunnydub.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 视频信息
 * "ID": "0fd9c472-5185-47e2-b825-27e75cecf8fd",
 * "BookID": "d71f77de-53b1-4b08-b554-4964b5d298d7",
 * "BookName": "Home life",
 * "FirstTitleID": "49311e65-fd60-4508-909d-af0b9793b21b",
 * "FirstTitle": "Unit one",
 * "SecondTitleID": "2b94bf95-22eb-4f02-9f80-916106490070",
 * "SecondTitle": "单元测试02",
 * "FirstModularID": "7667A54E-4891-4900-B293-C1764BE1347E",
 * "FirstModular": "Speaking",
 * "SecondModularID": "7A69FE30-E382-4f60-A241-3810E554E0E4",
 * "SecondModular": "Pronunciation",
 * "VideoTitle": "视频标题",
 * "VideoNumber": 11,
 * "MuteVideo": "静音视频地址",
 * "CompleteVideo": "完整视频地址",
 * "VideoTime": "3",
 * "BackgroundAudio": "背景音频地址",
 * "VideoCover": "视频封面地址",
 * "VideoDesc": "视频描述",
 * "VideoDifficulty": 1,
 * "CreateTime": "创建时间"
 */
public class XyFunnydubVideoInfo implements Serializable {


    /**
     * IDs and titles come in pairs, such as BookID with BookName or FirstTitleID with FirstTitle;
     * each is an independent string that may be null.
     */
    private String ID;

    private String BookID;

    private String BookName;

    private String FirstTitleID;

    private String FirstTitle;

    private String SecondTitleID;

    private String SecondTitle;

    private String FirstModularID;

    private String FirstModular;

    private String SecondModularID;

    private String SecondModular;

    private String VideoTitle;

    private int VideoNumber;

    private String MuteVideo;

    private String CompleteVideo;

    /**
     * VideoTime is a String even though the sample value is a number, so callers must parse it
     * before doing any arithmetic.
     */
    private String VideoTime;

    private String BackgroundAudio;

    private String VideoCover;

    private String VideoDesc;

    /**
     * VideoDifficulty is an int level with no range check; the sample value is 1.
     */
    private int VideoDifficulty;

    private String CreateTime;

    /**
     * The score is 0.0 until setScore is called.
     */
    private double score;

    /**
     * Unlike the fields above, these have setters, so code can fill them after the video is
     * loaded.
     */
    private String composeVideo;
    private String composeTime;
    private String day;
    private String month;
    /**
     * time is a long whose unit is not stated here, while day and month are strings.
     */
    private long time;

    //作品的合成视频，观看作品时需要用到
    private String resourcePath;

    /**
     * Dialogue lines of this video. getChildren returns this list itself, or null if it is absent,
     * and there is no setter.
     */
    private List<XyFunnydubVideoDialogInfo> children;

    /**
     * Because this field is transient, Java serialization of this Serializable object skips it,
     * and a deserialized copy starts with false.
     */
    private transient boolean isSelect;

    public String getID() {
        return ID;
    }

    public String getBookID() {
        return BookID;
    }

    public String getBookName() {
        return BookName;
    }

    public String getFirstTitleID() {
        return FirstTitleID;
    }

    public String getFirstTitle() {
        return FirstTitle;
    }

    public String getSecondTitleID() {
        return SecondTitleID;
    }

    public String getSecondTitle() {
        return SecondTitle;
    }

    public String getFirstModularID() {
        return FirstModularID;
    }

    public String getFirstModular() {
        return FirstModular;
    }

    public String getSecondModularID() {
        return SecondModularID;
    }

    public String getSecondModular() {
        return SecondModular;
    }

    public String getVideoTitle() {
        return VideoTitle;
    }

    public int getVideoNumber() {
        return VideoNumber;
    }

    public String getMuteVideo() {
        return MuteVideo;
    }

    public String getCompleteVideo() {
        return CompleteVideo;
    }

    public String getVideoTime() {
        return VideoTime;
    }

    public String getBackgroundAudio() {
        return BackgroundAudio;
    }

    public String getVideoCover() {
        return VideoCover;
    }

    public String getVideoDesc() {
        return VideoDesc;
    }

    public int getVideoDifficulty() {
        return VideoDifficulty;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public List<XyFunnydubVideoDialogInfo> getChildren() {
        return children;
    }


    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getComposeVideo() {
        return composeVideo;
    }

    public void setComposeVideo(String composeVideo) {
        this.composeVideo = composeVideo;
    }

    public String getComposeTime() {
        return composeTime;
    }

    public void setComposeTime(String composeTime) {
        this.composeTime = composeTime;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * resourcePath is kept separately from composeVideo, and the two are set independently through
     * their own setters.
     */
    public String getResourcePath() {
        return resourcePath;
    }

    public void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }
}
