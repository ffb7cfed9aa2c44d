/*
 * Carries one purchased module record: item and order IDs, a user ID, a module ID, a month count,
 * start and end dates kept as strings, a state code and a market book ID. With only the default
 * constructor, every int and long starts at zero and every string at null until its setter runs.
 * toString lists all nine fields on one brace-wrapped line.
 */
package com.zalrino.synstudy.english.function.prereader.entity;

public class PreReaderPayResultEntity {

    private int UserModuleItemID;
    private String OrderID;
    /**
     * UserID is a long, while the other numeric IDs here are int.
     */
    private long UserID;
    private String ModuleID;
    private int Months;
    /**
     * Both dates are stored as given; nothing here parses them, checks their format or checks that
     * StartDate precedes EndDate.
     */
    private String StartDate;
    private String EndDate;
    private int States;
    private int MarketBookID;

    @Override
    public String toString() {
        // ModuleID is printed without quotes, unlike OrderID and the dates, so a null value shows
        // as ModuleID=null next to quoted text.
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
