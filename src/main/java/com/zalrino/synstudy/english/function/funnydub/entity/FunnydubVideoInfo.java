/*
 * Holds one dubbing video and its dialogue lines, set and read through getters and setters. It
 * moves between Android components either by Java serialization or as a Parcel. writeToParcel
 * writes the parcel form, and the protected Parcel constructor reads it back in exactly the same
 * field order; CREATOR calls that constructor. getScore parses the text score into a double, and
 * getFirstUnDoChiidren scans the dialogue scores to find where work should resume. Most fields
 * store their values exactly as given; VideoDifficulty is the one exception.
 */
package com.zalrino.synstudy.english.function.funnydub.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A dubbing video whose dialogue lines are held in children. The parcel form carries fewer fields
 * than the Serializable form. BestScore, VideoTypeName and isSelect are not written to the parcel,
 * so they come back null or false after unparceling.
 */
public class FunnydubVideoInfo  implements Serializable, Parcelable {

    /**
     * Public, with no getter or setter, so callers read and assign it directly.
     */
    public String BestScore;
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
     * Public even though it also has a getter and setter, so it can change without going through
     * setSecondModularID.
     */
    public String SecondModularID;
    private String SecondModular;
    private String VideoNumber;
    private String VideoTitle;
    private String MuteVideo;
    private String CompleteVideo;
    /**
     * 视频时长
     */

    @Deprecated
    private String VideoTime;
    private String BackgroundAudio;
    private String VideoCover;
    private String VideoDesc;
    private String VideoDifficulty;
    @Deprecated
    private String CreateTime;
    /**
     * The dialogue lines of the video, in order. It stays null until set, unless the object came
     * from a parcel: the Parcel constructor always builds a list, which may be empty.
     */
    private List<FunnydubVideoDialogInfo> children;
    /**
     * Kept as text. getScore turns it into a number each time it is read.
     */
    private String Score;
    private String composeVideo;
    private String composeTime;
    private String day;
    private String month;
    private String time;

    private String resourcePath;
    private String MarketClassifyId;
    private String AvgScore;
    private String AvgSeconds;
    private String IsCompleteByModule;
    private String ModelID;
    private String VideoTypeName;
    private String VideoTypeID;
    private String UserVideoID;
    private String SetHomeworkItemID;
    private String Seconds;
    /**
     * Transient, so Java serialization drops it as well. Any copy made either way starts
     * unselected.
     */
    private transient boolean isSelect;
    /**
     * The only long field. It goes through writeLong/readLong at the same position on both sides
     * of the parcel.
     */
    private long needTime;

    public long getNeedTime() {
        return needTime;
    }

    public void setNeedTime(long needTime) {
        this.needTime = needTime;
    }

    public String getAvgScore() {
        return AvgScore;
    }

