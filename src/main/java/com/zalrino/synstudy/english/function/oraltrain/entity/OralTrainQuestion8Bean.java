/*
 * Holds a multi-part question as an outer bean with type, title, totalScore and id plus a list of
 * Details. Each Details wraps one Parent that carries the whole prompt and its result, with no
 * Childlist level below it. Every method only reads or writes a field with no checks, so unset
 * numbers read 0, flags false, and strings and lists null. Details and Parent are non-static inner
 * classes. Creating one in code needs an existing OralTrainQuestion8Bean, as in bean.new Parent(),
 * and each keeps a hidden reference to it.
 */
package com.zalrino.synstudy.english.function.oraltrain.entity;

import java.util.List;

/**
 * The outer totalScore is stored as given and never summed from the Parent scores.
 */
public class OralTrainQuestion8Bean {


	/**
	 * type的值
	 */
	private int type;
	/**
	 * details
	 */
	private List<Details> details;
	/**
	 * title的值
	 */
	private String title;
	/**
	 * totalScore的值
	 */
	private int totalScore;


	/**
	 * id
	 */
	private int id;

	public void setType(int aType) {
		type = aType;
	}

	public int getType() {
		return type;
	}

	/**
	 * Stores the caller's list itself, so later edits to it are visible through getDetails; null
	 * stays null.
	 */
	public void setDetails(List<Details> aDetails) {
		details = aDetails;
	}

	public List<Details> getDetails() {
		return details;
	}

	public void setTitle(String aTitle) {
		title = aTitle;
	}

	public String getTitle() {
		return title;
	}

	public void setTotalScore(int aTotalScore) {
		totalScore = aTotalScore;
	}

	public int getTotalScore() {
		return totalScore;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}



	/**
	 * One entry of the details list holding a single Parent; as an inner class it must be created
	 * through an outer bean instance.
	 */
	public class Details {

		/**
		 * parent
		 */
		private Parent parent;

		public void setParent(Parent aParent) {
			parent = aParent;
		}

		public Parent getParent() {
			return parent;
		}

	}

	/**
	 * Each Parent is a complete question on its own: content and audio, an audio description with
	 * its duration, supplyment, a picture, timers, answer fields, scores and two playback flags.
	 */
	public class Parent {

		/**
		 * id
		 */
		private int id;
		/**
		 * topicsId的值
		 */
		private int topicsid;
		/**
		 * categoryId
		 */
		private int categoryId;
		/**
		 * type的值
		 */
		private int type;
		/**
		 * 大题题目
		 */
		private String title;
		/**
		 * content的值
		 */
		private String content;

		/**
		 * 图片，可供展示题图
		 */
		private String DisplayPicture;
		/**
		 * contentAudio
		 */
		private String contentAudio;
		/**
		 * 时长
		 */
		private int contentDuration;
		/**
		 * audioDescription
		 */
		private String audioDescription;
		/**
		 * audioDescripDuration
		 */
		private int audioDescripDuration;
		/**
		 * supplyment
		 */
		private String supplyment;
		/**
		 * readyTime的值
		 */
		private int readyTime;
		/**
		 * readyAudio的值
		 */
		private String readyAudio;
		/**
		 * readyAudioDuration的值
		 */
		private int readyAudioDuration;
		/**
		 * recordingTime的值
		 */
		private int recordingTime;

		/**
		 * 得分
		 */
		private int score;
		/**
		 * seq的值
		 */
		private int seq;

		/**
		 * 评测得分(平均分)
		 */
		private float score_evaluate;

		/**
		 * 声音链接
		 */
		private String sound_url;

		//是否可以播放
		private boolean isPlay;
		//是否可以播放Content
		private boolean isPlayContent;
		/**
		 * playRecordingTime的值
		 */
		private int playRecordingTime;

		/**
		 * These three strings are plain storage set only through their setters; no method fills
		 * one from another, so each stays null until a caller sets it.
		 */
		private String answer;

		private String evaluateStd;

		private String evaluate_answer;

		public void setId(int aId) {
			id = aId;
		}

		public int getId() {
			return id;
		}

		public int getTopicsid() {
			return topicsid;
		}

		public void setTopicsid(int topicsid) {
			this.topicsid = topicsid;
		}

