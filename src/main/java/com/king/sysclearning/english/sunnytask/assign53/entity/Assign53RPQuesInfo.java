/*
 * Plain record for one question line in a score report: its ID, model code, title, score and sort
 * position. Every value, numbers included, is kept as a string, so callers must parse the score
 * and sort position themselves.
 */
package com.king.sysclearning.english.sunnytask.assign53.entity;

public class Assign53RPQuesInfo {
	String QuestionID;  // 题ID
	String QuestionModel;
	String QuestionTitle;  //题名称
	String Score;  // 分数
	String Sort;  // 排序号
	public String getQuestionID() {
		return QuestionID;
	}
	public String getQuestionTitle() {
		return QuestionTitle;
	}
	public String getScore() {
		return Score;
	}
	public String getSort() {
		return Sort;
	}
	public void setQuestionID(String questionID) {
		QuestionID = questionID;
	}
	public void setQuestionTitle(String questionTitle) {
		QuestionTitle = questionTitle;
	}
	public void setScore(String score) {
		Score = score;
	}
	public void setSort(String sort) {
		Sort = sort;
	}
	public String getQuestionModel() {
		return QuestionModel;
	}
	public void setQuestionModel(String questionModel) {
		QuestionModel = questionModel;
	}
}
