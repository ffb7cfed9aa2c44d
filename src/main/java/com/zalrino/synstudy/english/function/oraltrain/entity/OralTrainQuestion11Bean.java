/*
 * Holds one situational-dialogue choice exercise as plain mutable data. The outer bean carries a
 * title, total score, type and id plus a list of Details. Each Details wraps one Parent, and each
 * Parent holds its stem, tip texts, audio references, durations and a list of Childlist items.
 * Every accessor only reads or writes its own field, so no value is checked, copied or derived,
 * and an unset field keeps the Java default of 0, false or null. Childlist mixes item data with
 * fields for evaluation results and playback state, so one instance can hold both the question and
 * the learner's progress on it.
 */
package com.zalrino.synstudy.english.function.oraltrain.entity;

import java.util.List;

/**
 * 口语训练，选择，情境会话11
 */
public class OralTrainQuestion11Bean {
    /**
     * Null until setDetails is called, so callers that iterate it must handle null; an empty list
     * simply means no parts.
     */
    private List<Details> details;
    private String title;
    /**
     * Stored as given; nothing here sums the Parent or Childlist scores into it, so whoever fills
     * the bean must keep them consistent.
     */
    private int totalScore;
    /**
     * Raw type code; this class defines no values for it and checks none.
     */
    private int type;
    private int id;

