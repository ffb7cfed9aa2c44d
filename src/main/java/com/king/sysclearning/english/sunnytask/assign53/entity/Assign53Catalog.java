/*
 * Serializable node of a book's table of contents, holding the entry's ID, name, page number, sort
 * key, audio URL and submitted flag, all as strings. Child entries are held in a list of the same
 * type, so a catalog forms a tree of any depth.
 */
package com.king.sysclearning.english.sunnytask.assign53.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class Assign53Catalog implements Serializable {
	private static final long serialVersionUID = 1L;
	String CatalogID;  //目录ID
	String CatalogName;  //目录名称
	String IsSubmit;  // 是否提交过
	String Mp3Url;  //音频地址
	String PageNo;  //  页号
	/**
	 * This list has the same type as its owner, which is what makes the tree; it stays null until
	 * set.
	 */
	ArrayList<Assign53Catalog> SecondCatalogList;  //二级目录列表
	String Sort;  //排序号
	
	public String getMp3Url() {
		return Mp3Url;
	}
	public void setMp3Url(String mp3Url) {
		Mp3Url = mp3Url;
	}
	public String getCatalogID() {
		return CatalogID;
	}
	public String getCatalogName() {
		return CatalogName;
	}
	public String getIsSubmit() {
		return IsSubmit;
	}
	public String getPageNo() {
		return PageNo;
	}
	public ArrayList<Assign53Catalog> getSecondCatalogList() {
		return SecondCatalogList;
	}
	public String getSort() {
		return Sort;
	}
	public void setCatalogID(String catalogID) {
		CatalogID = catalogID;
	}
	public void setCatalogName(String catalogName) {
		CatalogName = catalogName;
	}
	public void setIsSubmit(String isSubmit) {
		IsSubmit = isSubmit;
	}
	public void setPageNo(String pageNo) {
		PageNo = pageNo;
	}
	public void setSecondCatalogList(ArrayList<Assign53Catalog> secondCatalogList) {
		SecondCatalogList = secondCatalogList;
	}
	public void setSort(String sort) {
		Sort = sort;
	}
	/**
	 * Static accessor for the serialization version constant, which is 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
		

}
