/*
 * Packages one question's answer as string and int fields for upload, with score and spend time
 * always stored as text. Instances come from three factories: a Question that has a student
 * answer, a Question with no answer, or a ReadRecord. The int constructors and setters turn
 * numbers into text with String.valueOf. The setUploadHomeworkBean overloads overwrite the answer
 * fields of an existing bean and reset isDone to "0". getSpendTime reports a missing spend time as
 * "0".
 */
package com.zalrino.sunnytask.bean;

import com.zalrino.sunnytask.utils.DateDiff;
import com.zalrino.sunnytask.utils.StringUtils;

public class UploadHomeworkBean {
	private String QuestionID;
	private String ParentID;
	private String StuAnswer;
	private String StuScore;
	/**
	 * Stored as text and may hold null, empty or the literal "null"; getSpendTime turns all three
	 * into "0".
	 */
	private String SpendTime;
	private int IsRight;
	private String AnswerDate;
	/**
	 * Left at 0 by every constructor that takes no round argument.
	 */
	private int Round;
	/**
	 * Held as text; the int constructors convert it, so 1 becomes "1". It stays null when no
	 * constructor or setter sets it.
	 */
	private String isDone;
	private String QuestionModel;

	public UploadHomeworkBean() {
		super();
	}

	/**
	 * Constructors without round and isDone leave Round at 0 and isDone null.
	 */
	public UploadHomeworkBean(String questionID, String parentID,
			String stuAnswer, int stuScore, int spendTime, int isRight,
			String answerDate) {
		super();

		QuestionID = questionID;
		ParentID = parentID;
		StuAnswer = stuAnswer;
		StuScore = String.valueOf(stuScore);

		SpendTime = String.valueOf(spendTime);

		IsRight = isRight;
		AnswerDate = answerDate;
	}

	public UploadHomeworkBean(String questionID, String parentID,
			String stuAnswer, int stuScore, int spendTime, int isRight,
			String answerDate, int round, int isDone) {
		super();
		QuestionID = questionID;
		ParentID = parentID;
		StuAnswer = stuAnswer;
		StuScore = String.valueOf(stuScore);
		SpendTime = String.valueOf(spendTime);
		IsRight = isRight;
		AnswerDate = answerDate;
		Round = round;
		this.isDone = String.valueOf(isDone);
	}

	public UploadHomeworkBean(String questionID, String parentID,
			String stuAnswer, String stuScore, String spendTime, int isRight,
			String answerDate) {
		super();
		QuestionID = questionID;
		ParentID = parentID;
		StuAnswer = stuAnswer;
		StuScore = stuScore;
		SpendTime = spendTime;
		IsRight = isRight;
		AnswerDate = answerDate;
	}

	public UploadHomeworkBean(String questionID, String parentID,
			String stuAnswer, String stuScore, String spendTime, int isRight,
			String answerDate, int round, int isDone) {
		super();
		QuestionID = questionID;
		ParentID = parentID;
		StuAnswer = stuAnswer;
		StuScore = stuScore;
		SpendTime = spendTime;
		IsRight = isRight;
		AnswerDate = answerDate;
		Round = round;
		this.isDone = String.valueOf(isDone);
	}

	public UploadHomeworkBean(String questionID, String parentID,
			String stuAnswer, String stuScore, String spendTime, int isRight,
			String answerDate, String isDone) {
		super();
		QuestionID = questionID;
		ParentID = parentID;
		StuAnswer = stuAnswer;
		StuScore = stuScore;
		SpendTime = spendTime;
		IsRight = isRight;
		AnswerDate = answerDate;
		this.isDone = isDone;
	}

	/**
	 * Returns null when the question or its student answer is null. Otherwise it copies the answer
	 * fields and uses DateDiff.getCurrentTime() when StringUtils.isEmpty reports the answer date
	 * as empty.
	 */
	public static UploadHomeworkBean getNoNullUploadHomeworkBean(
			Question question) {
		if (question != null && question.getStuAnswer() != null) {
			UploadHomeworkBean uploadHomeworkBean = new UploadHomeworkBean(
					question.getQuestionID(), question.getParentID(), question
							.getStuAnswer().getAnswer(), question
							.getStuAnswer().getStuScore(), question
							.getStuAnswer().getSpendTime(), question
							.getStuAnswer().getIsRight(), question
							.getStuAnswer().getAnswerDate(), question
							.getStuAnswer().getIsDone());
			if (StringUtils.isEmpty(uploadHomeworkBean.getAnswerDate())) {
				uploadHomeworkBean.setAnswerDate(DateDiff.getCurrentTime());
			}
			// Only this factory sets QuestionModel; the other two factories leave it null.
			uploadHomeworkBean.setQuestionModel(question.getQuestionModel());
			return uploadHomeworkBean;
		} else {
			return null;
		}
	}

