/*
 * Holds a multi-part question in three levels: the outer bean, with id, title, type and
 * totalScore, holds a list of Details. Each Details wraps one Parent, and each Parent holds its
 * own tips, scores and a list of Childlist items. Every method only reads or writes a field with
 * no checks, and lists are stored and returned as the same reference, so unset values stay 0,
 * false or null. Details, Parent and Childlist are non-static inner classes. Code that creates
 * them directly must go through an existing OralTrainQuestion7Bean, as in bean.new Details(), and
 * each such object keeps a hidden reference to that outer bean.
 */
package com.zalrino.synstudy.english.function.oraltrain.entity;

import java.util.List;

/**
 * The outer totalScore is not derived from any Parent or Childlist score; each level keeps
 * whatever value was last set on it.
 */
public class OralTrainQuestion7Bean {

    /**
     * id
     */
    private int id;

    /**
     * title的值   帮助文字
     */
    private String title;
    /**
     * 题型
     */
    private int type;
    /**
     * 总得分
     */
    private int totalScore;

    /**
     * details
     */
    private List<Details> details;


    public void setId(int aId) {
        id = aId;
    }

    public int getId() {
        return id;
    }

    public void setType(int aType) {
        type = aType;
    }

    public int getType() {
        return type;
    }

    /**
     * Stores the caller's list itself, so later edits to it show through getDetails; a null
     * argument is returned as null.
     */
    public void setDetails(List<Details> aDetails) {
        details = aDetails;
    }

    public List<Details> getDetails() {
        return details;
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
     * Wraps exactly one Parent per entry of the outer details list; being an inner class, it can
     * only be created through an outer bean instance, e.g. bean.new Details().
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
     * Besides id and categoryId it carries topicsid, plus its own title, type, seq and totalScore.
     * These are independent of the outer bean's fields of the same names, and nothing copies
     * values between the levels.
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
         * categoryId的值
         */
        private int categoryId;
        /**
         * title的值   帮助文字
         */
        private String title;
        /**
         * tip的值
         */
        private String tip;
        /**
         * tipAudio的值
         */
        private String tipAudio;
        /**
         * tipDuration的值
         */
        private int tipDuration;
        /**
         * 总得分
         */
        private int totalScore;
        /**
         * 组内序号
         */
        private int seq;
        /**
         * 题型
         */
        private int type;

        /**
         * childlist
         */
        private List<Childlist> childlist;


        public void setId(int aId) {
            id = aId;
        }

        public int getId() {
            return id;
        }

        /**
         * The field and accessors spell topicsid with a lower-case i, so the JavaBeans property is
         * topicsid.
         */
        public int getTopicsid() {
            return topicsid;
        }

        public void setTopicsid(int topicsid) {
            this.topicsid = topicsid;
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

        public void setTotalScore(int aTotalScore) {
            totalScore = aTotalScore;
        }

        public int getTotalScore() {
            return totalScore;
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
         * Keeps the caller's list reference, so items added to that list later appear in
         * getChildlist; a null list stays null.
         */
        public void setChildlist(List<Childlist> aChildlist) {
            childlist = aChildlist;
        }

        public List<Childlist> getChildlist() {
            return childlist;
        }

    }

    /**
     * One item under a Parent. Compared with the single-level bean it adds imitateId, DisplayText,
     * DisplayPicture, readyAudio with its duration, and evaluate_answer. As an inner class it
     * needs an outer bean instance to be created in code.
     */
    public class Childlist {

        /**
         * id
         */
        private int id;
        /**
         * imitateId的值
         */
        private int imitateId;
        /**
         * DisplayText的值
         */
        private String DisplayText;
        /**
         * DisplayPicture的值
         */
        private String DisplayPicture;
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
         * 组内序号，固定不用变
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
         * Set and read only through its own accessor pair; no method here relates it to answer or
         * evaluateStd, and it is null until set.
         */
        private String evaluate_answer;

        public void setId(int aId) {
            id = aId;
        }

        public int getId() {
            return id;
        }

        public void setImitateId(int aImitateId) {
            imitateId = aImitateId;
        }

        public int getImitateId() {
            return imitateId;
        }

        /**
         * The field starts with a capital letter while the accessors use the usual getX/setX form,
         * so the field name and the JavaBeans property name displayText differ in case;
         * DisplayPicture works the same way.
         */
        public void setDisplayText(String displayText) {
            DisplayText = displayText;
        }

        public String getDisplayText() {
            return DisplayText;
        }

        public void setDisplayPicture(String displayPicture) {
            DisplayPicture = displayPicture;
        }

        public String getDisplayPicture() {
            return DisplayPicture;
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

        /**
         * The preparation time, readyAudio and readyAudioDuration are set by separate calls, and
         * none checks or derives the others.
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

        /**
         * The integer score and the float score_evaluate are separate fields; neither setter
         * updates the other.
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
         * Accessors isPlay/setPlay make the property play, while isPlayContent/setPlayContent make
         * a second, independent property playContent; both start false.
         */
        public boolean isPlay() {
            return isPlay;
        }

        public void setPlay(boolean play) {
            isPlay = play;
        }


        /**
         * Independent of recordingTime; a caller that needs both must set each.
         */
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
