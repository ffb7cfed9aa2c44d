/*
 * Mutable bean holding one activity record: it has only the implicit no-argument constructor, then
 * one private field per attribute with a plain getter and setter. There is no validation, copying
 * or derived value. The expiry, creation date and clock are kept as raw Strings and never parsed
 * here. Int fields start at 0 and String fields at null until set, so an unset int reads the same
 * as an explicit 0.
 */
package com.zalrino.synstudy.english.function.activitymessage.entity;

/**
 * 活动信息实体
 */
public class ActivityMessageACTEntity {

    /**
     * Int code with no named constants in this class, so valid values are set by whoever fills the
     * bean.
     */
    private int ActionType;
    private String AppletID;
    private String AppID;
    private String ActivitySetID;
    private String ActivityTitle;
    private String ActivityDesc;
    private String ActivityImg;
    private String ListImg;
    private String ActivityContent;
    private String ActivityAction;
    private String ActivityClock;
    private int TargetType;
    /**
     * Paired in name with TargetType above, but the class does not link them: setting one leaves
     * the other unchanged.
     */
    private String TargetValue;
    /**
     * Held as one String that this class never splits or checks.
     */
    private String Telephones;
    private int Status;
    /**
     * A raw String, so any date comparison or arithmetic is up to the caller.
     */
    private String ExpiryDate;
    private int DeviceType;
    /**
     * ProvinceID and CityID are ints while DistrictID is a String, whereas the message entity
     * keeps all three as Strings; copying between the two needs a conversion.
     */
    private int ProvinceID;
    private int CityID;
    private String DistrictID;
    private int UserType;
    private int JoinClass;
    private int ActivityType;
    private int HasPay;
    private String CreateDate;
    private String CreateUser;
    /**
     * An int, unlike CreateUser, which is a String; it reads 0 when never set.
     */
    private int FinishUserID;

    public int getActionType() {
        return ActionType;
    }

    public void setActionType(int ActionType) {
        // The parameter shadows the field of the same name, so dropping `this.` would assign the
        // parameter to itself and leave the field unchanged.
        this.ActionType = ActionType;
    }

    public String getAppletID() {
        return AppletID;
    }

    public void setAppletID(String appletID) {
        // No `this.` is needed because the lower-case parameter does not shadow the field;
        // renaming the parameter to AppletID would turn this into a self-assignment.
        AppletID = appletID;
    }

    public String getAppID() {
        return AppID;
    }

    public void setAppID(String AppID) {
        this.AppID = AppID;
    }

    public String getActivitySetID() {
        return ActivitySetID;
    }

    public void setActivitySetID(String ActivitySetID) {
        this.ActivitySetID = ActivitySetID;
    }

    public String getActivityTitle() {
        return ActivityTitle;
    }

    public void setActivityTitle(String ActivityTitle) {
        this.ActivityTitle = ActivityTitle;
    }

    public String getActivityDesc() {
        return ActivityDesc;
    }

    public void setActivityDesc(String ActivityDesc) {
        this.ActivityDesc = ActivityDesc;
    }

    public String getActivityImg() {
        return ActivityImg;
    }

    public void setActivityImg(String ActivityImg) {
        this.ActivityImg = ActivityImg;
    }

    public String getListImg() {
        return ListImg;
    }

    public void setListImg(String ListImg) {
        this.ListImg = ListImg;
    }

    public String getActivityContent() {
        return ActivityContent;
    }

    public void setActivityContent(String ActivityContent) {
        this.ActivityContent = ActivityContent;
    }

    public String getActivityAction() {
        return ActivityAction;
    }

    public void setActivityAction(String ActivityAction) {
        this.ActivityAction = ActivityAction;
    }

    public String getActivityClock() {
        return ActivityClock;
    }

    public void setActivityClock(String ActivityClock) {
        this.ActivityClock = ActivityClock;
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

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getExpiryDate() {
        return ExpiryDate;
    }

    public void setExpiryDate(String ExpiryDate) {
        this.ExpiryDate = ExpiryDate;
    }

    public int getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(int DeviceType) {
        this.DeviceType = DeviceType;
    }

    public int getProvinceID() {
        return ProvinceID;
    }

    public void setProvinceID(int ProvinceID) {
        this.ProvinceID = ProvinceID;
    }

    public int getCityID() {
        return CityID;
    }

    public void setCityID(int CityID) {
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

    public int getActivityType() {
        return ActivityType;
    }

    public void setActivityType(int ActivityType) {
        this.ActivityType = ActivityType;
    }

    public int getHasPay() {
        return HasPay;
    }

    public void setHasPay(int HasPay) {
        this.HasPay = HasPay;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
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
