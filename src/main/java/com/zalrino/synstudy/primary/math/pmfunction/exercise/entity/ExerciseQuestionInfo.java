/*
 * Models one serializable question record with its metadata, usage counters, media links and
 * answer content. Where the answer items live depends on the question kind. Choices, blank
 * fillings, sorting items and judgements are each a list of ExerciseQuestionOption rows, while
 * matchings groups option lists under string keys. Several collections are raw-typed, so their
 * contents are set by the data source.
 */
package com.zalrino.synstudy.primary.math.pmfunction.exercise.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ExerciseQuestionInfo implements Serializable {

	public Map difficulty;
	public Map subType;
	public String secondmoduleID;
	public String imageAnalysisUrl;
	public String videoAnalysisUrl;
	
	public String analysis;
	public int assignTimes;
	public List children;

	public String content;
	public long courseId;
	public long createTime;

	public int doTimes;
	public int exerbookId;

	public int id;
	public String imageUrl;
	public List knowledgePointIds;

	public int paperId;
	public int parentId;
	public int rightTimes;
	public int score;
	public int sort;
	public int stage;
	public List tags;
	public String title;
	public long updateTime;
	public int versionId;
	public int volume;
	public List abilities;
	public int gradeLevel;
	public int basicType;

	
	public List<ExerciseQuestionOption> choices;//选一选
	public String answer;
	public List<ExerciseQuestionOption> blankFillings;//填一填
	public List<ExerciseQuestionOption> sorting;//排一排
	public List<ExerciseQuestionOption> judgements;//判断题
	/**
	 * Each string key selects one list of options that take part in the linking; the keys come
	 * from the data, not from this class.
	 */
	public Map<String,List<ExerciseQuestionOption>> matchings;//连一连，根据字符串获取
	public String audioUrl;
	public int audioPlayTime;
	public int imageWidth;
	public int imageHeight;
}