    public void setType(int type) {
        this.type = type;
    }
    public int getType(){
        return type;
    }
    public int getId(){
        return id;
    }
    public void setId(int id){
        this.id=id;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show up through
     * getDetails.
     */
    public void setDetails(List<Details> details){
        this.details=details;
    }
    /**
     * Returns the stored list rather than a copy, so adding or removing elements through it
     * changes this bean.
     */
    public List<Details> getDetails(){ return details; }

    public void setTitle(String title){
        this.title=title;
    }
    public String getTitle(){
        return title;
    }

    public void setTotalScore(int totalScore){
        this.totalScore=totalScore;
    }
    public int getTotalScore(){
        return totalScore;
    }
    /**
     * Non-static inner class, so direct construction needs an enclosing instance, as in outer.new
     * Details(); it adds nothing beyond one Parent reference.
     */
    public class Details{
        private Parent parent;

        public void setParent(Parent parent){
            this.parent=parent;
        }
        public Parent getParent(){
            return parent;
        }
    }

    /**
     * Also an inner class of the outer bean; it holds one part's stem, two tip audio and duration
     * pairs, an image, a view time and its child items.
     */
    public class Parent{
        private int id;
        /**
         * topicsid and categoryId are separate ints; nothing here relates them to each other or to
         * the outer id.
         */
        private int topicsid;
        private int categoryId;
        private String title;
        private String tip;
        private String tipAudio;
        /**
         * Set independently of tipAudio, so a duration may be present while the audio reference is
         * null, and the other way round.
         */
        private int tipDuration;
        private String audioDescription;
        private int audioDescripDuration;
        private int viewTime;
        private String image;
        private String tipAudio2;
        private int tipDuration2;
        private int totalScore;
        /**
         * Only stored; no list in these classes is sorted by seq, so list order is whatever order
         * the caller supplied.
         */
        private int seq;
        private int type;
        /**
         * Null until setChildlist is called, and it has the same shared-reference behaviour as the
         * outer details list.
         */
        private List<Childlist> childlist;

        public void setId(int id){
            this.id=id;
        }
        public int getId(){
            return id;
        }

        public int getTopicsid() {
            return topicsid;
        }

        public void setTopicsid(int topicsid) {
            this.topicsid = topicsid;
        }

        public void setCategoryId(int categoryId){
            this.categoryId=categoryId;
        }
        public int getCategoryId(){
            return categoryId;
        }

        public void setTitle(String title){
            this.title=title;
        }
        public String getTitle(){
            return title;
        }

        public void setTip(String tip){
            this.tip=tip;
        }
        public String getTip(){
            return tip;
        }

        public void setTipAudio(String tipAudio){
            this.tipAudio=tipAudio;
        }
        public String getTipAudio(){
            return tipAudio;
        }

        public void setTipDuration(int tipDuration){
            this.tipDuration=tipDuration;
        }
        public int getTipDuration(){
            return tipDuration;
        }

        public void setAudioDescription(String audioDescription){
            this.audioDescription=audioDescription;
        }
        public String getAudioDescription(){
            return audioDescription;
        }

        public void setAudioDescripDuration(int audioDescripDuration){
            this.audioDescripDuration=audioDescripDuration;
        }
        public int getAudioDescripDuration(){
            return audioDescripDuration;
        }

        public void setViewTime(int viewTime){
            this.viewTime=viewTime;
        }
        public int getViewTime(){
            return viewTime;
        }

        public void setImage(String image){
            this.image=image;
        }
        public String getImage(){
            return image;
        }

        public void setTipAudio2(String tipAudio2){
            this.tipAudio2=tipAudio2;
        }
        public String getTipAudio2(){
            return tipAudio2;
        }

        public void setTipDuration2(int tipDuration2){
            this.tipDuration2=tipDuration2;
        }
        public int getTipDuration2(){
            return tipDuration2;
        }

        public void setTotalScore(int totalScore){
            this.totalScore=totalScore;
        }
        public int getTotalScore(){
            return totalScore;
        }

        public void setSeq(int seq){
            this.seq=seq;
        }
        public int getSeq(){
            return seq;
        }

        public void setType(int type){
            this.type=type;
        }
        public int getType(){
            return type;
        }

        public void setChildlist(List<Childlist> childlist){
            this.childlist=childlist;
        }
        public List<Childlist> getChildlist(){
            return childlist;
        }

    }

    /**
     * Inner class for one answer item: item text and audio, ready and recording timings, the
     * reference answer, the evaluation standard, a score, and mutable result and playback fields.
     */
    public class Childlist{

        private int id;
        /**
         * Plain int link; no lookup against any other id happens here.
         */
        private int picAnswerId;
        private String item;
        private String itemAudio;
        private int itemDuration;
        private int readyTime;
        private int recordingTime;
        private String answer;
        private String evaluateStd;
        /**
         * Kept apart from score_evaluate, which is a float; nothing here bounds one by the other.
         */
        private int score;
        private int seq;
        private float score_evaluate;
        private String sound_url;//机器评测返回的录制录音地址
        private boolean isPlay;//选项是否已经语音播放
        /**
         * Stored independently of recordingTime, with no range check against it.
         */
        private int playRecordingTime;
        private boolean isPlayContent;//题干是否已经语音播放

        public void setId(int id){
            this.id=id;
        }
        public int getId(){
            return id;
        }

        public void setPicAnswerId(int picAnswerId) {
            this.picAnswerId=picAnswerId;
        }

        public int getPicAnswerId() {
            return picAnswerId;
        }

        public void setItem(String item){
            this.item=item;
        }
        public String getItem(){
            return item;
        }

        public void setItemAudio(String itemAudio){
            this.itemAudio=itemAudio;
        }
        public String getItemAudio(){
            return itemAudio;
        }

        public void setItemDuration(int itemDuration){
            this.itemDuration=itemDuration;
        }
        public int getItemDuration(){
            return itemDuration;
        }

        public void setReadyTime(int readyTime){
            this.readyTime=readyTime;
        }
        public int getReadyTime(){
            return readyTime;
        }

        public void setRecordingTime(int recordingTime){
            this.recordingTime=recordingTime;
        }
        public int getRecordingTime(){
            return recordingTime;
        }

        public void setAnswer(String answer){
            this.answer=answer;
        }
        public String getAnswer(){
            return answer;
        }

        public void setEvaluateStd(String evaluateStd){
            this.evaluateStd=evaluateStd;
        }
        public String getEvaluateStd(){
            return evaluateStd;
        }

        public void setScore(int score){
            this.score=score;
        }
        public int getScore(){
            return score;
        }

        public void setSeq(int seq){
            this.seq=seq;
        }
        public int getSeq(){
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

        /**
         * The boolean accessors follow the bean pattern isPlay()/setPlay(), so reflection-based
         * tools see a property named play rather than isPlay.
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

        /**
         * A fresh instance starts with false, so the stem counts as not yet played until this is
         * called with true.
         */
        public void setPlayContent(boolean playContent) {
            isPlayContent = playContent;
        }
    }
}
