/*
 * Holds public course, module, user, end-date and month fields for a course and module pair.
 */
package com.zalrino.synstudy.english.function.pointread.entity;

public class PointreadAccessDesc {
	 public String CourseID;
	 public String ModuleID;
	 public String UserID;
	 public int EndDate;
	 public int Months;
	 
	
	public PointreadAccessDesc(String id){
		CourseID = id;
	}
	
	
	public PointreadAccessDesc(String courseID, String moduleID) {
		super();
		CourseID = courseID;
		ModuleID = moduleID;
	}


	/**
	 * Joins the two IDs with an underscore, so "12" and "3" give "12_3". A null ID appears as the
	 * text "null".
	 */
	public String getCombinationId(){
		return CourseID+"_"+ModuleID;
	}
	
	
	public String getCourseID() {
		return CourseID;
	}
	public String getModuleID() {
		return ModuleID;
	}


	public void setModuleID(String moduleID) {
		ModuleID = moduleID;
	}
	 
	 

}
