/*
 * Holds one app version record: its ids, version number, type, skin, update type, download
 * address, checksum, description, status, creator, creation date and a forced-update marker. Every
 * field is a String, so none is parsed or range-checked here. Each getter and setter reads or
 * writes its field directly, without copying, trimming or null checks. toString prints every
 * field, quoted, in declaration order.
 */
package com.king.sysclearning.platform.app.entity;

public class AppUpdateEntity {
    private String AppVersionID;
    private String AppVersionNumber;
    private String AppID;
    private String AppType;
    private String AppSkinID;
    private String AppVersionUpdateType;
    private String AppVersionUpdateAddress;
    /**
     * Stored as text only; nothing in this class compares it against any downloaded data.
     */
    private String AppVersionUpdateMD5;
    private String AppVersionDescribe;
    private String Status;
    private String CreateDate;
    private String CreateUser;
    /**
     * Kept as text rather than a boolean, so any decision about forcing an update rests on how
     * callers compare this string.
     */
    private String IsForcedUpdate;

    /**
     * The accessors from here down do no validation, so a setter can store null or an empty string
     * and its getter returns the same value.
     */
    public String getAppVersionID() {
        return AppVersionID;
    }

    public void setAppVersionID(String appVersionID) {
        AppVersionID = appVersionID;
    }

    public String getAppVersionNumber() {
        return AppVersionNumber;
    }

    public void setAppVersionNumber(String appVersionNumber) {
        AppVersionNumber = appVersionNumber;
    }

    public String getAppID() {
        return AppID;
    }

    public void setAppID(String appID) {
        AppID = appID;
    }

    public String getAppType() {
        return AppType;
    }

    public void setAppType(String appType) {
        AppType = appType;
    }

    public String getAppSkinID() {
        return AppSkinID;
    }

    public void setAppSkinID(String appSkinID) {
        AppSkinID = appSkinID;
    }

    public String getAppVersionUpdateType() {
        return AppVersionUpdateType;
    }

    public void setAppVersionUpdateType(String appVersionUpdateType) {
        AppVersionUpdateType = appVersionUpdateType;
    }

    public String getAppVersionUpdateAddress() {
        return AppVersionUpdateAddress;
    }

    public void setAppVersionUpdateAddress(String appVersionUpdateAddress) {
        AppVersionUpdateAddress = appVersionUpdateAddress;
    }

    public String getAppVersionUpdateMD5() {
        return AppVersionUpdateMD5;
    }

    public void setAppVersionUpdateMD5(String appVersionUpdateMD5) {
        AppVersionUpdateMD5 = appVersionUpdateMD5;
    }

    public String getAppVersionDescribe() {
        return AppVersionDescribe;
    }

    public void setAppVersionDescribe(String appVersionDescribe) {
        AppVersionDescribe = appVersionDescribe;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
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

    public String getIsForcedUpdate() {
        return IsForcedUpdate;
    }

    public void setIsForcedUpdate(String isForcedUpdate) {
        IsForcedUpdate = isForcedUpdate;
    }

    /**
     * Quotes every value, so a null field prints as 'null' inside quotes, which cannot be told
     * apart from the literal text null.
     */
    @Override
    public String toString() {
        return "AppUpdateEntity{" +
                "AppVersionID='" + AppVersionID + '\'' +
                ", AppVersionNumber='" + AppVersionNumber + '\'' +
                ", AppID='" + AppID + '\'' +
                ", AppType='" + AppType + '\'' +
                ", AppSkinID='" + AppSkinID + '\'' +
                ", AppVersionUpdateType='" + AppVersionUpdateType + '\'' +
                ", AppVersionUpdateAddress='" + AppVersionUpdateAddress + '\'' +
                ", AppVersionUpdateMD5='" + AppVersionUpdateMD5 + '\'' +
                ", AppVersionDescribe='" + AppVersionDescribe + '\'' +
                ", Status='" + Status + '\'' +
                ", CreateDate='" + CreateDate + '\'' +
                ", CreateUser='" + CreateUser + '\'' +
                ", IsForcedUpdate='" + IsForcedUpdate + '\'' +
                '}';
    }
}
