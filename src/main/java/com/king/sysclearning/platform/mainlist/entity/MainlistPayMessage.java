/*
 * Holds one record linking an order ID, a user ID and a module ID to a number of months and to
 * start, end and creation times. It uses plain private fields with paired getters and setters and
 * does no validation.
 */
package com.king.sysclearning.platform.mainlist.entity;

public class MainlistPayMessage {

    private int UserModuleItemID;
    private String OrderID;
    /**
     * UserID is a long while UserModuleItemID and MarketBookID are int, so values above the int
     * range fit only in UserID.
     */
    private long UserID;
    private String ModuleID;
    private int Months;
    /**
     * StartDate, EndDate and CreateTime stay raw Strings; nothing here parses or compares them, so
     * callers must do that themselves.
     */
    private String StartDate;
    private String EndDate;
    private String CreateTime;
    private int States;
    /**
     * Remark and OpenID are typed Object and hold whatever was set, including null, so a caller
     * must check the runtime type before casting.
     */
    private Object Remark;
    private String UserPhone;
    private int MarketBookID;
    private Object OpenID;

    public int getUserModuleItemID() {
        return UserModuleItemID;
    }

    public void setUserModuleItemID(int UserModuleItemID) {
        this.UserModuleItemID = UserModuleItemID;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String OrderID) {
        this.OrderID = OrderID;
    }

    public long getUserID() {
        return UserID;
    }

    public void setUserID(long UserID) {
        this.UserID = UserID;
    }

    public String getModuleID() {
        return ModuleID;
    }

    public void setModuleID(String ModuleID) {
        this.ModuleID = ModuleID;
    }

    public int getMonths() {
        return Months;
    }

    public void setMonths(int Months) {
        this.Months = Months;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public int getStates() {
        return States;
    }

    public void setStates(int States) {
        this.States = States;
    }

    public Object getRemark() {
        return Remark;
    }

    public void setRemark(Object Remark) {
        this.Remark = Remark;
    }

    public String getUserPhone() {
        return UserPhone;
    }

    public void setUserPhone(String UserPhone) {
        this.UserPhone = UserPhone;
    }

    public int getMarketBookID() {
        return MarketBookID;
    }

    public void setMarketBookID(int MarketBookID) {
        this.MarketBookID = MarketBookID;
    }

    public Object getOpenID() {
        return OpenID;
    }

    public void setOpenID(Object OpenID) {
        this.OpenID = OpenID;
    }
}
