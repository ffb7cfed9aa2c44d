/*
 * Carries one oral-training question group as a Parent header plus a list of Childlist items. Both
 * are public static nested classes, so either can be created without an outer instance, as in new
 * OralTrainQuestion5Bean.Childlist(). Every method only reads or writes one field, with no checks
 * or conversions. A fresh object therefore holds 0 for numbers, false for flags and null for
 * strings and the list until something sets them. Each child pairs its prompt material (item text,
 * audio, durations and timers) with its own result fields (answer, scores, sound link) and two
 * playback flags. The header keeps the group's title, tips, picture, type and total score.
 */
package com.zalrino.synstudy.english.function.oraltrain.entity;

import java.util.List;

/**
 * 问写式跟读/看写式跟读VO类
 */
public class OralTrainQuestion5Bean {

    /**
     * childlist
     */
    private List<Childlist> childlist;
    /**
     * parent
     */
    private Parent parent;

    /**
     * Stores the given object itself, null included, so getParent hands back that same instance
     * and any later change made through it shows up there.
     */
    public void setParent(Parent aParent) {
        parent = aParent;
    }

    public Parent getParent() {
        return parent;
    }

    /**
     * Keeps the caller's list rather than a copy, so adding or removing items afterwards changes
     * what getChildlist returns; a null argument leaves the list null and callers that iterate it
     * must check first.
     */
    public void setChildlist(List<Childlist> aChildlist) {
        childlist = aChildlist;
    }

    /**
     * Returns the stored list as is, so callers can edit items in place; it is null until
     * setChildlist has run.
     */
    public List<Childlist> getChildlist() {
        return childlist;
    }

    /**
     * One item of the group; being static, it holds no link to an enclosing OralTrainQuestion5Bean
     * and its values live only in its own fields.
     */
    public static class Childlist {

        /**
         * id
         */
        private int id;
        /**
         * picAnswerId的值
         */
        private int picAnswerId;
        /**
         * item的值
         */
        private String item;
        /**
         * itemAudio的值
         */
        private String itemAudio;
        /**
         * itemDuration的值
         */
        private int itemDuration;
        /**
         * readyTime的值
         */
        private int readyTime;
        /**
         * recordingTime的值
         */
        private int recordingTime;
        /**
         * 只供客户端上传用，录音Url
         */
        private String answer;
        /**
         * 发音评测字典集，如果走字典集，录音Url要存在URL字段，
         * 词库评测字典ID,不能为空
         */
        private String evaluateStd;
        /**
         * 得分
         */
        private int score;
        /**
         * 评测得分(平均分)
         */
        private float score_evaluate;

        /**
         * 组内序号，固定不用变
         */
        private int seq;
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
        public void setId(int aId) {
            id = aId;
        }

        public int getId() {
            return id;
        }

        public void setPicAnswerId(int aPicAnswerId) {
            picAnswerId = aPicAnswerId;
        }

        public int getPicAnswerId() {
            return picAnswerId;
        }

        public void setItem(String aItem) {
            item = aItem;
        }

        public String getItem() {
            return item;
        }

        public void setItemAudio(String aItemAudio) {
            itemAudio = aItemAudio;
        }

        public String getItemAudio() {
            return itemAudio;
        }

        public void setItemDuration(int aItemDuration) {
            itemDuration = aItemDuration;
        }

        public int getItemDuration() {
            return itemDuration;
        }

        public void setReadyTime(int aReadyTime) {
            readyTime = aReadyTime;
        }

        public int getReadyTime() {
            return readyTime;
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

        /**
         * The string is stored as given; nothing here checks that it is non-empty or that a
         * recording URL is set alongside it, so keeping the two consistent is up to the caller.
         */
        public void setEvaluateStd(String aEvaluateStd) {
            evaluateStd = aEvaluateStd;
        }

        public String getEvaluateStd() {
            return evaluateStd;
        }

        /**
         * The whole-number score is kept apart from the float score_evaluate; neither setter
         * derives one from the other, so a caller that needs both filled must set each.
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

        /**
         * The accessors keep the underscore, so the JavaBeans property name is score_evaluate,
         * exactly matching the field.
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
         * The field is named isPlay but the accessor pair is isPlay/setPlay, so the JavaBeans
         * property is play; it reads false until setPlay(true) is called.
         */
        public boolean isPlay() {
            return isPlay;
        }

        public void setPlay(boolean play) {
            isPlay = play;
        }


        /**
         * Held separately from recordingTime; no method here relates the two, so each must be set
         * on its own.
         */
        public int getPlayRecordingTime() {
            return playRecordingTime;
        }

        public void setPlayRecordingTime(int playRecordingTime) {
            this.playRecordingTime = playRecordingTime;
        }

        /**
         * Same naming pattern as isPlay: the property is playContent, independent of the play
         * flag, and false by default.
         */
        public boolean isPlayContent() {
            return isPlayContent;
        }

        public void setPlayContent(boolean playContent) {
            isPlayContent = playContent;
        }
    }

    /**
     * Header of the group; static, so it can be built on its own and shares no state with the
     * Childlist items except what a caller copies in.
     */
    public static class Parent {

        /**
         * id
         */
        private int id;
        /**
         * categoryId的值
         */
        private int categoryId;
        /**
         * 大题题目
         */
        private String title;
        /**
         * 大题提示
         */
        private String tip;

        /**
         * 图片，可供展示题图
         */
        private String image;
        /**
         * tipAudio的值
         */
        private String tipAudio;
        /**
         * tipDuration的值
         */
        private int tipDuration;
        /**
         * 大题提示2
         */
        private String tipAudio2;
        /**
         * tipDuration2
         */
        private int tipDuration2;
        /**
         * 题型
         */
        private int type;
        /**
         * viewTime的值
         */
        private int viewTime;
        /**
         * 总得分
         */
        private int totalScore;
        /**
         * 组内序号，固定不用变
         */
        private int seq;


        public void setId(int aId) {
            id = aId;
        }

        public int getId() {
            return id;
        }

        public void setCategoryId(int aCategoryId) {
            categoryId = aCategoryId;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setTitle(String aTitle) {
            title = aTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTip(String aTip) {
            tip = aTip;
        }

        public String getTip() {
            return tip;
        }

        /**
         * tipAudio and tipDuration are set independently, and nothing checks that the duration
         * fits the audio; the second pair tipAudio2 and tipDuration2 works the same way.
         */
        public void setTipAudio(String aTipAudio) {
            tipAudio = aTipAudio;
        }

        public String getTipAudio() {
            return tipAudio;
        }

        public void setTipDuration(int aTipDuration) {
            tipDuration = aTipDuration;
        }

        public int getTipDuration() {
            return tipDuration;
        }

        public void setViewTime(int aViewTime) {
            viewTime = aViewTime;
        }

        public int getViewTime() {
            return viewTime;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getImage() {
            return image;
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

        /**
         * Stored as given, not summed from the Childlist scores; a caller that changes child
         * scores must also update this value if the two are meant to agree.
         */
        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public int getSeq() {
            return seq;
        }

        /**
         * Header type is its own field; items carry no type of their own, so code that needs the
         * kind of question reads it here.
         */
        public void setType(int type) { this.type = type; }

        public int getType() { return this.type; }

    }
}
