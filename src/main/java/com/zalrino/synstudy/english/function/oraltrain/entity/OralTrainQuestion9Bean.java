/*
 * Holds one oral-training question as a plain data tree. The bean carries a title, type, id and
 * total score, and its details list leads to Parent items, each with its own list of Childlist
 * items. Data only goes in and out through getters and setters: no method computes, checks or
 * copies anything, so lists are stored and returned as the same references. Parent keeps content
 * text and audio with a duration. Each Childlist keeps scene and ready audio, timing values, an
 * answer and scores, plus fields for playback state.
 */
package com.zalrino.synstudy.english.function.oraltrain.entity;

import java.util.List;

/**
 * Every field keeps its Java default (0 or null) until a setter runs, and no setter rejects null
 * lists or negative numbers.
 */
public class OralTrainQuestion9Bean {
    private int totalScore;

    private int type;
    /**
     * Stored by reference, so later changes to the list show through getDetails; it stays null
     * until setDetails is called.
     */
    private List<Details> details;
    private String title;

    private int id;


    public void setType(int type) {
        this.type = type;
    }
    public int getType() {
        return type;
    }

    public void setDetails(List<Details> details) {
        this.details = details;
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


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }
    public int getTotalScore() {
        return totalScore;
    }

    /**
     * Details, Parent and Childlist are inner classes, not static nested ones. Code that creates
     * one with new must write outerBean.new Details(), which ties each instance to an enclosing
     * OralTrainQuestion9Bean.
     */
    public class Details {

        /**
         * Each Details wraps exactly one Parent; a null parent is accepted and simply returned.
         */
        private Parent parent;

        public void setParent(Parent parent) {
            this.parent = parent;
        }
        public Parent getParent() {
            return parent;
        }
    }

    /**
     * Parent has its own id, title, type and totalScore, separate from the outer bean's fields,
     * and nothing here keeps the two totals in step.
     */
    public class Parent {
        private int id;
        private int topicsid;
        private String title;
        private String content;
        private String contentAudio;
        private int categoryId;
        private int contentDuration;
        private int seq;
        private int totalScore;
        private int type;
        /**
         * Entries keep whatever order the caller set; each entry's seq is a plain int that this
         * class never uses to sort.
         */
        private List<Childlist> childlist;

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

        public void setSeq(int seq) {
            this.seq = seq;
        }
        public int getSeq() {
            return seq;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }
        public int getTotalScore() {
            return totalScore;
        }

        public void setType(int type) {
            this.type = type;
        }
        public int getType() {
            return type;
        }

        public void setChildlist(List<Childlist> childlist) {
            this.childlist = childlist;
        }
        public List<Childlist> getChildlist() {
            return childlist;
        }

    }

    /**
     * Childlist mixes values that are stored and returned as given (audio paths, times, answer,
     * evaluateStd, score) with play-state fields that start as false or 0 on each new instance.
     */
    public class Childlist {
        private int id;
        private int seq;
        private int playId;
        private String image;
        private String sceneAudio;
        private int sceneAudioDuration;
        private int readyTime;
        private String readyAudio;
        private int readyAudioDuration;
        private int recordingTime;
        private String answer;
        private String evaluateStd;
        /**
         * score is an int while score_evaluate is a float, so a fractional value survives only in
         * score_evaluate.
         */
        private int score;

        private float score_evaluate;
        /**
         * The accessors keep the underscore, as getSound_url and getScore_evaluate.
         */
        private String sound_url;

        private boolean isPlay;//是否播放
        private int playRecordingTime;//播放录音的时间

        private boolean isPlayContent;//播放内容
        public void setId(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }

        public void setPlayId(int playId) {
            this.playId = playId;
        }
        public int getPlayId() {
            return playId;
        }

        public void setImage(String image) {
            this.image = image;
        }
        public String getImage() {
            return image;
        }

        public void setSceneAudio(String sceneAudio) {
            this.sceneAudio = sceneAudio;
        }
        public String getSceneAudio() {
            return sceneAudio;
        }

        public void setSceneAudioDuration(int sceneAudioDuration) {
            this.sceneAudioDuration = sceneAudioDuration;
        }
        public int getSceneAudioDuration() {
            return sceneAudioDuration;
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
         * The boolean fields use the is-prefix getter form, so the properties read as play and
         * playContent, through isPlay()/setPlay and isPlayContent()/setPlayContent.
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