		public void setTitle(String aTitle) {
			title = aTitle;
		}

		public String getTitle() {
			return title;
		}

		public void setCategoryId(int aCategoryId) {
			categoryId = aCategoryId;
		}

		public int getCategoryId() {
			return categoryId;
		}

		public void setContent(String aContent) {
			content = aContent;
		}

		public String getContent() {
			return content;
		}

		public void setContentAudio(String aContentAudio) {
			contentAudio = aContentAudio;
		}

		public String getContentAudio() {
			return contentAudio;
		}

		public void setContentDuration(int aContentDuration) {
			contentDuration = aContentDuration;
		}

		public int getContentDuration() {
			return contentDuration;
		}

		/**
		 * The description text and its duration are set by separate calls; nothing checks that
		 * they match.
		 */
		public void setAudioDescription(String aAudioDescription) {
			audioDescription = aAudioDescription;
		}

		public String getAudioDescription() {
			return audioDescription;
		}

		public void setAudioDescripDuration(int aAudioDescripDuration) {
			audioDescripDuration = aAudioDescripDuration;
		}

		public int getAudioDescripDuration() {
			return audioDescripDuration;
		}

		public void setSupplyment(String aSupplyment) {
			supplyment = aSupplyment;
		}

		public String getSupplyment() {
			return supplyment;
		}

		/**
		 * The capitalised field name differs in case from the JavaBeans property displayPicture
		 * that these accessors define.
		 */
		public void setDisplayPicture(String displayPicture) {
			DisplayPicture = displayPicture;
		}

		public String getDisplayPicture() {
			return DisplayPicture;
		}

		public void setReadyTime(int aReadyTime) {
			readyTime = aReadyTime;
		}

		public int getReadyTime() {
			return readyTime;
		}

		public void setReadyAudio(String aReadyAudio) {
			readyAudio = aReadyAudio;
		}

		public String getReadyAudio() {
			return readyAudio;
		}

		public void setReadyAudioDuration(int aReadyAudioDuration) {
			readyAudioDuration = aReadyAudioDuration;
		}

		public int getReadyAudioDuration() {
			return readyAudioDuration;
		}

		public void setRecordingTime(int aRecordingTime) {
			recordingTime = aRecordingTime;
		}

		public int getRecordingTime() {
			return recordingTime;
		}



		public void setAnswer(String aAnswer) {
			answer = aAnswer;
		}

		public String getAnswer() {
			return answer;
		}

		public void setEvaluateStd(String aEvaluateStd) {
			evaluateStd = aEvaluateStd;
		}

		public String getEvaluateStd() {
			return evaluateStd;
		}

		public void setScore(int aScore) {
			score = aScore;
		}

		public int getScore() {
			return score;
		}

		public void setSeq(int aSeq) {
			seq = aSeq;
		}

		public int getSeq() {
			return seq;
		}

		public void setType(int aType) {
			type = aType;
		}

		public int getType() {
			return type;
		}




		/**
		 * The float score_evaluate and the integer score are independent; setting one leaves the
		 * other as it was.
		 */
		public float getScore_evaluate() {
			return score_evaluate;
		}

		public void setScore_evaluate(float score_evaluate) {
			this.score_evaluate = score_evaluate;
		}

		public String getSound_url() {
			return sound_url;
		}

		public void setSound_url(String sound_url) {
			this.sound_url = sound_url;
		}

		/**
		 * The isPlay field gives the property play through isPlay/setPlay, and isPlayContent gives
		 * a separate property playContent; both default to false.
		 */
		public boolean isPlay() {
			return isPlay;
		}

		public void setPlay(boolean play) {
			isPlay = play;
		}


		public int getPlayRecordingTime() {
			return playRecordingTime;
		}

		public void setPlayRecordingTime(int playRecordingTime) {
			this.playRecordingTime = playRecordingTime;
		}

		public boolean isPlayContent() {
			return isPlayContent;
		}

		public void setPlayContent(boolean playContent) {
			isPlayContent = playContent;
		}

		public String getEvaluate_answer() {
			return evaluate_answer;
		}

		public void setEvaluate_answer(String evaluate_answer) {
			this.evaluate_answer = evaluate_answer;
		}
	}
}
