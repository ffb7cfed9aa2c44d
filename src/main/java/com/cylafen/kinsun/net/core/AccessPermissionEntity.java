/*
 * Holds one module access permission, optionally tied to a market book, as public fields with
 * accessors, and builds a combined key from the book and module ids.
 */
package com.cylafen.kinsun.net.core;

public class AccessPermissionEntity {
    public String ModuleID;
    public String MarketBookID;
    public int Months;
    public String StartDate;
    public String EndDate;
    public String UserID;

    public AccessPermissionEntity(String moduleId) {
        this.ModuleID = moduleId;
    }
    /**
     * Note the order: the market book id comes first and the module id second.
     */
    public AccessPermissionEntity(String marketBookId, String moduleId) {
        this.ModuleID = moduleId;
        this.MarketBookID = marketBookId;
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

    public String getMarketBookID() {
        return MarketBookID;
    }

    public void setMarketBookID(String marketBookID) {
        MarketBookID = marketBookID;
    }

    /**
     * Joins the two ids with an underscore, so "B1" and "M2" give "B1_M2". After the one-argument
     * constructor the book is null and the key reads "null_M2".
     */
    public String getCombinationId() {
        return MarketBookID + "_" + ModuleID;
    }
}