    public void setAvgScore(String avgScore) {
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

    public String getModelID() {
        return ModelID;
    }

    public void setModelID(String modelID) {
        ModelID = modelID;
    }

    public String getVideoTypeName() {
        return VideoTypeName;
    }

    public void setVideoTypeName(String videoTypeName) {
        VideoTypeName = videoTypeName;
    }

    public String getVideoTypeID() {
        return VideoTypeID;
    }

    public void setVideoTypeID(String videoTypeID) {
        VideoTypeID = videoTypeID;
    }

    public String getUserVideoID() {
        return UserVideoID;
    }

    public void setUserVideoID(String userVideoID) {
        UserVideoID = userVideoID;
    }

    public String getMarketClassifyId() {
        return MarketClassifyId;
    }

    public void setMarketClassifyId(String marketClassifyId) {
        MarketClassifyId = marketClassifyId;
    }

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

    public String getVideoTitle() {
        return VideoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        VideoTitle = videoTitle;
    }

    public String getVideoNumber() {
        return VideoNumber;
    }

    public void setVideoNumber(String videoNumber) {
        VideoNumber = videoNumber;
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

    public String getVideoDifficulty() {
        return VideoDifficulty;
    }

    public void setVideoDifficulty(String videoDifficulty) {
        // Concatenating with an empty string stores a null argument as the four-letter text "null"
        // rather than as null.
        VideoDifficulty = videoDifficulty + "";
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public List<FunnydubVideoDialogInfo> getChildren() {
        return children;
    }

    public void setChildren(List<FunnydubVideoDialogInfo> children) {
        this.children = children;
    }

    /**
     * Returns the index of the first dialogue whose score is zero or below. If every line has a
     * score, it returns the last index; if there are no lines, it returns 0. For scores [80, 0,
     * 60] it returns 1; for [80, 90] it also returns 1, the last index.
     */
    public int getFirstUnDoChiidren() {
        if (children == null || children.size() == 0)
            return 0;
        // Defaults to the last line, so a fully scored video points at its final dialogue.
        int index = children.size() - 1;
        for (int i = 0; i < children.size(); i++) {
            // The presenter raises every evaluated score to at least 0.1, so a score at or below
            // zero here means the line was never evaluated.
            if (children.get(i).getScore() <= 0) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Parses Score as a double. A null score returns 0.0, and so does unparsable text such as
     * "abc", after the exception is printed; nothing is thrown. "87.5" returns 87.5.
     */
    public double getScore() {
        double score = 0;
        try {
            if (Score != null) {
                score = Double.parseDouble(Score);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return score;
    }

    /**
     * Takes text. The presenter stores the average of the dialogue scores here, for example
     * "80.0".
     */
    public void setScore(String score) {
        Score = score;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * An explicit no-argument constructor is needed because the Parcel constructor exists. Without
     * it, new FunnydubVideoInfo() would not compile.
     */
    public FunnydubVideoInfo() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors or other special objects.
        return 0;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    public void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ID);
        dest.writeString(this.BookID);
        dest.writeString(this.BookName);
        dest.writeString(this.FirstTitleID);
        dest.writeString(this.FirstTitle);
        dest.writeString(this.SecondTitleID);
        dest.writeString(this.SecondTitle);
        dest.writeString(this.FirstModularID);
        dest.writeString(this.FirstModular);
        dest.writeString(this.SecondModularID);
        dest.writeString(this.SecondModular);
        dest.writeString(this.VideoNumber);
        dest.writeString(this.VideoTitle);
        dest.writeString(this.MuteVideo);
        dest.writeString(this.CompleteVideo);
        dest.writeString(this.VideoTime);
        dest.writeString(this.BackgroundAudio);
        dest.writeString(this.VideoCover);
        dest.writeString(this.VideoDesc);
        dest.writeString(this.VideoDifficulty);
        dest.writeString(this.CreateTime);
        // writeList writes each dialogue as a generic parcel value, so every element must be a
        // type Parcel can write. A null list is read back as an empty list, not null.
        dest.writeList(this.children);
        dest.writeString(this.Score);
        dest.writeString(this.composeVideo);
        dest.writeString(this.composeTime);
        dest.writeString(this.day);
        dest.writeString(this.month);
        dest.writeString(this.time);
        dest.writeString(this.resourcePath);
        dest.writeString(this.MarketClassifyId);
        dest.writeString(this.AvgScore);
        dest.writeString(this.AvgSeconds);
        dest.writeString(this.IsCompleteByModule);
        dest.writeLong(this.needTime);
        dest.writeString(this.Seconds);
        dest.writeString(this.ModelID);
        dest.writeString(this.VideoTypeID);
        dest.writeString(this.UserVideoID);
        dest.writeString(this.SetHomeworkItemID);
    }

    /**
     * Rebuilds the object from a parcel written by writeToParcel. CREATOR is the only caller
     * shown.
     */
    protected FunnydubVideoInfo(Parcel in) {
        this.ID = in.readString();
        this.BookID = in.readString();
        this.BookName = in.readString();
        this.FirstTitleID = in.readString();
        this.FirstTitle = in.readString();
        this.SecondTitleID = in.readString();
        this.SecondTitle = in.readString();
        this.FirstModularID = in.readString();
        this.FirstModular = in.readString();
        this.SecondModularID = in.readString();
        this.SecondModular = in.readString();
        this.VideoNumber = in.readString();
        this.VideoTitle = in.readString();
        this.MuteVideo = in.readString();
        this.CompleteVideo = in.readString();
        this.VideoTime = in.readString();
        this.BackgroundAudio = in.readString();
        this.VideoCover = in.readString();
        this.VideoDesc = in.readString();
        this.VideoDifficulty = in.readString();
        this.CreateTime = in.readString();
        // readList appends to an existing list, so the list must be created first.
        this.children = new ArrayList<FunnydubVideoDialogInfo>();
        // The dialogue class's loader lets Parcel resolve the element types when it rebuilds each
        // line.
        in.readList(this.children, FunnydubVideoDialogInfo.class.getClassLoader());
        this.Score = in.readString();
        this.composeVideo = in.readString();
        this.composeTime = in.readString();
        this.day = in.readString();
        this.month = in.readString();
        this.time = in.readString();
        this.resourcePath = in.readString();
        this.MarketClassifyId = in.readString();
        this.AvgScore = in.readString();
        this.AvgSeconds = in.readString();
        this.IsCompleteByModule = in.readString();
        this.needTime = in.readLong();
        this.Seconds = in.readString();
        this.ModelID = in.readString();
        this.VideoTypeID = in.readString();
        this.UserVideoID = in.readString();
        this.SetHomeworkItemID = in.readString();
    }

    /**
     * Android looks up this public static CREATOR to rebuild instances from a parcel. newArray
     * supplies typed arrays for parceled arrays.
     */
    public static final Creator<FunnydubVideoInfo> CREATOR = new Creator<FunnydubVideoInfo>() {
        @Override
        public FunnydubVideoInfo createFromParcel(Parcel source) {
            return new FunnydubVideoInfo(source);
        }

        @Override
        public FunnydubVideoInfo[] newArray(int size) {
            return new FunnydubVideoInfo[size];
        }
    };

    public String getSetHomeworkItemID() {
        return SetHomeworkItemID;
    }

    public void setSetHomeworkItemID(String setHomeworkItemID) {
        SetHomeworkItemID = setHomeworkItemID;
    }

    public String getSeconds() {
        return Seconds;
    }

    public void setSeconds(String seconds) {
        Seconds = seconds;
    }
}
