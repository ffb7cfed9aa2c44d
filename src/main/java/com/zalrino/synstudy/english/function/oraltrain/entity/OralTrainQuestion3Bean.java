/*
 * Holds a single-part oral-training question with no child list: content, timing, answer and
 * scoring fields all live on one Parent object. The outer bean only wraps that Parent through
 * setParent and getParent, and the static nested Parent can be built and filled on its own before
 * being attached. Fields are plain mutable properties holding Java defaults until set, and the
 * accessors check nothing and compute nothing.
 */
package com.zalrino.synstudy.english.function.oraltrain.entity;

public class OralTrainQuestion3Bean {

    /**
     * Null until setParent runs, so getParent().getScore() on a fresh bean throws
     * NullPointerException.
     */
    private Parent parent;

    public void setParent(Parent parent) {
        this.parent = parent;
    }

    public Parent getParent() {
        return parent;
    }

    /**
     * Puts on one object what the list-based beans split between Parent and Childlist: it has
     * score rather than totalScore, and its own score_evaluate, sound_url, play flag and
     * evaluate_answer.
     */
    public static class Parent {

        private int id;
        private String title;
        private int categoryId;
        private String content;
        private String contentAudio;
        /**
         * Named contentDuration, while the parent in OralTrainQuestion2Bean calls its
         * content-audio length contentAudioDuration, so shared code cannot rely on a single getter
         * name.
         */
        private int contentDuration;
        /**
         * The accessors getSupplyment and setSupplyment keep this spelling, so property-name based
         * code sees supplyment.
         */
        private String supplyment;
        private int readyTime;
        private String readyAudio;
        private int readyAudioDuration;
        private int recordingTime;
        private String answer;
        private String evaluateStd;
        /**
         * A plain int kept apart from score_evaluate; setting either leaves the other unchanged.
         */
        private int score;
        private int seq;
        private int type;

        /**
         * Starts at 0.0f, which cannot be told apart from a stored 0.0f.
         */
        private float score_evaluate;
        private String sound_url;
        /**
         * JavaBeans naming exposes it as property play through isPlay() and setPlay(boolean);
         * unlike the Childlist types, this class has no playContent flag.
         */
        private boolean isPlay;

        /**
         * Starts at 0 and changes only through its setter.
         */
        private int playRecordingTime;

        private String evaluate_answer;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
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

        public void setSupplyment(String supplyment) {
            this.supplyment = supplyment;
        }

        public String getSupplyment() {
            return supplyment;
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

        public void setScore_evaluate(float score_evaluate) {
            this.score_evaluate = score_evaluate;
        }

        public String getSound_url() {
            return sound_url;
        }

        public void setSound_url(String sound_url) {
            this.sound_url = sound_url;
        }

        public boolean isPlay() {
            return isPlay;
        }

        /**
         * No this. is needed since the parameter play does not shadow the field isPlay.
         */
        public void setPlay(boolean play) {
            isPlay = play;
        }

        public int getPlayRecordingTime() {
            return playRecordingTime;
        }

        public void setPlayRecordingTime(int playRecordingTime) {
            this.playRecordingTime = playRecordingTime;
        }

        public String getEvaluate_answer() {
            return evaluate_answer;
        }

        public void setEvaluate_answer(String evaluate_answer) {
            this.evaluate_answer = evaluate_answer;
        }
    }
}
