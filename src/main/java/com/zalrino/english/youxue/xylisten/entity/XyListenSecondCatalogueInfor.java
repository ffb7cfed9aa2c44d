/*
 * Holds one second-level catalogue entry: its ID, title, page range and a selection flag. The
 * first-level entry reads this flag to derive its own state and overwrites it when the parent is
 * set.
 */
package com.zalrino.english.youxue.xylisten.entity;

public class XyListenSecondCatalogueInfor{
	/**
	 * 第二级目录的ID
	 */
	private String SecondTitleID;
	private String SecondTitle;
	/**
	 * Plain stored flag. Unlike the parent's flag, it is never derived from anything.
	 */
	private boolean selected=false;
	
	private int StartingPage = 0;
	
	private int EndingPage = 0;

	public XyListenSecondCatalogueInfor() {
		super();
	}

	public XyListenSecondCatalogueInfor(String SecondTitleID) {
		super();
		this.SecondTitleID = SecondTitleID;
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

	
	@Override
	public boolean equals(Object o) {
		   // Gives false when the other entry has no ID; otherwise it compares IDs only. The
		   // argument must be of this type and this entry's own ID must be non-null.
		   XyListenSecondCatalogueInfor st=(XyListenSecondCatalogueInfor)o;  
		   if(st.getSecondTitleID()==null){
			   return false;
		   }
		   return SecondTitleID.equals(st.getSecondTitleID());  
	}
	

	@Override
	public String toString() {
		return "XyListenSecondCatalogueInfor [SecondTitleID=" + SecondTitleID
				+ ", SecondTitle=" + SecondTitle + ", selected=" + selected
				+ "]";
	}
    
}
