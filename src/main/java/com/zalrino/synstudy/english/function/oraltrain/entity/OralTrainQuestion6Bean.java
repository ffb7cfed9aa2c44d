/*
 * Holds a single question with no child list: the outer bean only wraps one Parent. That Parent
 * alone carries the prompt content with its audio and duration, a picture, tip words, preparation
 * and recording timers, the answer, both scores, a sound link and one playback flag. All methods
 * are plain field reads and writes with no checks. Unset numbers therefore read as 0, the flag as
 * false, and strings and the Parent itself as null. Parent is a static nested class, so it can be
 * created as new OralTrainQuestion6Bean.Parent() without an outer instance.
 */
package com.zalrino.synstudy.english.function.oraltrain.entity;

/**
 * 听后转述VO类
 */
public class OralTrainQuestion6Bean {

    /**
     * Parent
     */
    private Parent parent;

    /**
     * Keeps the passed object itself; with a null argument getParent returns null, so every caller
     * reading question fields through it must check for that first.
     */
    public void setParent(Parent aParent) {
        parent = aParent;
    }

    public Parent getParent() {
        return parent;
    }

    /**
     * Unlike the grouped beans, this Parent holds both the prompt fields and the result fields, so
     * one object covers the whole question and its outcome.
     */
    public static class Parent {

        /**
         * id
         */
        private int id;
        /**
         * title的值
         */
        private String title;
        /**
         * categoryId的值
         */
        private int categoryId;
        /**
         * content的值
         */
        private String content;
        /**
         * contentAudio的值
         */
        private String contentAudio;
        /**
         * contentDuration的值
         */
        private int contentDuration;
        /**
         * image的值
         */
        private String image;
        /**
         * tipWords的值
         */
        private String tipWords;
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
         * answer的值
         */
        private String answer;
        /**
         * evaluateStd的值
         */
        private String evaluateStd;
        /**
         * score的值
         */
        private int score;
        /**
         * seq的值
         */
        private int seq;
        /**
         * 题型
         */
        private int type;
        /**
         * 评测得分
         */
        private float score_evaluate;

        /**
         * 声音链接
         */
        private String sound_url;

        //是否可以播放
        private boolean isPlay;
        /**
         * playRecordingTime的值
         */
        private int playRecordingTime;


        public void setId(int aId) {
            id = aId;
        }

        public int getId() {
            return id;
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

        public void setImage(String aImage) {
            image = aImage;
        }

        public String getImage() {
            return image;
        }

        public void setTipWords(String aTipWords) {
            tipWords = aTipWords;
        }

        public String getTipWords() {
            return tipWords;
        }

        /**
         * The preparation time and the preparation audio with its duration are three separate
         * fields, each set by its own call; none is derived from another.
         */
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

        /**
         * Stored independently of playRecordingTime; nothing here keeps the two in step.
         */
        public void setRecordingTime(int aRecordingTime) {
            recordingTime = aRecordingTime;
        }

        public int getRecordingTime() {
            return recordingTime;
        }

        /**
         * The answer, evaluateStd and sound_url strings are each set separately and never filled
         * from one another, so a caller must set every one it needs.
         */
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

        /**
         * The integer score and the float score_evaluate are independent; setting one leaves the
         * other unchanged.
         */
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
         * The field is isPlay but the accessors are isPlay/setPlay, so the JavaBeans property is
         * play; this bean has no separate content-playback flag, only this one, false by default.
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
    }
}
