/*
 * A second-level catalog entry with an ID, a title, start and end pages that default to 0, and a
 * selected flag. Equality depends on the ID alone.
 */
package com.zalrino.synstudy.english.function.pointread.entity;

/**
 * 二级目录
 */

public class PointreadSecondCatalogueInfor {
	private String SecondTitleID;
	private String SecondTitle;
	private int StartingPage = 0;
	private int EndingPage = 0;
	private boolean selected = false;

	public PointreadSecondCatalogueInfor() {
	}


	/**
	 * Sets only the ID, which is all that equals compares, so such an instance can be used to look
	 * up a matching entry.
	 */
	public PointreadSecondCatalogueInfor(String secondTitleID) {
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
	 * Two entries are equal only when both IDs are non-null and match; title, pages and selection
	 * are ignored. The argument is cast without a type check, so another type throws
	 * ClassCastException. An entry with a null ID is not equal even to itself.
	 */
	@Override
	public boolean equals(Object o) {
		
		if (o != null && this.SecondTitleID != null
				&& ((PointreadSecondCatalogueInfor) o).getSecondTitleID()!=null&&this.SecondTitleID
				.equals(((PointreadSecondCatalogueInfor) o).getSecondTitleID())) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public String toString() {
		return "SecondCatalogueInfor [SecondTitleID=" + SecondTitleID
				+ ", SecondTitle=" + SecondTitle + ", isselected="
				+ selected + "]";
	}

}
