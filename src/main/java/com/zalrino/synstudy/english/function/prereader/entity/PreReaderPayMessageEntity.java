/*
 * Holds a model ID, a module ID and two int values for charge and purchase state, all set together
 * by the constructor and changed one at a time through setters.
 */
package com.zalrino.synstudy.english.function.prereader.entity;

public class PreReaderPayMessageEntity {
    private String ModelID;
    /**
     * 模块的moduleID
     */
    private String ModuleID;
    private int IsCharge;
    private int HasBuy;

    /**
     * This is the only constructor, so code creating this type must supply all four values.
     */
    public PreReaderPayMessageEntity(String modelID, String moduleID, int isCharge, int hasBuy) {
        ModelID = modelID;
        ModuleID = moduleID;
        IsCharge = isCharge;
        HasBuy = hasBuy;
    }

    public String getModelID() {
        return ModelID;
    }

    public void setModelID(String modelID) {
        ModelID = modelID;
    }

    public String getModuleID() {
        return ModuleID;
    }

    public void setModuleID(String moduleID) {
        ModuleID = moduleID;
    }

    public int getIsCharge() {
        return IsCharge;
    }

    public void setIsCharge(int isCharge) {
        IsCharge = isCharge;
    }

    public int getHasBuy() {
        return HasBuy;
    }

    public void setHasBuy(int hasBuy) {
        HasBuy = hasBuy;
    }

    @Override
    public String toString() {
        // Prints the four fields in braces, e.g. {ModelID='m1', ModuleID='k2', IsCharge=1,
        // HasBuy=0}, with the string values in single quotes.
        return "{" +
                "ModelID='" + ModelID + '\'' +
                ", ModuleID='" + ModuleID + '\'' +
                ", IsCharge=" + IsCharge +
                ", HasBuy=" + HasBuy +
                '}';
    }
}
