/*
 * Models a second-level catalogue entry with its page range and a selection flag, which the parent
 * XymainlistCatalogueInfor sets and reads for all its children at once.
 */
package com.zalrino.english.youxue.xymainlist.entity;

/**
 * 教程二级标题
 *
 */
public class XymainlistSecondCatalogueInfor {
    private String SecondTitleID;
    private String SecondTitle;
    private int StartingPage = 0;
    private int EndingPage = 0;
    private boolean selected = false;

    public XymainlistSecondCatalogueInfor() {

    }

    public XymainlistSecondCatalogueInfor(String secondTitleID) {
        super();
        SecondTitleID = secondTitleID;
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

    public boolean isSelected() {
        return selected;
    }

    /**
     * Called directly by the parent's setSelected, which applies one value to every child.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getStartingPage() {
        return StartingPage;
    }

    public void setStartingPage(int startingPage) {
        StartingPage = startingPage;
    }

    public int getEndingPage() {
        return EndingPage;
    }

    public void setEndingPage(int endingPage) {
        EndingPage = endingPage;
    }

    /**
     * Equality rests on SecondTitleID alone. A null ID on the other side gives false, while a null
     * ID on this side, or an argument that is not an instance, throws.
     */
    @Override
    public boolean equals(Object o) {
        XymainlistSecondCatalogueInfor catalogueInfor = (XymainlistSecondCatalogueInfor) o;
        return catalogueInfor.getSecondTitleID() != null && SecondTitleID.equals(catalogueInfor.getSecondTitleID());
    }

    @Override
    public String toString() {
        return "XymainlistSecondCatalogueInfor [SecondTitleID=" + SecondTitleID + ", SecondTitle=" + SecondTitle + ", selected=" + selected + "]";
    }
}
