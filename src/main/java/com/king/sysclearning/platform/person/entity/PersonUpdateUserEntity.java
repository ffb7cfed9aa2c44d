/*
 * Holds a user record as private fields behind plain getters and setters, with no logic beyond
 * storing and returning values. Compared with PersonUserNetEntity.IBSUserInfoBean, it has no
 * subject fields. Token, EquipmentID, IPAddress and ContactPhone are typed Object instead of
 * String, so callers must cast or convert them before use.
 */
package com.king.sysclearning.platform.person.entity;

import java.util.List;

public class PersonUpdateUserEntity {

    /**
     * UserID is a long, while PersonUserEntity stores the user ID as a string, so copying between
     * them needs a conversion.
     */
    private long UserID;
    private String UserNum;
    private String UserName;
    /**
     * The password is a plain string field, returned unchanged by getUserPwd.
     */
    private String UserPwd;
    private String UserImage;
    private int SchoolID;
    private String SchoolName;
    private int UserRoles;
    private int UserType;
    /**
     * IsEnableOss is an int, not a boolean, so its meaning rests on the numbers put into it.
     */
    private int IsEnableOss;
    /**
     * Typed Object, so whatever the parser or caller supplies is kept as is, and getToken returns
     * it without conversion.
     */
    private Object Token;
    private int DeviceType;
    private Object EquipmentID;
    private Object IPAddress;
    /**
     * This field starts lower-case, unlike the others, but its accessors are still getIsLogState
     * and setIsLogState.
     */
    private String isLogState;
    private int State;
    private int IsUser;
    private String TrueName;
    private String TelePhone;
    private Object ContactPhone;
    private String Regdate;
    private String AppID;
    /**
     * The element type is left open, so items carry no compile-time type and must be cast by
     * whoever reads them.
     */
    private List<?> ClassSchList;

    public long getUserID() {
        return UserID;
    }

    public void setUserID(long UserID) {
        this.UserID = UserID;
    }

    public String getUserNum() {
        return UserNum;
    }

    public void setUserNum(String UserNum) {
        this.UserNum = UserNum;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getUserPwd() {
        return UserPwd;
    }

    public void setUserPwd(String UserPwd) {
        this.UserPwd = UserPwd;
    }

    public String getUserImage() {
        return UserImage;
    }

    public void setUserImage(String UserImage) {
        this.UserImage = UserImage;
    }

    public int getSchoolID() {
        return SchoolID;
    }

    public void setSchoolID(int SchoolID) {
        this.SchoolID = SchoolID;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String SchoolName) {
        this.SchoolName = SchoolName;
    }

    public int getUserRoles() {
        return UserRoles;
    }

    public void setUserRoles(int UserRoles) {
        this.UserRoles = UserRoles;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public int getIsEnableOss() {
        return IsEnableOss;
    }

    public void setIsEnableOss(int IsEnableOss) {
        this.IsEnableOss = IsEnableOss;
    }

    public Object getToken() {
        return Token;
    }

    public void setToken(Object Token) {
        this.Token = Token;
    }

    public int getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(int DeviceType) {
        this.DeviceType = DeviceType;
    }

    public Object getEquipmentID() {
        return EquipmentID;
    }

    public void setEquipmentID(Object EquipmentID) {
        this.EquipmentID = EquipmentID;
    }

    public Object getIPAddress() {
        return IPAddress;
    }

    public void setIPAddress(Object IPAddress) {
        this.IPAddress = IPAddress;
    }

    public String getIsLogState() {
        return isLogState;
    }

    public void setIsLogState(String isLogState) {
        this.isLogState = isLogState;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public int getIsUser() {
        return IsUser;
    }

    public void setIsUser(int IsUser) {
        this.IsUser = IsUser;
    }

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String TrueName) {
        this.TrueName = TrueName;
    }

    public String getTelePhone() {
        return TelePhone;
    }

    public void setTelePhone(String TelePhone) {
        this.TelePhone = TelePhone;
    }

    public Object getContactPhone() {
        return ContactPhone;
    }

    public void setContactPhone(Object ContactPhone) {
        this.ContactPhone = ContactPhone;
    }

    public String getRegdate() {
        return Regdate;
    }

    public void setRegdate(String Regdate) {
        this.Regdate = Regdate;
    }

    public String getAppID() {
        return AppID;
    }

    public void setAppID(String AppID) {
        this.AppID = AppID;
    }

    public List<?> getClassSchList() {
        return ClassSchList;
    }

    public void setClassSchList(List<?> ClassSchList) {
        // Stores the given list reference itself, not a copy, and getClassSchList returns that
        // same reference.
        this.ClassSchList = ClassSchList;
    }
}
