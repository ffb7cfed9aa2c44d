/*
 * Holds a score report: the current and best total scores as strings, plus a list of per-question
 * entries.
 */
package com.king.sysclearning.english.sunnytask.assign53.entity;

import java.util.ArrayList;

public class Assign53ReportInfo {

	String BestTotalScore;  // 最佳总分
	/**
	 * Starts as an empty list, so getQuestionList returns non-null unless a setter passes null.
	 */
	ArrayList<Assign53RPQuesInfo> QuestionList= new ArrayList<Assign53RPQuesInfo>();  //题列表
	String TotalScore;  // 总分
	public String getBestTotalScore() {
		return BestTotalScore;
	}
	public ArrayList<Assign53RPQuesInfo> getQuestionList() {
		return QuestionList;
	}
	public String getTotalScore() {
		return TotalScore;
	}
	public void setBestTotalScore(String bestTotalScore) {
		BestTotalScore = bestTotalScore;
	}
	public void setQuestionList(ArrayList<Assign53RPQuesInfo> questionList) {
		QuestionList = questionList;
	}
	public void setTotalScore(String totalScore) {
		TotalScore = totalScore;
	}
	
}
