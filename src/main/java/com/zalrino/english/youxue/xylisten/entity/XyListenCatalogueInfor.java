/*
 * Holds one first-level textbook catalogue entry with its page range and its second-level entries,
 * and keeps selection consistent across the two levels. Setting the flag pushes the same value to
 * every child. Reading the flag recomputes it from the children whenever the list is non-empty.
 * Equality looks only at the first-level ID.
 */
package com.zalrino.english.youxue.xylisten.entity;

import java.util.ArrayList;
import java.util.List;

public class XyListenCatalogueInfor {
	/**
	 * 第一级的ID
	 */
	private String FirstTitileID;
	private String FirstTitle;
	
	// 课本id
	private String BookID;
	// 课本名称
	private String TeachingNaterialName;
	/**
	 * Cached value. It is recomputed by isSelected when children exist and is only authoritative
	 * when the list is null or empty.
	 */
	private boolean selected=false;
	//开始页
	private int StartingPage = 0;
	//结束页
	private int EndingPage = 0;
    //第二级列表
	private List<XyListenSecondCatalogueInfor> configlist = new ArrayList<XyListenSecondCatalogueInfor>();

	public XyListenCatalogueInfor() {
	}

	public XyListenCatalogueInfor(String firstTitileID) {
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

	public List<XyListenSecondCatalogueInfor> getConfiglist() {
		return configlist;
	}

	public void setConfiglist(List<XyListenSecondCatalogueInfor> configlist) {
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
	 * Counts selected children and gives true only when every child is selected: 3 of 3 gives
	 * true, 2 of 3 gives false. The result is written back into selected. With a null or empty
	 * list the last stored value is returned unchanged.
	 */
	public boolean isSelected() {
		if(configlist!=null&&configlist.size()>0){
			boolean selected_flag =false;
			int result =0;
			for(int i=0;i<configlist.size();i++){
				if(configlist.get(i).isSelected()){
					result++;
				}
			}
			if(result>0&&result==configlist.size()){
				selected_flag = true;
			}
			selected = selected_flag;
		}
		return selected;
	}
	/**
	 * Because every child is overwritten too, a later isSelected call on a non-empty list reads
	 * back this same value.
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
		//当此集合被设置的时候同时它的子集合也会修改
		setSecondariesSelected(this.selected);
	}
	/**
	 * Requires a non-null list. An empty list leaves nothing to change.
	 */
	public void setSecondariesSelected(boolean select){
		 for(int i=0;i<configlist.size();i++){
			 configlist.get(i).setSelected(select);
		  }
	}
     //根据字段FirstTitileID比较是否相等
	@Override
	public boolean equals(Object o) {
		   // The argument must be an XyListenCatalogueInfor and this entry's ID must be set.
		   // Title, book, pages and children play no part in the comparison.
		   XyListenCatalogueInfor st=(XyListenCatalogueInfor)o;  
		   return FirstTitileID.equals(st.getFirstTitileID());  
	}

	@Override
	public String toString() {
		return "XyListenCatalogueInfor [FirstTitileID=" + FirstTitileID
				+ ", FirstTitle=" + FirstTitle + ", BookID=" + BookID
				+ ", TeachingNaterialName=" + TeachingNaterialName
				+ ", selected=" + selected + ", configlist=" + configlist + "]";
	}
	
	
}
