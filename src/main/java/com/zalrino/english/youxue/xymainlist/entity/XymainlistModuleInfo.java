/*
 * Extends the base module data with its place in a book's catalogue (first and second title IDs
 * and names, superior ID). It also carries display settings such as show name, prompt sound,
 * availability and the default and pressed drawables. equals identifies a module by book, first
 * title, module ID and, when set, second title. update copies catalogue and server fields from a
 * fresh copy but leaves download progress, task and local paths as they are;
 * XymainCourseModules.updateModularInfors relies on this to keep downloads in progress.
 */
package com.zalrino.english.youxue.xymainlist.entity;

import com.zalrino.english.R;

/**
 * 模块属性
 *
 */
public class XymainlistModuleInfo extends XymainlistBaseModuleInfo {
    private String FirstTitleID;
    private String FirstTitle;
    private String SecondTitleID;
    private String SecondTitle;
    private String SuperiorID;

    private String mStaticesEvent;//模块统计名称
    private boolean mIsBinderOnCourse;//模块是否绑定课本
    private String mModularCodeName;
    private String mModularSound;//模块提示语的声音（非必须）；
    private String mShowName;//模块的显示名称
    private boolean mAvaialbeUse;//当前模块是否可以使用
    private boolean mIsFreeModule;//当前模块是否为免费模块

    /**
     * Unzip flag, read by both isUnzipModular and isUnZipModule; it starts false.
     */
    boolean isUnZipModule = false;
    /**
     * Drawable resource IDs for the module's normal and pressed looks. Every new instance gets the
     * same default pair, which the setters can replace.
     */
    int defaultGif = R.drawable.xymainlist_bg_module_diandu_rjyx_default;
    int pressedGif = R.drawable.xymainlist_bg_module_diandu_rjyx_pressed;

    public String getFirstTitleID() {
        return FirstTitleID;
    }

    public void setFirstTitleID(String firstTitleID) {
        FirstTitleID = firstTitleID;
    }

    public String getFirstTitle() {
        return FirstTitle;
    }

    public void setFirstTitle(String firstTitle) {
        FirstTitle = firstTitle;
    }

    public String getSecondTitleID() {
        return SecondTitleID;
    }

    public void setSecondTitleID(String secondTitleID) {
        SecondTitleID = secondTitleID;
    }

    public String getSecondTitle() {
        return SecondTitle;
    }

    public void setSecondTitle(String secondTitle) {
        SecondTitle = secondTitle;
    }

    public String getSuperiorID() {
        return SuperiorID;
    }

    public void setSuperiorID(String superiorID) {
        SuperiorID = superiorID;
    }

    /**
     * Book ID, first title ID and module ID must all be non-null here and equal to the other's.
     * The second title is then checked from this object's side only: when this SecondTitleID is
     * null or empty it is ignored, otherwise it must equal the other's. For example, this object
     * with an empty second title equals an otherwise matching entry whose second title is S1. The
     * argument is cast without a type check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (getBookID() != null && getBookID().equals(((XymainlistModuleInfo) o).getBookID())
                && FirstTitleID != null
                && FirstTitleID.equals(((XymainlistModuleInfo) o).getFirstTitleID())) {
            if (SecondTitleID == null) {
                if (getModuleID() != null && getModuleID().equals(((XymainlistModuleInfo) o).getModuleID())) {
                    return true;
                }
            } else if (SecondTitleID.equals(((XymainlistModuleInfo) o).getSecondTitleID())) {
                if (getModuleID() != null && getModuleID().equals(((XymainlistModuleInfo) o).getModuleID())) {
                    return true;
                }
            } else if (SecondTitleID.equals("")) {
                if (getModuleID() != null && getModuleID().equals(
                        ((XymainlistModuleInfo) o).getModuleID())) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * Copies IDs, names, catalogue placement, sort, activation fields, address and MD5 from
     * entity. Progress, download state and task, local zip and unzip paths, version fields,
     * incremental packet fields and this class's display settings keep their current values.
     */
    public void update(XymainlistModuleInfo entity) {
        this.setModuleID(entity.getModuleID());
        this.setModuleName(entity.getModuleName());
        this.setBookID(entity.getBookID());
        this.FirstTitleID = entity.FirstTitleID;
        this.FirstTitle = entity.FirstTitle;
        this.SecondTitleID = entity.SecondTitleID;
        this.SecondTitle = entity.SecondTitle;
        this.SuperiorID = entity.SuperiorID;
        this.setModuleSort(entity.getModuleSort());
        this.setIsActive(entity.getIsActive());
        this.setActiveState(entity.getActiveState());
        this.setModuleAddress(entity.getModuleAddress());
        this.setMD5(entity.getMD5());
    }

    public boolean isUnzipModular() {
        return isUnZipModule;
    }

    public void setUnZipModule(boolean isUnZipModule) {
        this.isUnZipModule = isUnZipModule;
    }

    public int getDefaultGif() {
        return defaultGif;
    }

    public void setDefaultGif(int defaultGif) {
        this.defaultGif = defaultGif;
    }

    public int getPressedGif() {
        return pressedGif;
    }

    public void setPressedGif(int pressedGif) {
        this.pressedGif = pressedGif;
    }

    public void setShowName(String showName) {
        this.mShowName = showName;
    }

    public String getShowName() {
        return mShowName;
    }

    public void setModularSound(String modularSound) {
        this.mModularSound = modularSound;
    }

    public String getModularSound() {
        return mModularSound;
    }

    public void setAvaialbeUse(boolean avaialbeUse) {
        this.mAvaialbeUse = avaialbeUse;
    }

    public boolean isAvaialbeUse() {
        return mAvaialbeUse;
    }

    public boolean isUnZipModule() {
        return isUnZipModule;
    }

    public void setStaticesEvent(String staticesEvent) {
        this.mStaticesEvent = staticesEvent;
    }

    public String getStaticesEvent() {
        return mStaticesEvent;
    }

    public void setIsBinderOnCourse(boolean isBinderOnCourse) {
        this.mIsBinderOnCourse = isBinderOnCourse;
    }

    public boolean isBinderOnCourse() {
        return mIsBinderOnCourse;
    }

    public void setModularCodeName(String modularCodeName) {
        this.mModularCodeName = modularCodeName;
    }

    public String getModularCodeName() {
        return mModularCodeName;
    }

    public void setIsFreeModule(boolean is_Free_Module){ this.mIsFreeModule = is_Free_Module;}

    public boolean isFreeModule() {
        return mIsFreeModule;
    }
}
