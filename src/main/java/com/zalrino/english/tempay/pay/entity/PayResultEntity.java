/*
 * Holds one result record for a single module: order id, user id, month count, start and end
 * dates, a state code and a book id. The only constructor takes the module id, so every instance
 * starts with it set while the other fields hold 0 or null until their setters run.
 */
package com.zalrino.english.tempay.pay.entity;

public class PayResultEntity {

    private int UserModuleItemID;
    private String OrderID;
    private long UserID;
    /**
     * A single module id here, whereas PayH5ResultEntity keeps a list of them.
     */
    private String ModuleID;
    private int Months;
    private String StartDate;
    private String EndDate;
    private int States;
    private int MarketBookID;

    public PayResultEntity(String moduleId) {
        ModuleID = moduleId;
    }

    @Override
    public String toString() {
        // Framed only by braces; ModuleID prints without quotes though it is a string, and the int
        // and long fields print as plain numbers.
        return "{" +
                "UserModuleItemID=" + UserModuleItemID +
                ", OrderID='" + OrderID + '\'' +
                ", UserID=" + UserID +
                ", ModuleID=" + ModuleID +
                ", Months=" + Months +
                ", StartDate='" + StartDate + '\'' +
                ", EndDate='" + EndDate + '\'' +
                ", States=" + States +
                ", MarketBookID=" + MarketBookID +
                '}';
    }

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

    public String getModuleID() {
        return ModuleID;
    }

    /**
     * Can replace the value given to the constructor, including with null.
     */
    public void setModuleID(String moduleID) {
        ModuleID = moduleID;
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

    public int getStates() {
        return States;
    }

    public void setStates(int states) {
        States = states;
    }

    public int getMarketBookID() {
        return MarketBookID;
    }

    public void setMarketBookID(int marketBookID) {
        MarketBookID = marketBookID;
    }
}
