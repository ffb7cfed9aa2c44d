/*
 * Holds the settings of one dubbing competition: identifiers, title, sign-up and run time windows,
 * image addresses, colors, display flags and vote-scoring numbers. Accessors store and return
 * values unchanged, except the three color getters, which trim surrounding whitespace on each read
 * while the field keeps the raw text. Times are kept as strings and are not parsed or compared
 * here.
 */
package com.zalrino.synstudy.english.function.dubcompetition.entity;

import android.text.TextUtils;

/**
 * Unset fields keep Java defaults: ints read 0, floats 0.0f and strings null.
 */
public class DubcompetitionMatchInfo {

    private int DubbingGameID;
    private int ExerciseID;
    private String Title;
    /**
     * Four time-window strings; nothing here checks that sign-up ends before the run starts or
     * that any of them parses.
     */
    private String SignUpStartTime;
    private String SignUpEndTime;
    private String StartTime;
    private String EndTime;
    private String PosterUrl;
    private String BtnImg;
    private String ExpireBtnImg;
    private String BtnTextColor;
    private String ExpireBtnTextColor;
    private String BackgroundColor;
    private String GameDetailImg;
    private String Banner;
    private String Description;
    /**
     * ShowVote and the three rank flags are plain ints stored as given; their meaning is decided
     * by callers.
     */
    private int ShowVote;
    private int ShowStuRank;
    private int ShowClassRank;
    private int ShowSchRank;
    private int DubbingTimes;
    private String CreateDate;
    private int State;
    /**
     * VoteScore and MaxVoteScore are floats, both 0.0f until set, and no check keeps VoteScore at
     * or below MaxVoteScore.
     */
    private float VoteScore;
    private float MaxVoteScore;
    private int AvgScoreType;

    public int getDubbingGameID() {
        return DubbingGameID;
    }

    public void setDubbingGameID(int DubbingGameID) {
        this.DubbingGameID = DubbingGameID;
    }

    public int getExerciseID() {
        return ExerciseID;
    }

    public void setExerciseID(int ExerciseID) {
        this.ExerciseID = ExerciseID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getSignUpStartTime() {
        return SignUpStartTime;
    }

    public void setSignUpStartTime(String SignUpStartTime) {
        this.SignUpStartTime = SignUpStartTime;
    }

    public String getSignUpEndTime() {
        return SignUpEndTime;
    }

    public void setSignUpEndTime(String SignUpEndTime) {
        this.SignUpEndTime = SignUpEndTime;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getPosterUrl() {
        return PosterUrl;
    }

    public void setPosterUrl(String PosterUrl) {
        this.PosterUrl = PosterUrl;
    }

    public String getBtnImg() {
        return BtnImg;
    }

    public void setBtnImg(String BtnImg) {
        this.BtnImg = BtnImg;
    }

    public String getExpireBtnImg() {
        return ExpireBtnImg;
    }

    public void setExpireBtnImg(String ExpireBtnImg) {
        this.ExpireBtnImg = ExpireBtnImg;
    }

    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, so both come back unchanged
     * and trim() is never called on null; otherwise, for example, a stored " red " returns "red",
     * and a whitespace-only "   " is not empty, so it trims to "".
     */
    public String getBtnTextColor() {
        if (!TextUtils.isEmpty(BtnTextColor))
            return BtnTextColor.trim();
        return BtnTextColor;
    }

    /**
     * Stores the raw value; trimming happens only in the getter, so the field itself may still
     * hold spaces.
     */
    public void setBtnTextColor(String BtnTextColor) {
        this.BtnTextColor = BtnTextColor;
    }

    /**
     * Same rule as getBtnTextColor: null and empty pass through, and anything else is trimmed.
     */
    public String getExpireBtnTextColor() {
        if (!TextUtils.isEmpty(ExpireBtnTextColor))
            return ExpireBtnTextColor.trim();
        return ExpireBtnTextColor;
    }

    public void setExpireBtnTextColor(String ExpireBtnTextColor) {
        this.ExpireBtnTextColor = ExpireBtnTextColor;
    }

    /**
     * Same trimming rule as the two button colors, applied to the background value.
     */
    public String getBackgroundColor() {
        if (!TextUtils.isEmpty(BackgroundColor))
            return BackgroundColor.trim();
        return BackgroundColor;
    }

    public void setBackgroundColor(String BackgroundColor) {
        this.BackgroundColor = BackgroundColor;
    }

    public String getGameDetailImg() {
        return GameDetailImg;
    }

    public void setGameDetailImg(String GameDetailImg) {
        this.GameDetailImg = GameDetailImg;
    }

    public String getBanner() {
        return Banner;
    }

    public void setBanner(String Banner) {
        this.Banner = Banner;
    }

    public int getShowVote() {
        return ShowVote;
    }

    public void setShowVote(int ShowVote) {
        this.ShowVote = ShowVote;
    }

    public float getVoteScore() {
        return VoteScore;
    }

    /**
     * The parameter name differs in case from the field, so the bare assignment reaches the field;
     * naming the parameter VoteScore without adding this. would assign it to itself.
     */
    public void setVoteScore(float voteScore) {
        VoteScore = voteScore;
    }

    public float getMaxVoteScore() {
        return MaxVoteScore;
    }

    public void setMaxVoteScore(float maxVoteScore) {
        MaxVoteScore = maxVoteScore;
    }

    public int getAvgScoreType() {
        return AvgScoreType;
    }

    /**
     * Stored as given; no range of AvgScoreType values is checked here.
     */
    public void setAvgScoreType(int avgScoreType) {
        AvgScoreType = avgScoreType;
    }

    public int getShowStuRank() {
        return ShowStuRank;
    }

    public void setShowStuRank(int showStuRank) {
        ShowStuRank = showStuRank;
    }

    public int getShowClassRank() {
        return ShowClassRank;
    }

    public void setShowClassRank(int showClassRank) {
        ShowClassRank = showClassRank;
    }

    public int getShowSchRank() {
        return ShowSchRank;
    }

    public void setShowSchRank(int showSchRank) {
        ShowSchRank = showSchRank;
    }

    public int getDubbingTimes() {
        return DubbingTimes;
    }

    public void setDubbingTimes(int DubbingTimes) {
        this.DubbingTimes = DubbingTimes;
    }

    public String getDescription() {
        return Description;
    }

    /**
     * Assigns the field directly because the lowercase parameter does not shadow it, as in the
     * other lowercase-parameter setters.
     */
    public void setDescription(String description) {
        Description = description;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public int getState() {
        return State;
    }

    /**
     * State is an int stored as given; this class does not interpret it or link it to the time
     * fields.
     */
    public void setState(int State) {
        this.State = State;
    }

}
