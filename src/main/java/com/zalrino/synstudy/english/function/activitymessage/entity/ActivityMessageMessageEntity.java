/*
 * Bean for one push message, built through a constructor that sets only the push clock and the
 * grouping flag. Every other field stays null or 0 until its setter is called. GetPushList names a
 * nested list of this type as the parse target for its response.
 */
package com.zalrino.synstudy.english.function.activitymessage.entity;

/***
 * 消息实体
 */

public class ActivityMessageMessageEntity {

    /**
     * GetPushList hands this type over as a Gson TypeToken, and Gson by default matches JSON keys
     * to field names exactly, so renaming one of these capitalised fields stops it being filled.
     */
    private String AppID;
    private String PushSetID;
    private String PushTitle;
    private String PushDesc;
    private String PushImg;
    private String PushContent;
    private String PushAction;
    private String PushClock;
    private int TargetType;
    private String TargetValue;
    private String Telephones;
    private String NoticeTitle;
    private String NoticeContent;
    /**
     * Int code with no constants here; an unset value and an explicit 0 look the same.
     */
    private int Status;
    private int DeviceType;
    /**
     * Kept as a String here, unlike the int ProvinceID and CityID of the activity entity.
     */
    private String ProvinceID;
    private String CityID;
    private String DistrictID;
    private int UserType;
    private int JoinClass;
    private int HasPay;
    private int PushType;
    private String CreateDate;
    private String CreateUser;
    private int FinishUserID;

    /**
     * With no no-argument constructor to call, Gson creates objects without running any
     * constructor, so a parsed instance starts with this flag false and PushClock taken only from
     * the JSON.
     */
    private boolean isGroup; // 判断是否处于组中的第一个item 是则创建时间条目

    /**
     * The only constructor, so code that creates entries directly must supply both the clock and
     * the flag.
     */
    public ActivityMessageMessageEntity(String PushClock, boolean isGroup) {
        this.PushClock = PushClock;
        this.isGroup = isGroup;
    }

    /**
     * Following the boolean bean pattern, isGroup() with setGroup() exposes a JavaBeans property
     * named group rather than isGroup.
     */
    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public String getAppID() {
        return AppID;
    }

    public void setAppID(String AppID) {
        this.AppID = AppID;
    }

    public String getPushSetID() {
        return PushSetID;
    }

    public void setPushSetID(String PushSetID) {
        this.PushSetID = PushSetID;
    }

    public String getPushTitle() {
        return PushTitle;
    }

    public void setPushTitle(String PushTitle) {
        this.PushTitle = PushTitle;
    }

    public String getPushDesc() {
        return PushDesc;
    }

    public void setPushDesc(String PushDesc) {
        this.PushDesc = PushDesc;
    }

    public String getPushImg() {
        return PushImg;
    }

    public void setPushImg(String PushImg) {
        this.PushImg = PushImg;
    }

    public String getPushContent() {
        return PushContent;
    }

    public void setPushContent(String PushContent) {
        this.PushContent = PushContent;
    }

    public String getPushAction() {
        return PushAction;
    }

    public void setPushAction(String PushAction) {
        this.PushAction = PushAction;
    }

    public String getPushClock() {
        return PushClock;
    }

    public void setPushClock(String PushClock) {
        this.PushClock = PushClock;
    }

    public int getTargetType() {
        return TargetType;
    }

    public void setTargetType(int TargetType) {
        this.TargetType = TargetType;
    }

    public String getTargetValue() {
        return TargetValue;
    }

    public void setTargetValue(String TargetValue) {
        this.TargetValue = TargetValue;
    }

    public String getTelephones() {
        return Telephones;
    }

    public void setTelephones(String Telephones) {
        this.Telephones = Telephones;
    }

    public String getNoticeTitle() {
        return NoticeTitle;
    }

    public void setNoticeTitle(String NoticeTitle) {
        this.NoticeTitle = NoticeTitle;
    }

    public String getNoticeContent() {
        return NoticeContent;
    }

    public void setNoticeContent(String NoticeContent) {
        this.NoticeContent = NoticeContent;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(int DeviceType) {
        this.DeviceType = DeviceType;
    }

    public String getProvinceID() {
        return ProvinceID;
    }

    public void setProvinceID(String ProvinceID) {
        this.ProvinceID = ProvinceID;
    }

    public String getCityID() {
        return CityID;
    }

    public void setCityID(String CityID) {
        this.CityID = CityID;
    }

    public String getDistrictID() {
        return DistrictID;
    }

    public void setDistrictID(String DistrictID) {
        this.DistrictID = DistrictID;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public int getJoinClass() {
        return JoinClass;
    }

    public void setJoinClass(int JoinClass) {
        this.JoinClass = JoinClass;
    }

    public int getHasPay() {
        return HasPay;
    }

    public void setHasPay(int HasPay) {
        this.HasPay = HasPay;
    }

    public int getPushType() {
        return PushType;
    }

    public void setPushType(int PushType) {
        this.PushType = PushType;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        // The lower-case parameter means the bare name on the left is the field; a parameter named
        // CreateDate would shadow it.
        CreateDate = createDate;
    }

    public String getCreateUser() {
        return CreateUser;
    }

    public void setCreateUser(String createUser) {
        CreateUser = createUser;
    }

    public int getFinishUserID() {
        return FinishUserID;
    }

    public void setFinishUserID(int finishUserID) {
        FinishUserID = finishUserID;
    }
}
