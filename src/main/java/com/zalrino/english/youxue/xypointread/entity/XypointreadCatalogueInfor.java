/*
 * First-level catalogue entry of a book: its ID and title, the book ID and name, a page range, and
 * its list of second-level entries. Selection is kept in step with the children. setSelected
 * pushes the flag down to every child, and isSelected recomputes the flag from the children,
 * returning true only when all of them are selected. With no children, the stored flag is returned
 * unchanged. Equality compares FirstTitileID only.
 */
package com.zalrino.english.youxue.xypointread.entity;

import java.util.ArrayList;
import java.util.List;

public class XypointreadCatalogueInfor {
    private String FirstTitileID;//一级标题id
    private String FirstTitle;//一级标题名称
    private String BookID;//教材 ID
    private String TeachingNaterialName;//教材名称

    private boolean selected = false;//此目录是否被选中
    private int StartingPage = 0;//起始页
    private int EndingPage = 0;//结束页
    /**
     * Starts empty. setConfiglist stores the given list itself rather than a copy, and
     * setSecondariesSelected needs it to be non-null.
     */
    private List<XypointreadSecondCatalogueInfor> configlist = new ArrayList<XypointreadSecondCatalogueInfor>();

    public XypointreadCatalogueInfor() {
        super();
    }
    /**
     * @param firstTitileID 一级标题id
     */
    public XypointreadCatalogueInfor(String firstTitileID) {
        super();
        this.FirstTitileID = firstTitileID;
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

    public List<XypointreadSecondCatalogueInfor> getConfiglist() {
        return configlist;
    }

    public void setConfiglist(List<XypointreadSecondCatalogueInfor> configlist) {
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
     * @return 是否被选中
     */
    public boolean isSelected() {
        // Example: with three children and two selected, s is 2, so the flag becomes false; with
        // all three selected it becomes true. The result is written back to selected, so toString
        // shows it afterwards.
        if (configlist != null && configlist.size() > 0) {
            int s = 0;
            for (int i = 0; i < configlist.size(); i++) {
                if (configlist.get(i).isSelected()) {
                    s++;
                }
            }
            if (s > 0 && s == configlist.size()) {
                selected = true;
            } else {
                selected = false;
            }
        }
        return selected;
    }

    /**
     * 设置此目录是否被选中
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        // Pushing the flag down to the children is required, because otherwise the next isSelected
        // call would recompute the old state from them and override this value.
        setSecondariesSelected(selected);
    }

    /**
     * 设置此目录下所有二级目录的选中状态
     */
    public void setSecondariesSelected(boolean isSelected) {
        for (int i = 0; i < configlist.size(); i++) {
            configlist.get(i).setSelected(isSelected);
        }
    }

    @Override
    public boolean equals(Object o) {
        // A null argument returns false. An entry whose FirstTitileID is null equals nothing, not
        // even itself, because there is no identity check.
        XypointreadCatalogueInfor info = (XypointreadCatalogueInfor) o;
        return info != null && FirstTitileID != null && FirstTitileID.equals(info.getFirstTitileID());
    }

    @Override
    public String toString() {
        return "CatalogueInfor [FirstTitileID=" + FirstTitileID + ", FirstTitle="
                + FirstTitle + ", BookID=" + BookID + ", TeachingNaterialName="
                + TeachingNaterialName + ", selected=" + selected
                + ", configlist=" + configlist + "]";
    }
    
    
}
