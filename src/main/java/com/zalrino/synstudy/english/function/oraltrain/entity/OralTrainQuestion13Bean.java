/*
 * Holds one situational role-play exercise in the same outer, Details, Parent and Childlist shape
 * as the other oral-training beans, with every accessor only storing or returning its field.
 * Parent adds a text audio and its duration, a words string with an int wordsStatus, a role
 * sequence string and its own score_evaluate float beside the child list. Childlist carries a role
 * name and machineId for each line, its own ready and recording times, and an evaluate_answer
 * string next to the reference answer. Scores exist at three levels (outer totalScore, Parent
 * totalScore and score_evaluate, Childlist score and score_evaluate), and no code here links or
 * totals them.
 */
package com.zalrino.synstudy.english.function.oraltrain.entity;

import java.util.List;

/**
 * 口语训练，情境表演（13）
 */
public class OralTrainQuestion13Bean {
    /**
     * Null until setDetails is called; the getter returns this same list, so edits through it
     * change the bean.
     */
    private List<Details> details;
    private String title;
    /**
     * Stored as given, not derived from any part or item score.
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
     * Non-static inner class, so direct construction needs an enclosing OralTrainQuestion13Bean
     * instance; it only wraps one Parent.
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
     * Inner class for one role-play scene: stem, tips, a text audio, an image, words with a status
     * flag, a role sequence, a part-level evaluated score and the dialogue lines in childlist.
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
         * Audio reference and duration are two independent fields; either may be set while the
         * other stays null or 0.
         */
        private String textaudio;
        private int textaudioDuration;
        /**
         * Part-level preparation time; Childlist also has its own readyTime, and nothing here says
         * which one wins or keeps them in step.
         */
        private int readyTime;
        private String image;
        private String tipAudio2;
        private int tipDuration2;
        private int totalScore;
        private int seq;
        /**
         * Free-form string with no parsing here.
         */
        private String words;
        /**
         * Raw int status for words; no values are defined or checked in this class.
         */
        private int wordsStatus;
        private int type;
        private List<Childlist> childlist;
        /**
         * Part-level evaluated score, separate from totalScore and from each child's
         * score_evaluate; no code here fills it from the children.
         */
        private float score_evaluate;
        private String roleSequence;//判断rolename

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

        /**
         * Stores the string as-is; no code in this class reads it to set any Childlist rolename,
         * so the two are kept consistent only by whoever fills them.
         */
        public void setRoleSequence(String roleSequence){
            this.roleSequence=roleSequence;
        }
        public String getRoleSequence(){
            return roleSequence;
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

        public void setWords(String words){
            this.words=words;
        }
        public String getWords(){
            return words;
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

        public int getWordsStatus() {
            return wordsStatus;
        }

        public void setWordsStatus(int wordsStatus) {
            this.wordsStatus = wordsStatus;
        }

        public void setType(int type){
            this.type=type;
        }
        public int getType(){
            return type;
        }

        public String getTextaudio() {
            return textaudio;
        }

        public void setTextaudio(String textaudio) {
            this.textaudio = textaudio;
        }

        public int getTextaudioDuration() {
            return textaudioDuration;
        }

        public void setTextaudioDuration(int textaudioDuration) {
            this.textaudioDuration = textaudioDuration;
        }

        /**
         * Keeps the caller's list reference; the same list is returned by getChildlist, so both
         * sides share changes.
         */
        public void setChildlist(List<Childlist> childlist){
            this.childlist=childlist;
        }
        public List<Childlist> getChildlist(){
            return childlist;
        }

        public float getScore_evaluate() {
            return score_evaluate;
        }

        public void setScore_evaluate(float score_evaluate) {
            this.score_evaluate = score_evaluate;
        }
    }

    /**
     * Inner class for one dialogue line: the speaking role, item text and audio, ready and
     * recording times, the reference answer, the evaluation standard and score, plus mutable
     * evaluation and playback fields.
     */
    public class Childlist{
        private int id;
        /**
         * Plain int link field with no lookup or validation here.
         */
        private int machineId;
        /**
         * Free text; nothing here checks it against the Parent's roleSequence or against the other
         * lines in the list.
         */
        private String rolename;
        private String item;
        private String itemAudio;
        private int itemDuration;
        /**
         * Per-line preparation time, stored independently of the Parent readyTime, with no range
         * check.
         */
        private int readyTime;
        private int recordingTime;
        private String answer;
        private String evaluateStd;
        private int score;
        private int seq;
        private float score_evaluate;
        private String sound_url;//机器评测返回的录制录音地址
        private boolean isPlay;//选项是否已经语音播放
        private int playRecordingTime;
        private boolean isPlayContent;//题干是否已经语音播放
        /**
         * Separate from answer, which is the reference text; both are plain strings, and this
         * class never compares them.
         */
        private String evaluate_answer;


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

        public void setRolename(String rolename){
            this.rolename=rolename;
        }
        public String getRolename(){
            return rolename;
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

        public void setReadyTime(int readyTime){
            this.readyTime=readyTime;
        }
        public int getReadyTime(){
            return readyTime;
        }

        public void setId(int id){
            this.id=id;
        }
        public int getId(){
            return id;
        }

        public void setMachineId(int machineId){
            this.machineId=machineId;
        }
        public int getMachineId(){
            return machineId;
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
         * Bean-style boolean pair isPlay()/setPlay(), so reflection-based tools expose the
         * property as play, not isPlay.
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
         * Null on a fresh instance until this is called; nothing here clears it when
         * score_evaluate or sound_url change.
         */
        public void setEvaluate_answer(String evaluate_answer) {
            this.evaluate_answer = evaluate_answer;
        }
    }
}
