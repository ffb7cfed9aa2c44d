/*
 * Groups the module list for one book, optionally narrowed to a first-level and a second-level
 * catalogue id. Equality uses those ids, so lists of these groups can be searched by catalogue
 * position. updateModularInfors merges a fresh module list into the stored one while keeping
 * existing module objects.
 */
package com.king.sysclearning.platform.mainlist.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存具体某一个教材的目录信息和模块信息
 */
public class MainlistCourseMODModules {
	
	private String BookID;
	/*
	 * MOD教材目录一级标识	FirstTitleID
	 */
	private String FirstTitleID;
	/*
	 *MOD教材目录二级标识 	SecondTitleID
	 */
	private String SecondTitleID;
	/*
	 * 模块数据
	 */
	private List<MainlistModuleMODInfo> modularInfors = new ArrayList<MainlistModuleMODInfo>();

	public MainlistCourseMODModules(String bookID) {
		BookID = bookID;
	}
	
	public MainlistCourseMODModules(String bookID, String firstTitleID) {
		BookID = bookID;
		FirstTitleID = firstTitleID;
	}
	
	public MainlistCourseMODModules(String bookID, String firstTitleID,
			String secondTitleID) {
		BookID = bookID;
		FirstTitleID = firstTitleID;
		SecondTitleID = secondTitleID;
	}

	/**
	 * Adopts the given list itself rather than copying it, so later changes made by either side
	 * are shared.
	 */
	public MainlistCourseMODModules(String bookID, String firstTitleID,
			String secondTitleID, List<MainlistModuleMODInfo> modularInfors) {
		BookID = bookID;
		FirstTitleID = firstTitleID;
		SecondTitleID = secondTitleID;
		this.modularInfors = modularInfors;
	}

	public List<MainlistModuleMODInfo> getModularInfors() {
		return modularInfors;
	}

	public String getBookID() {
		return BookID;
	}

	public void setBookID(String bookID) {
		BookID = bookID;
	}

	public String getFirstTitleID() {
		return FirstTitleID;
	}

	public void setFirstTitleID(String firstTitleID) {
		FirstTitleID = firstTitleID;
	}

	public String getSecondTitleID() {
		return SecondTitleID;
	}

	public void setSecondTitleID(String secondTitleID) {
		SecondTitleID = secondTitleID;
	}

	/**
	 * When both SecondTitleIDs are non-null and non-empty, the book,
	 * first-level and second-level ids must all match. Otherwise the book and first-level ids
	 * decide. BookID and FirstTitleID must be non-null here, and the argument is cast without a
	 * check.
	 */
	@Override
	public boolean equals(Object o) {
		MainlistCourseMODModules moduleInfor = (MainlistCourseMODModules) o;
		if( moduleInfor.getSecondTitleID() != null &&  !moduleInfor.getSecondTitleID().equals("") && 
				SecondTitleID != null && !SecondTitleID.equals("")){
			if(BookID.equals(moduleInfor.getBookID()) &&  FirstTitleID.equals(moduleInfor.getFirstTitleID()) && SecondTitleID.equals(moduleInfor.getSecondTitleID()) ){
				return true;
			}
		}else{
			if(BookID.equals(moduleInfor.getBookID()) &&  FirstTitleID.equals(moduleInfor.getFirstTitleID())  ){
				return true;
			}
		}
		
		return false ;
	}

	public void updateModularInfors(List<MainlistModuleMODInfo> moduleMODInforList) {
		// When the stored list has entries, each incoming module that equals a stored one is
		// merged into the stored object, which then takes its slot in the incoming list; set is
		// not a structural change, so it is allowed while iterating. Example: stored [A, B] and
		// incoming [B2, C], with B2 equal to B, give B.update(B2), and the stored list becomes [B,
		// C], dropping A.
		if(modularInfors != null && modularInfors.size() != 0){
			for (MainlistModuleMODInfo moduleInfor : moduleMODInforList) {
				if(modularInfors.contains(moduleInfor)){
					modularInfors.get(modularInfors.indexOf(moduleInfor)).update(moduleInfor);
					moduleMODInforList.set(moduleMODInforList.indexOf(moduleInfor), modularInfors.get(modularInfors.indexOf(moduleInfor)));
				}
			}
			// Copying before clear keeps the data when the caller passed the stored list itself,
			// which clear would otherwise empty.
			List<MainlistModuleMODInfo> incoming = new ArrayList<MainlistModuleMODInfo>(moduleMODInforList);
			modularInfors.clear();
			modularInfors.addAll(incoming);
		}else{
			// An empty or null stored list is replaced by the caller's list object.
			this.modularInfors = moduleMODInforList;
		}
	}

}
