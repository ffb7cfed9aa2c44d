/*
 * Represents one node of the market category tree that the version popup walks. Each entity holds
 * its IDs, name and sort key, an optional list of child entities and a public select flag that
 * selectRenderCategoryEntity sets. The popup descends through getChildClassifies and treats a null
 * or empty child list as a leaf. For the digital-classify interface it hands out OldMODClassifyID
 * as the classify ID and MarketClassifyName as the name.
 */
package com.king.sysclearning.platform.course.entity;

import com.cylafen.kinsun.core.CylafenCoreDigitalClassify;

import java.io.Serializable;
import java.util.ArrayList;

public class CourseVersionEntity implements Serializable, CylafenCoreDigitalClassify {

    private String MarketClassifyID;
    private String MarketClassifyName;
    private Object MarketClassifyProperty;
    private String MarketID;
    private String ParentId;
    private String MODType;
    private String CreateDate;
    private String AppID;
    private String Sort;
    private String OldMODID;
    private String MODClassifyID;
    private String OldMODClassifyID;
    /**
     * Null until set, and the popup treats null the same as empty.
     */
    private ArrayList<CourseVersionEntity> ChildClassifies;
    /**
     * Public and written directly by the popup. equals is not overridden, so two entities with
     * equal IDs are still different objects to the popup's equals match.
     */
    public boolean select = false;

    public String getMODClassifyID() {
        return MODClassifyID;
    }

    public void setMODClassifyID(String MODClassifyID) {
        this.MODClassifyID = MODClassifyID;
    }

    public String getOldMODClassifyID() {
        return OldMODClassifyID;
    }

    public void setOldMODClassifyID(String oldMODClassifyID) {
        OldMODClassifyID = oldMODClassifyID;
    }

    public ArrayList<CourseVersionEntity> getChildClassifies() {
        return ChildClassifies;
    }

    /**
     * Keeps the caller's list object rather than a copy, so clearing that list elsewhere also
     * empties this entity's children.
     */
    public void setChildClassifies(ArrayList<CourseVersionEntity> ChildClassifies) {
        this.ChildClassifies = ChildClassifies;
    }

    public String getMarketClassifyID() {
        return MarketClassifyID;
    }

    public void setMarketClassifyID(String MarketClassifyID) {
        this.MarketClassifyID = MarketClassifyID;
    }

    public String getMarketClassifyName() {
        return MarketClassifyName;
    }

    public void setMarketClassifyName(String MarketClassifyName) {
        this.MarketClassifyName = MarketClassifyName;
    }

    public Object getMarketClassifyProperty() {
        return MarketClassifyProperty;
    }

    public void setMarketClassifyProperty(Object MarketClassifyProperty) {
        this.MarketClassifyProperty = MarketClassifyProperty;
    }

    public String getMarketID() {
        return MarketID;
    }

    public void setMarketID(String MarketID) {
        this.MarketID = MarketID;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String ParentId) {
        this.ParentId = ParentId;
    }

    public String getMODType() {
        return MODType;
    }

    public void setMODType(String MODType) {
        this.MODType = MODType;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getAppID() {
        return AppID;
    }

    public void setAppID(String AppID) {
        this.AppID = AppID;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String Sort) {
        this.Sort = Sort;
    }

    public String getOldMODID() {
        return OldMODID;
    }

    public void setOldMODID(String OldMODID) {
        this.OldMODID = OldMODID;
    }

    @Override
    public String getDigitalClassifyID() {
        // Reports OldMODClassifyID, not MODClassifyID, as the digital classify ID, so changing
        // MODClassifyID does not affect this result.
        return OldMODClassifyID;
    }

    @Override
    public String getDigitalClassifyName() {
        // Returns the same field as getMarketClassifyName, so the popup's setMarketClassifyName
        // call also changes this result.
        return MarketClassifyName;
    }

}
