/*
 * Holds an oral-training question whose parent carries shared content text, content audio and a
 * total score, and whose child list holds scene items, each with an image, scene audio, ready and
 * recording timings, answer, scoring standard and score. Both nested classes are static, so they
 * can be built alone and attached through setParent and setChildlist. All state is plain mutable
 * fields behind getters and setters; nothing is validated, copied or derived, and unset fields
 * hold 0, 0.0f, false or null. Each item also holds score_evaluate, sound_url, a
 * recording-playback count and two play flags next to its scene data.
 */
package com.zalrino.synstudy.english.function.oraltrain.entity;

import java.util.List;

public class OralTrainQuestion4Bean {

    /**
     * Null until setParent runs; nothing builds a default Parent.
     */
    private Parent parent;

    /**
     * Null until set, which differs from an empty list for any caller that iterates it.
     */
    private List<Childlist> childlist;

    public void setParent(Parent parent) {
        this.parent = parent;
    }

    public Parent getParent() {
        return parent;
    }

    /**
     * Keeps the given reference, so the caller and this bean share one list and see each other's
     * changes.
     */
    public void setChildlist(List<Childlist> childlist) {
        this.childlist = childlist;
    }

    public List<Childlist> getChildlist() {
        return childlist;
    }

    /**
     * Unlike the parents in the first two beans, it has no tip or ready fields, only content,
     * audio, scoring and ordering values.
     */
    public static class Parent {

        private int id;
        private int categoryId;
        private String title;
        private String content;
        private String contentAudio;
        private int contentDuration;
        /**
         * Stored as given and never recomputed: with two items scored 5 and 10, getTotalScore
         * returns whatever setTotalScore last stored, or 0, not 15.
         */
        private int totalScore;
        /**
         * A plain int; neither this class nor the outer bean sorts anything by it.
         */
        private int seq;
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

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * One scene item; a distinct class from the other beans' Childlist types, with no shared
     * supertype beyond Object.
     */
    public static class Childlist {

        private int id;
        /**
         * Any int is accepted; nothing compares it with the parent's id.
         */
        private int playId;
        private String image;
        private String sceneAudio;
        /**
         * Paired only by name with sceneAudio; setting one leaves the other as it was.
         */
        private int sceneAudioDuration;
        /**
         * Held per item here, so each scene carries its own readyTime, readyAudio and
         * readyAudioDuration.
         */
        private int readyTime;
        private String readyAudio;
        private int readyAudioDuration;
        private int recordingTime;
        private String evaluateStd;
        private String answer;
        private int score;
        private int seq;
        /**
         * Independent of the int score: setScore_evaluate(3.5f) leaves getScore() unchanged, and
         * an unset value reads 0.0f.
         */
        private float score_evaluate;
        /**
         * Its accessors keep the underscore, so JavaBeans introspection names the property
         * sound_url.
         */
        private String sound_url;

        /**
         * Exposed as boolean property play through isPlay() and setPlay(boolean); false until set.
         */
        private boolean isPlay;

        /**
         * Starts at 0 and changes only through setPlayRecordingTime.
         */
        private int playRecordingTime;

        /**
         * Exposed as property playContent and independent of isPlay; both flags can be true
         * together.
         */
        private boolean isPlayContent;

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
         * The parameter name playContent differs from the field isPlayContent, so the assignment
         * needs no this.
         */
        public void setPlayContent(boolean playContent) {
            isPlayContent = playContent;
        }
    }
}
