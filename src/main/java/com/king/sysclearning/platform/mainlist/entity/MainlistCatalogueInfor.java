/*
 * Describes a first-level catalogue entry of a book with its page range and a list of second-level
 * entries, and keeps a selection state tied to those children. Reading the state recomputes it
 * from the children whenever the list is non-empty, while setting it pushes the same value down to
 * every child.
 */
package com.king.sysclearning.platform.mainlist.entity;

import java.util.ArrayList;
import java.util.List;

/** 一级目录信息
 */
public class MainlistCatalogueInfor {
	/**
	 * 一级目录标识
	 */
	private String FirstTitileID;
	/**
	 * 一级目录名称
	 */
	private String FirstTitle;
	/**
	 * 所属教材ID
	 */
	private String BookID;
	/**
	 * 所属教材名称
	 */
	private String TeachingNaterialName;
	/**
	 * 起始页码
	 */
	private int StartingPage = 0;
	/**
	 * 结束页码
	 */
	private int EndingPage = 0;

	private boolean selected = false;

	public MainlistCatalogueInfor() {}

	public MainlistCatalogueInfor(String FirstTitileID) {
		this.FirstTitileID = FirstTitileID;
	}

	/**
	 * Starts as an empty list; if it is replaced with null, isSelected falls back to the stored
	 * flag.
	 */
	private List<MainlistSecondCatalogueInfor> configlist = new ArrayList<>();
	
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
	
	public List<MainlistSecondCatalogueInfor> getConfiglist() {
		return configlist;
	}
	
	public void setConfiglist(List<MainlistSecondCatalogueInfor> configlist) {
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

	public boolean isSelected() {
		if (null != configlist && configlist.size()>0) {
			int count = 0;
			for (int i = 0; i < configlist.size(); i++) {
				if (configlist.get(i).isSelected()) {
					count ++;
				}
			}
			// The parent counts as selected only when every child is. With 3 children of which 2
			// are selected, count is 2 and the result is false; with 3 of 3 it is true. The
			// computed value is also written back into the field.
			selected = count > 0 && count == configlist.size();
		}
		// With no children, the value last given to setSelected is returned unchanged.
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
		setSecondariesSelected(selected);
	}

    /**
     * 设置二级目录选中状态
     * @param isSelected
     */
	public void setSecondariesSelected(boolean isSelected) {
		for (int i = 0; i < configlist.size(); i++) {
			configlist.get(i).setSelected(isSelected);
		}
	}

	@Override
	public boolean equals(Object o) {
		MainlistCatalogueInfor mainlistCatalogueInfor = (MainlistCatalogueInfor) o;
		// Equality rests on FirstTitileID alone, which must be non-null on this object; the
		// argument is cast without a type check.
		return FirstTitileID.equals( mainlistCatalogueInfor.getFirstTitileID());
	}

	@Override
	public String toString() {
		return "MainlistCatalogueInfor [FirstTitileID=" + FirstTitileID
				+ ", FirstTitle=" + FirstTitle + ", BookID=" + BookID
				+ ", TeachingNaterialName=" + TeachingNaterialName
				+ ", isselected=" + selected
				+ ", configlist=" + configlist + "]";
	}
}
