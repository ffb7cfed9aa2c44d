/*
 * Holds one user's access to a module of a market book, with an end date in a long and a month
 * count. Equality and hashing use only the book id and the module id, so two records for the same
 * pair match even when user, dates or months differ. getCombinationId joins that same pair into
 * one string key.
 */
package com.king.sysclearning.platform.app.entity;

/**
 * Application permissions
 */
public class AppPermissionsEntity {

    /**
     * Has no getter or setter here and is read only by toString.
     */
    private int id;

    /**
     * User account ID
     */
    private String UserID;

    private String MarketBookID;

    private String ModuleID;

    /**
     * Expiration time
     */
    private long EndDate;

    /**
     * Authorized months
     */
    private int Months;

    public AppPermissionsEntity() {

    }

    /**
     * Sets just the two key fields; user, end date and months stay at their defaults.
     */
    public AppPermissionsEntity(String marketBookID, String moduleID) {
        MarketBookID = marketBookID;
        ModuleID = moduleID;
    }

    /**
     * Joins the two ids with an underscore, for example "12" and "7" give "12_7". A null id is
     * appended as the text null, giving "null_7".
     */
    public String getCombinationId() {
        //MarketBookID_ModuleID
        return new StringBuilder()
                .append(MarketBookID)
                .append("_")
                .append(ModuleID).toString();
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getMarketBookID() {
        return MarketBookID;
    }

    public void setMarketBookID(String marketBookID) {
        MarketBookID = marketBookID;
    }

    public String getModuleID() {
        return ModuleID;
    }

    public void setModuleID(String moduleID) {
        ModuleID = moduleID;
    }

    public long getEndDate() {
        return EndDate;
    }

    public void setEndDate(long endDate) {
        EndDate = endDate;
    }

    public int getMonths() {
        return Months;
    }

    public void setMonths(int months) {
        Months = months;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppPermissionsEntity)) {
            return false;
        }
        // Compares only the two ids. If either id on this object is null, it is equal to nothing
        // but itself, even to another record with the same nulls.
        return MarketBookID != null &&
                this.MarketBookID.equals(((AppPermissionsEntity) obj).getMarketBookID()) &&
                this.ModuleID != null &&
                this.ModuleID.equals(((AppPermissionsEntity) obj).getModuleID());
    }

    @Override
    public int hashCode() {
        // Uses 0 for a null id and combines with 31, for example ids hashing to 2 and 5 give 31 *
        // 2 + 5 = 67. Objects that are equal always share this hash.
        int result = MarketBookID != null ? MarketBookID.hashCode() : 0;
        result = 31 * result + (ModuleID != null ? ModuleID.hashCode() : 0);
        return result;
    }

    /**
     * Prints every field, including id and the raw long end date, with strings quoted.
     */
    @Override
    public String toString() {
        return "AppPermissionsEntity{" +
                "id=" + id +
                ", UserID='" + UserID + '\'' +
                ", MarketBookID='" + MarketBookID + '\'' +
                ", ModuleID='" + ModuleID + '\'' +
                ", EndDate=" + EndDate +
                ", Months=" + Months +
                '}';
    }

}
