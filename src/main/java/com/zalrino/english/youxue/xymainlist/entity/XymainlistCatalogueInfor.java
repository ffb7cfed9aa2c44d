/*
 * Models a first-level catalogue entry of a book, with its second-level entries in configlist.
 * Selection stays consistent in both directions: setting this entry selects or clears every child,
 * and reading it reports true only when every child is selected. Entries are compared by first
 * title ID alone.
 */
package com.zalrino.english.youxue.xymainlist.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 教程一级二级标题
 *
 */
public class XymainlistCatalogueInfor {
    private String FirstTitileID;
    private String FirstTitle;
    private boolean selected = false;
    private String BookID;
    private String TeachingNaterialName;
    private int StartingPage = 0;
    private int EndingPage = 0;
    /**
     * Starts empty and is replaced wholesale by setConfiglist, which stores the given list itself.
     */
    private List<XymainlistSecondCatalogueInfor> configlist = new ArrayList<XymainlistSecondCatalogueInfor>();

    public XymainlistCatalogueInfor() {
    }

    public XymainlistCatalogueInfor(String firstTitileID) {
        super();
        FirstTitileID = firstTitileID;
    }

    public String getFirstTitileID() {
        return FirstTitileID;
    }

    public void setFirstTitileID(String firstTitileID) {
        FirstTitileID = firstTitileID;
    }

    public String getFirstTitle() {
        return FirstTitle;
    }

    public void setFirstTitle(String firstTitle) {
        FirstTitle = firstTitle;
    }

    public String getBookID() {
        return BookID;
    }

    public void setBookID(String bookID) {
        BookID = bookID;
    }

    public String getTeachingNaterialName() {
        return TeachingNaterialName;
    }

    public void setTeachingNaterialName(String teachingNaterialName) {
        TeachingNaterialName = teachingNaterialName;
    }

    public List<XymainlistSecondCatalogueInfor> getConfiglist() {
        return configlist;
    }

    public void setConfiglist(List<XymainlistSecondCatalogueInfor> configlist) {
        this.configlist = configlist;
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
     * With children present, the stored flag is recomputed and overwritten: it is true only when
     * all children are selected, so three children with two selected give false. With no children,
     * the last value set is returned.
     */
    public boolean isSelected() {
        if (configlist != null && configlist.size() > 0) {
            int count = 0;
            for (int index = 0; index < configlist.size(); index++) {
                if (configlist.get(index).isSelected()) {
                    count++;
                }
            }
            selected = (count > 0 && count == configlist.size()) ? true : false;

        }
        return selected;
    }

    /**
     * Also pushes the same value down to every child, so a later isSelected with children agrees
     * with what was set.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        setSecondariesSelected(selected);
    }

    public void setSecondariesSelected(boolean selected) {
        for (int i = 0; i < configlist.size(); i++) {
            configlist.get(i).setSelected(selected);
        }
    }

    /**
     * Only FirstTitileID is compared; book ID, title and children are ignored. A null
     * FirstTitileID on this side, or an argument that is not an instance, throws.
     */
    @Override
    public boolean equals(Object o) {
        XymainlistCatalogueInfor catalogueInfor = (XymainlistCatalogueInfor) o;
        return FirstTitileID.equals(catalogueInfor.getFirstTitileID());
    }

    @Override
    public String toString() {
        return "XymainlistCatalogueInfor [FirstTitileID=" + FirstTitileID + ", FirstTitle=" + FirstTitle + ", BookID=" + BookID + ", TeachingNaterialName="
                + TeachingNaterialName + ", selected=" + selected + ", configlist=" + configlist + "]";
    }

}
