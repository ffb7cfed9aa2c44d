/*
 * Holds the reading variant of the situational-dialogue exercise. It uses the same outer, Details,
 * Parent and Childlist shape as the type-11 bean, and each accessor only stores or returns its
 * field with no checks or copies. Parent moves readyTime up to the part level, drops viewTime, and
 * adds a third tip audio with its duration plus listening content with its own audio and duration.
 * Childlist swaps picAnswerId for listenId and has no readyTime, so for this kind the preparation
 * timing comes only from the Parent.
 */
package com.zalrino.synstudy.english.function.oraltrain.entity;

import java.util.List;

/**
 * 口语训练，选择，情境会话11-（朗读）
 */
public class OralTrainQuestion12Bean {
    /**
     * Null until set; the getter hands back this same reference, so callers share and can mutate
     * the list.
     */
    private List<Details> details;
    private String title;
    /**
     * Stored as given; no code here derives it from the Parent or Childlist scores.
     */
    private int totalScore;
    private int type;
    private int id;

    public void setType(int type) {
        this.type = type;
    }
    public int getType(){
        return type;
    }

    /**
     * Keeps the caller's list as-is without copying, so changes the caller makes afterwards are
     * visible here.
     */
    public void setDetails(List<Details> details){
        this.details=details;
    }
    public List<Details> getDetails(){ return details; }

    public void setTitle(String title){
        this.title=title;
    }
    public String getTitle(){
        return title;
    }
    public int getId(){
        return id;
    }
    public void setId(int id){
        this.id=id;
    }

    public void setTotalScore(int totalScore){
        this.totalScore=totalScore;
    }
    public int getTotalScore(){
        return totalScore;
    }
    /**
     * Non-static inner class: building one directly needs an enclosing OralTrainQuestion12Bean
     * instance, and it holds only one Parent reference.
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
     * Inner class for one part of the reading exercise; it keeps the prompt, up to three tip audio
     * and duration pairs, the listening material and the child items.
     */
    public class Parent{
        private int id;
        private int topicsid;
        private int categoryId;
        private String title;
        private String tip;
        private String tipAudio;
        private int tipDuration;
        private String audioDescription;
        private int audioDescripDuration;
        /**
         * Part-level preparation time; Childlist here has no readyTime field of its own, so any
         * per-item timing beyond recordingTime must come from this value.
         */
        private int readyTime;
        private String image;
        /**
         * The second and third tip audio pairs are independent fields with no ordering or presence
         * rule, so any of them may be null or 0.
         */
        private String tipAudio2;
        private int tipDuration2;
        private String tipAudio3;
        private int tipDuration3;
        /**
         * Text of the listening material, kept separate from contentAudio and
         * contentAudioDuration, which are set on their own.
         */
        private String listenContent;
        private String contentAudio;
        private int contentAudioDuration;
        /**
         * Nothing here keeps this equal to the sum of the child scores.
         */
        private int totalScore;
        /**
         * Only stored; the lists here are never reordered by seq.
         */
        private int seq;
        private int type;
        /**
         * Null until setChildlist is called; the getter returns this same list object.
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

        public void setImage(String image){
            this.image=image;
        }
        public String getImage(){
            return image;
        }

        public void setReadyTime(int readyTime){
            this.readyTime=readyTime;
        }
        public int getReadyTime(){
            return readyTime;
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

        public void setTipAudio3(String tipAudio3) {
            this.tipAudio3 = tipAudio3;
        }

        public String getTipAudio3() {
            return tipAudio3;
        }

        public void setTipDuration3(int tipDuration3) {
            this.tipDuration3 = tipDuration3;
        }

        public int getTipDuration3() {
            return tipDuration3;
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

        /**
         * Stores the reference directly, so the Parent and the caller share one list.
         */
        public void setChildlist(List<Childlist> childlist){
            this.childlist=childlist;
        }
        public List<Childlist> getChildlist(){
            return childlist;
        }

    }

    /**
     * Inner class for one reading item: item text and audio, recording time, reference answer,
     * evaluation standard, score, plus mutable fields for the evaluated result and playback state.
     */
    public class Childlist{
        private int id;
        /**
         * Plain int link field; no lookup or validation against any Parent id happens here.
         */
        private int listenId;
        private String item;
        private String itemAudio;
        private int itemDuration;
        /**
         * The only timing besides itemDuration at item level in this variant; it has no default
         * other than 0 and no range check.
         */
        private int recordingTime;
        private String answer;
        private String evaluateStd;
        private int score;
        private int seq;
        /**
         * Float result stored separately from the int score; nothing here rounds it or caps it at
         * score.
         */
        private float score_evaluate;
        private String sound_url;//机器评测返回的录制录音地址
        private boolean isPlay;//选项是否已经语音播放
        /**
         * Stored independently of recordingTime and itemDuration, with no relation enforced
         * between them.
         */
        private int playRecordingTime;
        private boolean isPlayContent;//题干是否已经语音播放

        public void setId(int id){
            this.id=id;
        }
        public int getId(){
            return id;
        }

        public void setListenId(int listenId) {
            this.listenId=listenId;
        }

        public int getListenId() {
            return listenId;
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
         * Bean-style boolean pair isPlay()/setPlay(), so reflection-based tools expose the
         * property as play.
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
         * False on a fresh instance; only this setter changes it, and nothing resets it
         * automatically.
         */
        public void setPlayContent(boolean playContent) {
            isPlayContent = playContent;
        }
    }
}
