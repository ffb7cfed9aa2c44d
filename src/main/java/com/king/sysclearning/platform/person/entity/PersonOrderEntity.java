/*
 * One order record: good name and image, paid and total amounts as doubles, a month count, start
 * and end dates, and int IDs and status.
 */
package com.king.sysclearning.platform.person.entity;

public class PersonOrderEntity {
    public String GoodImg;
    public String GoodName;
    public double PayMoney;
    public double TotalMoney;
    public int Month;
    public String StartDate;
    public String EndDate;
    public int ModuleID;
    public int SourceType;
    public String OrderID;
    public int MarketBookID;
    public String CreateDate;
    public int Status;
}
