/*
 * Holds three int fields for one module: its id, a bought value and a charge value. Plain
 * accessors read and write them without checks.
 */
package com.king.sysclearning.platform.app.entity;

public class AppMainPermission {

    private int ModuleID;

    private int HasBuy;

    private int IsCharge;

    /**
     * Prints the three ints in a braced list with no class name, for example {ModuleID=3,
     * HasBuy=1, IsCharge=0}.
     */
    @Override
    public String toString() {
        return "{" +
                "ModuleID=" + ModuleID +
                ", HasBuy=" + HasBuy +
                ", IsCharge=" + IsCharge +
                '}';
    }

    public int getModuleID() {
        return ModuleID;
    }

    public void setModuleID(int moduleID) {
        ModuleID = moduleID;
    }

    public int getHasBuy() {
        return HasBuy;
    }

    public void setHasBuy(int hasBuy) {
        HasBuy = hasBuy;
    }

    public int getIsCharge() {
        return IsCharge;
    }

    public void setIsCharge(int isCharge) {
        IsCharge = isCharge;
    }
}
