/*
 * Mutable description of a guide page (id, name, integer type, version number and image URLs),
 * with paired getters and setters and no logic.
 */
package com.zalrino.synstudy.english.function.unitreports.entity;

public class UnitreportsGuideBean {

    private int GuidePageID;
    private String GuidePageName;
    private int GuidePageType;
    /**
     * Kept as text, so any ordering of versions has to be done by the caller; this class compares
     * nothing.
     */
    private String GuidePageVersionNumber;
    /**
     * Several URLs share one String; splitting them is left to callers.
     */
    private String ImgUrls;

    public int getGuidePageID() {
        return GuidePageID;
    }

    public void setGuidePageID(int GuidePageID) {
        this.GuidePageID = GuidePageID;
    }

    public String getGuidePageName() {
        return GuidePageName;
    }

    public void setGuidePageName(String GuidePageName) {
        this.GuidePageName = GuidePageName;
    }

    public int getGuidePageType() {
        return GuidePageType;
    }

    public void setGuidePageType(int GuidePageType) {
        this.GuidePageType = GuidePageType;
    }

    public String getGuidePageVersionNumber() {
        return GuidePageVersionNumber;
    }

    public void setGuidePageVersionNumber(String GuidePageVersionNumber) {
        this.GuidePageVersionNumber = GuidePageVersionNumber;
    }

    public String getImgUrls() {
        return ImgUrls;
    }

    public void setImgUrls(String ImgUrls) {
        this.ImgUrls = ImgUrls;
    }

}
