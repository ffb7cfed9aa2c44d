/*
 * Holds one market category for a subject, with its parent link, MOD IDs, sort key, creation data
 * and a list of child categories typed as CourseVersionEntity. It is a serializable holder: each
 * private field has a matching getter and setter that store and return the value unchanged. The
 * nested ChildClassifiesBean repeats the same scalar fields without a child list, and nothing in
 * this class creates or uses it.
 */
package com.king.sysclearning.platform.course.entity;

import java.io.Serializable;
import java.util.List;

public class CourseSubjectEntity implements Serializable {

    private String MarketClassifyID;
    private String MarketClassifyName;
    /**
     * Typed as Object, so whatever the caller stores is kept as is. Serializing this entity only
     * succeeds if the stored value is itself serializable.
     */
    private Object MarketClassifyProperty;
    private String MarketID;
    /**
     * ParentId ends in a lowercase d, unlike MarketClassifyID, so its accessors are getParentId
     * and setParentId.
     */
    private String ParentId;
    private String MODType;
    private String MODID;
    private String CreateDate;
    /**
     * Also typed as Object, under the same serialization rule as MarketClassifyProperty.
     */
    private Object CreateUser;
    private String AppID;
    /**
     * Held as text, so a string comparison puts "10" before "9".
     */
    private String Sort;
    private String OldMODID;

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

    public String getMODID() {
        return MODID;
    }

    public void setMODID(String MODID) {
        this.MODID = MODID;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public Object getCreateUser() {
        return CreateUser;
    }

    public void setCreateUser(Object CreateUser) {
        this.CreateUser = CreateUser;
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

    /**
     * Declared as List, while CourseVersionEntity keeps its own children in an ArrayList, so
     * passing this list to that class's setChildClassifies needs a copy or a cast. It stays null
     * until set, with no empty default.
     */
    private List<CourseVersionEntity> ChildClassifies;

    public List<CourseVersionEntity> getChildClassifies() {
        return ChildClassifies;
    }

    /**
     * Keeps the caller's list object, so later changes to that list show through this entity.
     */
    public void setChildClassifies(List<CourseVersionEntity> ChildClassifies) {
        this.ChildClassifies = ChildClassifies;
    }

    /**
     * Mirrors the outer class's twelve scalar fields, but has no child list and does not implement
     * Serializable. The outer child list holds CourseVersionEntity, so instances of this type
     * cannot be placed in it.
     */
    public static class ChildClassifiesBean {

        private String MarketClassifyID;
        private String MarketClassifyName;
        private Object MarketClassifyProperty;
        private String MarketID;
        private String ParentId;
        private String MODType;
        private String MODID;
        private String CreateDate;
        private Object CreateUser;
        private String AppID;
        private String Sort;
        private String OldMODID;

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

        public String getMODID() {
            return MODID;
        }

        public void setMODID(String MODID) {
            this.MODID = MODID;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public Object getCreateUser() {
            return CreateUser;
        }

        public void setCreateUser(Object CreateUser) {
            this.CreateUser = CreateUser;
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
    }
}
