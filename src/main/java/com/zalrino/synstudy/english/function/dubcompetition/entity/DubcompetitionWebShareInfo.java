/*
 * Bundles a single UserVideosBean with the values stored around it: a String UserID, numeric game,
 * vote, times, state and fromType fields, and a title. Getters return what the setters stored,
 * including the data reference itself.
 */
package com.zalrino.synstudy.english.function.dubcompetition.entity;

public class DubcompetitionWebShareInfo {

    /**
     * UserID is a String here, while the beans in DubcompetitionResourceInfo and
     * DubcompetitionUserInfo use int UserID fields, so comparing them needs a conversion.
     */
    private String UserID;
    private int DubbingGameID;
    private int ShowVote;
    private int DubbingTimes;
    private String Title;
    private int State;
    private int fromType;

    /**
     * This points to the nested type in DubcompetitionResourceInfo, so its ChildrenBean list and
     * getFirstUnDoChiidren are reached through getData(). The result may be null.
     */
    private DubcompetitionResourceInfo.UserVideosBean data;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public int getDubbingGameID() {
        return DubbingGameID;
    }

    public void setDubbingGameID(int dubbingGameID) {
        DubbingGameID = dubbingGameID;
    }

    public int getShowVote() {
        return ShowVote;
    }

    public void setShowVote(int showVote) {
        ShowVote = showVote;
    }

    public int getDubbingTimes() {
        return DubbingTimes;
    }

    public void setDubbingTimes(int dubbingTimes) {
        DubbingTimes = dubbingTimes;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public DubcompetitionResourceInfo.UserVideosBean getData() {
        return data;
    }

    public void setData(DubcompetitionResourceInfo.UserVideosBean data) {
        this.data = data;
    }
}