	/**
	 * Builds a placeholder for an unanswered question: null answer, score and spend time "0",
	 * IsRight 0, the current time and isDone "1". Round stays 0.
	 */
	public static UploadHomeworkBean getNullUploadHomeworkBean(Question question) {
		if (question != null) {
			UploadHomeworkBean uploadHomeworkBean = new UploadHomeworkBean(
					question.getQuestionID(), question.getParentID(), null, "0",
					"0", 0, DateDiff.getCurrentTime(), "1");
			return uploadHomeworkBean;
		}
		return null;
	}

	public static UploadHomeworkBean getRecordUploadHomeworkBean(ReadRecord record) {
		
		// Only a score strictly above 60 counts as right, so 60 itself is stored as IsRight 0.
		// A null, empty or non-numeric score counts as not right; a decimal score
		// such as "75.5" is compared by its value.
		if (record != null
				&& isScoreAbove60(record.getStuScore())) {
			// Both branches copy the same record fields and differ only in IsRight. getReadDate()
			// becomes AnswerDate and getIsSave() becomes isDone.
			UploadHomeworkBean uploadHomeworkBean = new UploadHomeworkBean(
					record.getQuestionID(), record.getParentID(), record.getStuAnswer(), record.getStuScore(),
					record.getSpendTime(), 1, record.getReadDate(), record.getRound(),
					record.getIsSave());
			return uploadHomeworkBean;
		} else if (record != null){
			UploadHomeworkBean uploadHomeworkBean = new UploadHomeworkBean(
					record.getQuestionID(), record.getParentID(), record.getStuAnswer(), record.getStuScore(),
					record.getSpendTime(), 0, record.getReadDate(), record.getRound(),
					record.getIsSave());
			return uploadHomeworkBean;
		}else {
			return null;
		}
	}

	/**
	 * Parses with Double.parseDouble: "61" and "60.5" give true, "60" gives false, and a
	 * NumberFormatException from text like "abc" is caught and gives false.
	 */
	private static boolean isScoreAbove60(String score) {
		if (score == null) {
			return false;
		}
		try {
			return Double.parseDouble(score) > 60;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public String getAnswerDate() {

		return AnswerDate;
	}

	public String getIsDone() {

		return isDone;
	}

	public int getIsRight() {

		return IsRight;
	}

	public String getParentID() {

		return ParentID;
	}

	public String getQuestionID() {
		return QuestionID;
	}

	public String getQuestionModel() {
		return QuestionModel;
	}

	public int getRound() {

		return Round;
	}

	public String getSpendTime() {
		// Callers get "0" instead of a missing value, so the result can always be sent or parsed
		// as a number.
		if(SpendTime == null || "".equals(SpendTime) || "null".equals(SpendTime)){
			return "0";
		}
		return SpendTime;
	}

	public String getStuAnswer() {

		return StuAnswer;
	}

	public String getStuScore() {
		
		return StuScore;
	}

	
	public void setAnswerDate(String answerDate) {
		AnswerDate = answerDate;
	}
	public void setIsDone(String isDone) {
		this.isDone = isDone;
	}
	public void setIsRight(int isRight) {
		IsRight = isRight;
	}
	public void setParentID(String parentID) {
		ParentID = parentID;
	}
	public void setQuestionID(String questionID) {
		QuestionID = questionID;
	}

	public void setQuestionModel(String questionModel) {
		QuestionModel = questionModel;
	}

	public void setRound(int round) {
		Round = round;
	}
	public void setSpendTime(String spendTime) {
		SpendTime = spendTime;
	}

	public void setStuAnswer(String stuAnswer) {
		StuAnswer = stuAnswer;
	}

	public void setStuScore(String stuScore) {
		StuScore = stuScore;
	}

	/**
	 * Each overload overwrites answer, score, spend time and IsRight and sets isDone to "0". IDs,
	 * date, round and model are left unchanged.
	 */
	public void setUploadHomeworkBean(String stuAnswer, int stuScore,
			int spendTime, int isRight) {
		StuAnswer = stuAnswer;
		StuScore = String.valueOf(stuScore);
		SpendTime = String.valueOf(spendTime);
		IsRight = isRight;
		isDone = "0";
	}

	public void setUploadHomeworkBean(String stuAnswer, int stuScore,
			String spendTime, int isRight) {
		// String.valueOf on a String argument turns a null answer into the text "null"; the
		// overload above stores null as given.
		StuAnswer = String.valueOf(stuAnswer);
		StuScore = String.valueOf(stuScore);
		SpendTime = spendTime;
		IsRight = isRight;
		isDone = "0";
	}

	public void setUploadHomeworkBean(String stuAnswer, String stuScore,
			int spendTime, int isRight) {
		StuAnswer = stuAnswer;
		StuScore = stuScore;
		SpendTime = String.valueOf(spendTime);
		IsRight = isRight;
		isDone = "0";
	}

	public void setUploadHomeworkBean(String stuAnswer, String stuScore,
			String spendTime, int isRight) {
		// A null answer or score becomes the text "null" here, while a null spend time is stored
		// as is and later read back as "0".
		StuAnswer = String.valueOf(stuAnswer);
		StuScore = String.valueOf(stuScore);
		SpendTime = spendTime;
		IsRight = isRight;
		isDone = "0";
	}

}
