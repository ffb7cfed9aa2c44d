/*
 * Holds one result record with its order id, user id, month count, start and end dates as strings,
 * a state code and two lists of module ids. Every member is a plain accessor with no checks, so
 * unset numbers read 0 and unset objects read null.
 */
package com.zalrino.english.tempay.pay.entity;

import java.util.List;

public class PayH5ResultEntity {

    private String CreateTime;
    private int Months;
    private String StartDate;
    private String EndDate;
    /**
     * UserID is a long while MarketBookID and UserModuleItemID are int, so only the user id can
     * hold values past the int range.
     */
    private long UserID;
    private String OrderID;
    private int States;
    /**
     * Remark and OpenID are typed Object, so callers must cast them or call toString to use their
     * contents.
     */
    private Object Remark;
    private String UserPhone;
    private Object OpenID;
    private int MarketBookID;
    private int UserModuleItemID;
    /**
     * ModuleID holds several ids here, unlike the single ModuleID string in PayResultEntity.
     */
    private List<String> ModuleID;
    private List<String> goodVipModuleLists;

    public int getUserModuleItemID() {
        return UserModuleItemID;
    }

    public void setUserModuleItemID(int userModuleItemID) {
        UserModuleItemID = userModuleItemID;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public long getUserID() {
        return UserID;
    }

    public void setUserID(long userID) {
        UserID = userID;
    }

    public int getMonths() {
        return Months;
    }

    public void setMonths(int months) {
        Months = months;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getStates() {
        return States;
    }

    public void setStates(int states) {
        States = states;
    }

    public Object getRemark() {
        return Remark;
    }

    public void setRemark(Object remark) {
        Remark = remark;
    }

    public String getUserPhone() {
        return UserPhone;
    }

    public void setUserPhone(String userPhone) {
        UserPhone = userPhone;
    }

    public int getMarketBookID() {
        return MarketBookID;
    }

    public void setMarketBookID(int marketBookID) {
        MarketBookID = marketBookID;
    }

    public Object getOpenID() {
        return OpenID;
    }

    public void setOpenID(Object openID) {
        OpenID = openID;
    }

    public List<String> getModuleID() {
        return ModuleID;
    }

    public void setModuleID(List<String> moduleID) {
        ModuleID = moduleID;
    }

    /**
     * Returns List<?> although the setter takes List<String>, so callers see the elements as
     * Object and must cast to use them as strings.
     */
    public List<?> getGoodVipModuleLists() {
        return goodVipModuleLists;
    }

    public void setGoodVipModuleLists(List<String> goodVipModuleLists) {
        this.goodVipModuleLists = goodVipModuleLists;
    }
}
