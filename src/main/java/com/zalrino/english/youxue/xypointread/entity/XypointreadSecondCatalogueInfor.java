/*
 * Second-level catalogue entry: its ID, title, start and end page, and a selected flag, all stored
 * and read directly with no side effects. XypointreadCatalogueInfor sets this flag on each child
 * and reads it back to derive its own selection. Equality compares SecondTitleID only.
 */
package com.zalrino.english.youxue.xypointread.entity;

public class XypointreadSecondCatalogueInfor {
    private String SecondTitleID;//二级标题id
    private String SecondTitle;//二级标题名称
    private int StartingPage = 0;//起始页
    private int EndingPage = 0;//结束页
    /**
     * A plain stored flag. Unlike the first-level entry, isSelected returns it without recomputing
     * anything.
     */
    private boolean selected = false;//此目录是否被选中

    public XypointreadSecondCatalogueInfor() {
        super();
    }

    /**
     *
     * @param secondTitleID 二级标题id
     */
    public XypointreadSecondCatalogueInfor(String secondTitleID) {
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

    /**
     *
     * @return 是否被选中
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * 设置此目录是否被选中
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
	 * The cast requires o to be a XypointreadSecondCatalogueInfor. An object of another class
	 * throws ClassCastException instead of returning false.
	 */
	@Override
	public boolean equals(Object o) {
        // Equality compares SecondTitleID. It returns false for null or when either entry's ID is null.
        XypointreadSecondCatalogueInfor object=(XypointreadSecondCatalogueInfor) o;
		if (object == null || object.getSecondTitleID()==null || SecondTitleID == null) {
			return false;
		}
        return SecondTitleID.equals(object.getSecondTitleID());
	}
    
    
    /**
     * StartingPage and EndingPage are left out of this text.
     */
    @Override
	public String toString() {
		return "SecondCatalogueInfor [SecondTitleID=" + SecondTitleID
				+ ", SecondTitle=" + SecondTitle + ", selected=" + selected
				+ "]";
	}

	
}
