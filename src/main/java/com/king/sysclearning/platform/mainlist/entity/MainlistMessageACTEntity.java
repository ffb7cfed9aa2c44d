/*
 * Holds one home-page banner or activity entry as delivered to the client: how tapping it acts,
 * the activity texts and images, who it targets by device, region, user type and membership, and
 * when it expires. The class is a plain holder with getters and setters. Int codes,
 * comma-separated lists and dates stay in raw form for callers to interpret.
 */
package com.king.sysclearning.platform.mainlist.entity;

/**
 * 首页广告位图片内容
 */
public class MainlistMessageACTEntity {
    // 消息类型：1：链接；2：小程序；3：其他活动
    private int ActionType;
    // 小程序ID
    private String AppletID;
    private String AppID;
    // 活动ID
    private String ActivitySetID;
    // 活动标题
    private String ActivityTitle;
    // 活动描述
    private String ActivityDesc;
    // 活动banner
    private String ActivityImg;
    // 活动图标
    private String ListImg;
    private String ActivityContent;
    private String ActivityAction;
    private String ActivityClock;


    // 1A扫，2ALL默认扫
    private int TargetType;

    /**
     * 拥有各种类型推送，具体字段对应
     * 推送到单机：设备Ids 或 扫码 (对应TargetType会有不同)
     * 按微信用户组推送：用户组ID
     * 按个人用户推送：用户ID
     * 通知消息，消息跳转链接，日期
     */
    private String TargetValue;
    // 设备标识列表，逗号分隔
    private String Telephones;

    // 0扫码 1测试账号 2所有账号
    private int Status;
    // 失效日期
    private String ExpiryDate;

    private int DeviceType;
    private int ProvinceID;
    private int CityID;
    private String DistrictID;

    // 0所有用户1学生2老师
    private int UserType;
    // 0不参与，1参与
    private int JoinClass;

    // 活动类型：1：Reading：2：Questionnaire
    private int ActivityType;
    // 是否是会员专属 0不是，1是
    private int HasPay;

    private String CreateDate;
    private String CreateUser;
    // 阅读交卷用户ID
    private int FinishUserID;

    /**
     * An int field left unset reads as 0, which lies outside the 1 to 3 action codes, so an entry
     * with no ActionType matches none of them.
     */
    public int getActionType() {
        return ActionType;
    }

    public void setActionType(int actionType)
    {
        this.ActionType = actionType;
    }


    public String getAppletID() {
        return AppletID;
    }

    public void setAppletID(String appletID)
    {
        AppletID = appletID;
    }

    public String getAppID() {
        return AppID;
    }

    public void setAppID(String appID)
    {
        AppID = appID;
    }

    public String getActivitySetID() {
        return ActivitySetID;
    }

    public void setActivitySetID(String activitySetID) {
        this.ActivitySetID = activitySetID;
    }

    public String getActivityTitle() {
        return ActivityTitle;
    }

    public void setActivityTitle(String activityTitle)
    {
        ActivityTitle = activityTitle;
    }

    public String getActivityDesc() {
        return ActivityDesc;
    }

    public void setActivityDesc(String activityDesc) {
        this.ActivityDesc = activityDesc;
    }

    public String getActivityImg() {
        return ActivityImg;
    }

    public void setActivityImg(String activityImg)
    {
        ActivityImg = activityImg;
    }

    public String getListImg() {
        return ListImg;
    }

    public void setListImg(String listImg) {
        ListImg = listImg;
    }

    public String getActivityContent() {
        return ActivityContent;
    }

    public void setActivityContent(String activityContent)
    {
        ActivityContent = activityContent;
    }

    public String getActivityAction() {
        return ActivityAction;
    }

    public void setActivityAction(String activityAction) {
        this.ActivityAction = activityAction;
    }

    public String getActivityClock() {
        return ActivityClock;
    }

    public void setActivityClock(String activityClock)
    {
        ActivityClock = activityClock;
    }

    /**
     * As with ActionType, an unset TargetType reads 0, which is neither of the two listed codes;
     * TargetValue is read together with this code to know what its string holds.
     */
    public int getTargetType() {
        return TargetType;
    }

    public void setTargetType(int targetType) {
        this.TargetType = targetType;
    }

    public String getTargetValue() {
        return TargetValue;
    }

    public void setTargetValue(String targetValue)
    {
        TargetValue = targetValue;
    }

    /**
     * Returns the raw comma-separated string; splitting it into single device ids is left to
     * callers, and an empty or null value is passed through as is.
     */
    public String getTelephones() {
        return Telephones;
    }

    public void setTelephones(String telephones) {
        this.Telephones = telephones;
    }

    /**
     * Unlike ActionType and TargetType, Status lists 0 as a real code, so an unset Status cannot
     * be told apart from an explicit 0.
     */
    public int getStatus() { return Status; }

    public void setStatus(int status) {
        this.Status = status;
    }

    /**
     * The expiry date is kept as text; no parsing or comparison with the current time happens
     * here.
     */
    public String getExpiryDate() {
        return ExpiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.ExpiryDate = expiryDate;
    }

    public int getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(int deviceType)
    {
        DeviceType = deviceType;
    }

    /**
     * ProvinceID and CityID are ints while DistrictID is a String, so region matching must compare
     * them with different operations.
     */
    public int getProvinceID() {
        return ProvinceID;
    }

    public void setProvinceID(int provinceID)
    {
        ProvinceID = provinceID;
    }

    public int getCityID() {
        return CityID;
    }

    public void setCityID(int cityID)
    {
        CityID = cityID;
    }

    public String getDistrictID() {
        return DistrictID;
    }

    public void setDistrictID(String districtID) {
        this.DistrictID = districtID;
    }

    /**
     * UserType also uses 0 as a real code, so a field never filled in means the same as choosing
     * 0.
     */
    public int getUserType() {
        return UserType;
    }

    public void setUserType(int userType)
    {
        UserType = userType;
    }

    public int getJoinClass() {
        return JoinClass;
    }

    public void setJoinClass(int joinClass) {
        JoinClass = joinClass;
    }

    public int getActivityType() {
        return ActivityType;
    }

    public void setActivityType(int activityType) {
        ActivityType = activityType;
    }

    /**
     * HasPay is an int flag rather than a boolean; only 0 and 1 are listed above, and any other
     * value is stored without a check.
     */
    public int getHasPay() {
        return HasPay;
    }

    public void setHasPay(int hasPay) {
        HasPay = hasPay;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate)
    {
        CreateDate = createDate;
    }

    public String getCreateUser() {
        return CreateUser;
    }

    public void setCreateUser(String createUser) {
        this.CreateUser = createUser;
    }


    /**
     * FinishUserID is an int, unlike the String CreateUser, and defaults to 0 when not set.
     */
    public int getFinishUserID() {
        return FinishUserID;
    }

    public void setFinishUserID(int finishUserID)
    {
        FinishUserID = finishUserID;
    }
}
