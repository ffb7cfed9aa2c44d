/*
 * Holds one question of the shape OralTrainExercisesBean parses for type 10: id, title,
 * totalScore, type and a list of details, each wrapping one Parent. Parent carries the item's
 * text, audio, image, timing, answer and scoring fields, plus five fields, commented in place,
 * that track evaluation and playback. Gson fills the fields by their exact names, and the
 * accessors only read and write them.
 */
package com.zalrino.synstudy.english.function.oraltrain.entity;

import java.util.List;

public class OralTrainQuestion10Bean {

    private int id;
    private String title;
    private int totalScore;
    private int type;
    /**
     * Left null when the JSON has no details key, since nothing here initializes the list.
     */
    private List<OralTrainQuestion10Bean.Details> details;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setDetails(List<OralTrainQuestion10Bean.Details> details) {
        this.details = details;
    }

    public List<OralTrainQuestion10Bean.Details> getDetails() {
        return details;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getTotalScore() {
        return totalScore;
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing OralTrainQuestion10Bean
     * instance.
     */
    public class Details {

        /**
         * One Parent per list entry; getParent returns null when the entry had no parent object.
         */
        private OralTrainQuestion10Bean.Parent parent;

        public void setParent(Parent parent) {
            this.parent = parent;
        }

        public Parent getParent() {
            return parent;
        }

    }

    /**
     * Also non-static; one item together with the state used while it is evaluated and played.
     */
    public class Parent {
        private int id;
        /**
         * Separate from id; Gson fills it only when the JSON key matches the lowercase spelling
         * exactly.
         */
        private int topicsid;
        private String title;
        private int categoryId;
        private String content;
        /**
         * Paired with contentDuration, as audioDescription is with audioDescripDuration and
         * readyAudio with readyAudioDuration.
         */
        private String contentAudio;
        private int contentDuration;
        private String audioDescription;
        private int audioDescripDuration;
        private String image;
        private String tipWords;
        private int readyTime;
        private String readyAudio;
        private int readyAudioDuration;
        private int recordingTime;
        private String answer;
        private String evaluateStd;
        /**
         * An int, while score_evaluate is a float, so an evaluation result keeps its fraction
         * instead of being stored here.
         */
        private int score;
        private int seq;
        private int type;
        private float score_evaluate;// 测评分数
        private String sound_url;//测评录音
        private boolean isPlay;//是否正在播放录音
        private int playRecordingTime;//播放录音倒计时时间
        private boolean isPlayContent;//是否正在播放题面语音

        public void setId(int id) {
            this.id = id;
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

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setContentAudio(String contentAudio) {
            this.contentAudio = contentAudio;
        }

        public String getContentAudio() {
            return contentAudio;
        }

        public void setContentDuration(int contentDuration) {
            this.contentDuration = contentDuration;
        }

        public int getContentDuration() {
            return contentDuration;
        }

        public void setAudioDescription(String audioDescription) {
            this.audioDescription = audioDescription;
        }

        public String getAudioDescription() {
            return audioDescription;
        }

        public void setAudioDescripDuration(int audioDescripDuration) {
            this.audioDescripDuration = audioDescripDuration;
        }

        public int getAudioDescripDuration() {
            return audioDescripDuration;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getImage() {
            return image;
        }

        public void setTipWords(String tipWords) {
            this.tipWords = tipWords;
        }

        public String getTipWords() {
            return tipWords;
        }

        public void setReadyTime(int readyTime) {
            this.readyTime = readyTime;
        }

        public int getReadyTime() {
            return readyTime;
        }

        public void setReadyAudio(String readyAudio) {
            this.readyAudio = readyAudio;
        }

        public String getReadyAudio() {
            return readyAudio;
        }

        public void setReadyAudioDuration(int readyAudioDuration) {
            this.readyAudioDuration = readyAudioDuration;
        }

        public int getReadyAudioDuration() {
            return readyAudioDuration;
        }

        public void setRecordingTime(int recordingTime) {
            this.recordingTime = recordingTime;
        }

        public int getRecordingTime() {
            return recordingTime;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getAnswer() {
            return answer;
        }

        public void setEvaluateStd(String evaluateStd) {
            this.evaluateStd = evaluateStd;
        }

        public String getEvaluateStd() {
            return evaluateStd;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getScore() {
            return score;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public int getSeq() {
            return seq;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public float getScore_evaluate() {
            return score_evaluate;
        }

        /**
         * Stored as given; nothing in this class checks it against score.
         */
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
         * isPlay and setPlay follow JavaBean boolean naming, with the setter dropping the "is"
         * prefix.
         */
        public boolean isPlay() {
            return isPlay;
        }

        /**
         * Sets the flag only; nothing in this class starts or stops playback.
         */
        public void setPlay(boolean play) {
            isPlay = play;
        }

        public int getPlayRecordingTime() {
            return playRecordingTime;
        }

        /**
         * A plain store; any countdown is done by the caller.
         */
        public void setPlayRecordingTime(int playRecordingTime) {
            this.playRecordingTime = playRecordingTime;
        }

        public boolean isPlayContent() {
            return isPlayContent;
        }

        /**
         * Independent of isPlay, so both flags can be true at once.
         */
        public void setPlayContent(boolean playContent) {
            isPlayContent = playContent;
        }
    }
}
