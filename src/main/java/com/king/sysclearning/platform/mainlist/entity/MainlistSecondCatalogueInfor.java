/*
 * Describes one catalogue entry under a course, keyed by SecondTitleID, with a title, a page range
 * and a selection flag. equals and hashCode use the ID alone.
 */
package com.king.sysclearning.platform.mainlist.entity;

/**
 * 课程下对应的云平台目录
 */
public class MainlistSecondCatalogueInfor {

    /**
     * SecondTitleID : 001
     * SecondTitle : Unit1 Let's go
     */

    private String SecondTitleID;
    private String SecondTitle;

    /**
     * Both page bounds default to 0, so an entry whose range was never set reads as 0 to 0.
     */
    private int StartingPage=0;//参考的是真实数
    private int EndingPage =0;//参考的是真实数


    private boolean selected=false;
    public MainlistSecondCatalogueInfor() {
    }

    public MainlistSecondCatalogueInfor(String secondTitleID) {
        SecondTitleID = secondTitleID;
    }

    public String getSecondTitleID() {
        return SecondTitleID;
    }

    public void setSecondTitleID(String SecondTitleID) {
        this.SecondTitleID = SecondTitleID;
    }

    public String getSecondTitle() {
        return SecondTitle;
    }

    public void setSecondTitle(String SecondTitle) {
        this.SecondTitle = SecondTitle;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getStartingPage() {
        return StartingPage;
    }

    public void setStartingPage(int startingPage) {
        this.StartingPage = startingPage;
    }

    public int getEndingPage() {
        return EndingPage;
    }

    public void setEndingPage(int endingPage) {
        this.EndingPage = endingPage;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal when the other entry's SecondTitleID is non-null and matches this one's. Title,
        // pages and selected are ignored, so toggling selection never changes an entry's
        // membership in a set.
        if (!(obj instanceof MainlistSecondCatalogueInfor)) {
            return false;
        }
        MainlistSecondCatalogueInfor ms = (MainlistSecondCatalogueInfor) obj;
        String otherSecondTitleID = ms.getSecondTitleID();
        return otherSecondTitleID != null && otherSecondTitleID.equals(SecondTitleID);
    }

    @Override
    public int hashCode() {
        return SecondTitleID == null ? 0 : SecondTitleID.hashCode();
    }

    @Override
    public String toString() {
        // Lists ID, title and selection only; the page bounds are left out.
        return "MainlistSecondCatalogueInfor [SecondTitleID=" + SecondTitleID + ", SecondTitle=" + SecondTitle + ", isselected=" + selected + "]";
    }
}
