/*
 * Serializable data holder for one book: its ID and name plus the top-level catalog entries, which
 * nest further entries through their own second-level lists. Nothing is initialised, so every
 * getter returns null until it is set.
 */
package com.king.sysclearning.english.sunnytask.assign53.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class Assign53BookInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	String BookID;  //书本ID
	String BookName;  //书本名称
	ArrayList<Assign53Catalog> CatalogList;  //书的目录列表
	public String getBookID() {
		return BookID;
	}
	public String getBookName() {
		return BookName;
	}
	public ArrayList<Assign53Catalog> getCatalogList() {
		return CatalogList;
	}
	public void setBookID(String bookID) {
		BookID = bookID;
	}
	public void setBookName(String bookName) {
		BookName = bookName;
	}
	public void setCatalogList(ArrayList<Assign53Catalog> catalogList) {
		CatalogList = catalogList;
	}
	

}
