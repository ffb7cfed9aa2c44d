/*
 * Holds one oral-training question as a parent record plus a list of child items, each with its
 * own prompt text, audio references, timing values and score. Both nested classes are static, so a
 * Parent or Childlist can be built alone with new OralTrainQuestion1Bean.Parent() and then
 * attached through setParent or setChildlist. Every member is a plain field with a getter and
 * setter, and no method validates, copies or derives anything, so what one caller stores is
 * exactly what the next caller reads. Child items also hold score_evaluate, sound_url,
 * evaluate_answer and two play flags next to the question data itself.
 */
package com.zalrino.synstudy.english.function.oraltrain.entity;

import java.util.List;

public class OralTrainQuestion1Bean {

    /**
     * Stays null until setParent runs, so on a fresh bean getParent().getTitle() throws
     * NullPointerException.
     */
    private Parent parent;

    /**
     * Null until setChildlist runs, which is not the same as empty: getChildlist().size() throws
     * NullPointerException on a fresh bean but returns 0 after setChildlist(new ArrayList<>()).
     */
    private List<Childlist> childlist;

    public void setParent(Parent parent) {
        this.parent = parent;
    }

    public Parent getParent() {
        return parent;
    }

    /**
     * Keeps the given list reference itself, so later adds or removes on the caller's list show up
     * through getChildlist, and changes made through getChildlist reach the caller's list.
     */
    public void setChildlist(List<Childlist> childlist) {
        this.childlist = childlist;
    }

    public List<Childlist> getChildlist() {
        return childlist;
    }



    /**
     * Question-level values for all items in childlist; every int field starts at 0 and every
     * String at null until its setter runs.
     */
    public static class Parent {

        private int id;
        private int categoryId;
        private String title;
        private String tip;
        /**
         * A plain int; the bean never sorts childlist or anything else by seq, so any ordering by
         * it is done by the code that fills or reads the bean.
         */
        private int seq;
        private String tipAudio;
        private int tipDuration;
        private int totalScore;
        private int type;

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
    }

    /**
     * One item under the parent; it is a separate class from the Childlist types of the other
     * question beans, with no common supertype beyond Object.
     */
    public static class Childlist {

        private int id;
        /**
         * Any int is accepted; nothing checks it against getParent().getId() of the bean that
         * holds this item.
         */
        private int imitateId;
        private String item;
        private String answer;
        private int score;
        private String itemAudio;
        private int itemDuration;
        private String readyAudio;
        private int readyTime;
        private int readyAudioDuration;
        private int recordingTime;
        private String evaluateStd;
        private int seq;

        /**
         * Independent of the int score field: setScore_evaluate(7.5f) leaves getScore() unchanged.
         * It defaults to 0.0f, so an item whose setter never ran reads the same as one set to
         * 0.0f.
         */
        private float score_evaluate;
        /**
         * Underscore names such as sound_url give accessors like getSound_url, so under JavaBeans
         * naming the property name keeps the underscore.
         */
        private String sound_url;

        /**
         * Exposed through isPlay() and setPlay(boolean), so JavaBeans introspection sees a boolean
         * property named play, not isPlay; it starts false.
         */
        private boolean isPlay;

        /**
         * Starts at 0; no method here advances or resets it, so it changes only through
         * setPlayRecordingTime.
         */
        private int playRecordingTime;

        /**
         * Like isPlay, seen as property playContent through isPlayContent() and
         * setPlayContent(boolean), and false until set.
         */
        private boolean isPlayContent;

        private String evaluate_answer;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setImitateId(int imitateId) {
            this.imitateId = imitateId;
        }

        public int getImitateId() {
            return imitateId;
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
         * The assignment needs no this. because the parameter is named play and does not shadow
         * the field isPlay.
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


        public String getEvaluate_answer() {
            return evaluate_answer;
        }

        /**
         * Stores the string as given, null included; it is unrelated to answer, and nothing
         * compares the two.
         */
        public void setEvaluate_answer(String evaluate_answer) {
            this.evaluate_answer = evaluate_answer;
        }
    }
}
