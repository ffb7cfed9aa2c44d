/*
 * Holds another oral-training question shape: a parent with three numbered tip-audio slots,
 * listening text with its content audio, an image string and timing values, plus a list of child
 * items. As in the other beans, both nested classes are static and every member is a field with a
 * plain getter and setter, so values pass through unchanged and unset fields keep Java defaults of
 * 0, false or null. Child items here carry listenId rather than imitateId and have no ready-audio
 * or evaluate_answer fields. Code that handles several question beans must therefore deal with
 * each Childlist class on its own.
 */
package com.zalrino.synstudy.english.function.oraltrain.entity;

import java.util.List;

public class OralTrainQuestion2Bean {

    /**
     * Null until setParent runs; nothing creates a default Parent.
     */
    private Parent parent;
    /**
     * Null until set; an empty list and a null list are different states for any caller that calls
     * size() on it.
     */
    private List<Childlist> childlist;

    public void setParent(Parent parent) {
        this.parent = parent;
    }

    public Parent getParent() {
        return parent;
    }

    /**
     * Stores the caller's list reference, not a copy, so both sides see the same additions and
     * removals.
     */
    public void setChildlist(List<Childlist> childlist) {
        this.childlist = childlist;
    }

    public List<Childlist> getChildlist() {
        return childlist;
    }

    /**
     * Each numbered tip slot is an independent pair of a String and an int: setTipAudio2 does not
     * touch tipDuration2, so a pair can disagree unless both setters are called.
     */
    public static class Parent {

        private int id;
        private int categoryId;
        private String title;
        private String tip;
        private int seq;
        private String tipAudio;
        private int tipDuration;
        /**
         * Here readyTime sits on the parent, one value per question, while Childlist in this bean
         * has no readyTime at all.
         */
        private int readyTime;
        private String tipAudio2;
        private int tipDuration2;
        /**
         * listenContent and contentAudio are separate fields; nothing keeps the text and the audio
         * reference in step.
         */
        private String listenContent;
        private String contentAudio;
        /**
         * Paired only by name with contentAudio; its value is whatever setContentAudioDuration
         * last stored, or 0.
         */
        private int contentAudioDuration;
        /**
         * Stored as given and not summed from the child scores, so with items scored 5 and 10
         * getTotalScore still returns the last value passed to setTotalScore, or 0.
         */
        private int totalScore;
        private int type;
        private String tipAudio3;
        private int tipDuration3;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getTip() {
            return tip;
        }

        public void setTipAudio(String tipAudio) {
            this.tipAudio = tipAudio;
        }

        public String getTipAudio() {
            return tipAudio;
        }

        public void setTipDuration(int tipDuration) {
            this.tipDuration = tipDuration;
        }

        public int getTipDuration() {
            return tipDuration;
        }

        public void setReadyTime(int readyTime) {
            this.readyTime = readyTime;
        }

        public int getReadyTime() {
            return readyTime;
        }

        public void setTipAudio2(String tipAudio2) {
            this.tipAudio2 = tipAudio2;
        }

        public String getTipAudio2() {
            return tipAudio2;
        }

        public void setTipDuration2(int tipDuration2) {
            this.tipDuration2 = tipDuration2;
        }

        public int getTipDuration2() {
            return tipDuration2;
        }

        public void setListenContent(String listenContent) {
            this.listenContent = listenContent;
        }

        public String getListenContent() {
            return listenContent;
        }

        public void setContentAudio(String contentAudio) {
            this.contentAudio = contentAudio;
        }

        public String getContentAudio() {
            return contentAudio;
        }

        public void setContentAudioDuration(int contentAudioDuration) {
            this.contentAudioDuration = contentAudioDuration;
        }

        public int getContentAudioDuration() {
            return contentAudioDuration;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTipAudio3() {
            return tipAudio3;
        }

        public void setTipAudio3(String tipAudio3) {
            this.tipAudio3 = tipAudio3;
        }

        public int getTipDuration3() {
            return tipDuration3;
        }

        public void setTipDuration3(int tipDuration3) {
            this.tipDuration3 = tipDuration3;
        }

        /**
         * An ordinary instance field even though it is declared after the accessors; with no
         * initializer it starts null like the other Strings.
         */
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * One item under this parent, usually read through getChildlist().
     */
    public static class Childlist {

        private int id;
        /**
         * Stored as given with no check against the parent's id.
         */
        private int listenId;
        private String item;
        private String answer;
        private int score;
        private String itemAudio;
        private int itemDuration;
        private int recordingTime;
        private String evaluateStd;
        private int seq;
        /**
         * Independent of score: a float starting at 0.0f, so an unset value and a stored 0.0f look
         * the same.
         */
        private float score_evaluate;
        /**
         * Null until setSound_url runs; getter and setter use the underscore name, which is also
         * the JavaBeans property name.
         */
        private String sound_url;
        /**
         * Seen through isPlay() and setPlay(boolean) as a property named play; false until set.
         */
        private boolean isPlay;

        /**
         * Starts at 0 and changes only through setPlayRecordingTime; nothing here counts it up or
         * down.
         */
        private int playRecordingTime;

        /**
         * Exposed as property playContent and independent of isPlay; both flags can be true at
         * once.
         */
        private boolean isPlayContent;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setListenId(int listenId) {
            this.listenId = listenId;
        }

        public int getListenId() {
            return listenId;
        }

        public void setItem(String item) {
            this.item = item;
        }

        public String getItem() {
            return item;
        }

        public void setItemAudio(String itemAudio) {
            this.itemAudio = itemAudio;
        }

        public String getItemAudio() {
            return itemAudio;
        }

        public void setItemDuration(int itemDuration) {
            this.itemDuration = itemDuration;
        }

        public int getItemDuration() {
            return itemDuration;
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
         * Works without this. because the parameter name play differs from the field name isPlay.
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

        public boolean isPlayContent() {
            return isPlayContent;
        }

        public void setPlayContent(boolean playContent) {
            isPlayContent = playContent;
        }
    }
}
