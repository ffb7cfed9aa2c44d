/*
 * A serializable data tree for one question. Getters read the server fields, and QuestionUtil sets
 * a few of them when it reorders pages or merges saved answers. The transient fields hold
 * device-side state that the pages read and write through plain setters. The three nested classes
 * implement Serializable, as ReadRecord does, because Java serialization of a Question walks every
 * list and nested object it holds and fails on any that does not.
 */
package com.zalrino.sunnytask.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One question of a test paper or a practice, as GetQuestionList answers it (fields named as the server sends
 * them). A big question holds its small questions in SmallQuestions; a small question names its big one in
 * ParentID. The student's saved answer comes in StuAnswer. The fields below the server's keep what the student
 * does on this device (scores, times, flags) and are not sent.
 */
public class Question implements Serializable {
    /**
     * QuestionUtil.find matches device-saved answers against this id, searching depth-first
     * through SmallQuestions.
     */
    private String QuestionID;
    /**
     * On small questions of M1 and M28, SortQuestion overwrites this with the big question's id
     * through setParentID.
     */
    private String ParentID;
    private String ParentName;
    private String UnitID;
    /**
     * Text such as "M8". QuestionTypes.getType maps it after trimming, ignoring case. SortQuestion
     * copies the big question's model into any small question whose own model is empty.
     */
    private String QuestionModel;
    private String QuestionTitle;
    private String QuestionContent;
    private String QuestionContent2;
    private String SecondContent;
    private String QuestionAnswer;
    private String ImgUrl;
    private String Mp3Url;
    private String Type;
    /**
     * Ordering key. QuestionUtil's comparator sorts ascending on it, and questions with equal
     * values keep their list order because Collections.sort is stable.
     */
    private int Sort;
    private int MinQueCount;
    private int Round;
    private String WrongRate;
    /** The question's full mark. */
    public String Score;
    /**
     * QuestionUtil sorts this list in place by Sort and recurses into it for id lookups. After
     * SortQuestion the same small Question objects sit both here and in the page list, so a change
     * made through one is seen through the other.
     */
    private List<Question> SmallQuestions;
    private List<SelectList> SelectList;
    private List<BlankAnswerInfo> BlankAnswer;
    private List<ReadRecord> ReadRecordList;
    /**
     * QuestionUtil.getSaveDataFromDB replaces this whole object when the device holds a saved
     * answer for this question id.
     */
    private StuAnswerInfo StuAnswer;

    /**
     * Java serialization skips transient fields, so a copy that is serialized and read back has
     * these at 0, 0f, null or false, and that copy loses the device-side progress.
     */
    private transient int doTimes;
    private transient float onceTimeScore;
    private transient float highScore;
    /**
     * Recording limit in milliseconds, kept as text. getMP3Duration sets it to the audio length
     * plus 2000, so a 3000 ms clip gives "5000". It stays unchanged when no duration can be read.
     */
    private transient String m2Time;
    private transient String currScoreUrl;
    /**
     * getSaveDataFromDB sets this to true on each question that receives a device-saved answer.
     */
    private transient boolean done;
    private transient boolean finish;
    private transient boolean save;
    private transient boolean questionWorkOK;
    private transient int right;
    private transient boolean layoutClickable;

    public String getQuestionID() {
        return QuestionID;
    }

    public String getParentID() {
        return ParentID;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    public String getParentName() {
        return ParentName;
    }

    public String getUnitID() {
        return UnitID;
    }

    public String getQuestionModel() {
        return QuestionModel;
    }

    public void setQuestionModel(String questionModel) {
        QuestionModel = questionModel;
    }

    public String getQuestionTitle() {
        return QuestionTitle;
    }

    public String getQuestionContent() {
        return QuestionContent;
    }

    public String getQuestionContent2() {
        return QuestionContent2;
    }

    public String getSecondContent() {
        return SecondContent;
    }

    public String getQuestionAnswer() {
        return QuestionAnswer;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getMp3Url() {
        return Mp3Url;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public int getSort() {
        return Sort;
    }

    public int getMinQueCount() {
        return MinQueCount;
    }

    public int getRound() {
        return Round;
    }

    public String getWrongRate() {
        return WrongRate;
    }

    public List<Question> getSmallQuestions() {
        return SmallQuestions;
    }

    public List<SelectList> getSelectList() {
        return SelectList;
    }

    public List<BlankAnswerInfo> getBlankAnswer() {
        return BlankAnswer;
    }

    public List<ReadRecord> getReadRecordList() {
        return ReadRecordList;
    }

    public StuAnswerInfo getStuAnswer() {
        return StuAnswer;
    }

    public void setStuAnswer(StuAnswerInfo stuAnswer) {
        StuAnswer = stuAnswer;
    }

    /** How many times the student has read it so far. */
    public int getDoTimes() {
        return doTimes;
    }

    public void setDoTimes(int doTimes) {
        this.doTimes = doTimes;
    }

    public float getOnceTimeScore() {
        return onceTimeScore;
    }

    public void setOnceTimeScore(float onceTimeScore) {
        this.onceTimeScore = onceTimeScore;
    }

    public float getHighScore() {
        return highScore;
    }

    public void setHighScore(float highScore) {
        this.highScore = highScore;
    }

    public String getM2Time() {
        return m2Time;
    }

    public void setM2Time(String m2Time) {
        this.m2Time = m2Time;
    }

    public String getCurrScoreUrl() {
        return currScoreUrl;
    }

    public void setCurrScoreUrl(String currScoreUrl) {
        this.currScoreUrl = currScoreUrl;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public void setSave(boolean save) {
        this.save = save;
    }

    public void setQuestionWorkOK(boolean questionWorkOK) {
        this.questionWorkOK = questionWorkOK;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public boolean isLayoutClickable() {
        return layoutClickable;
    }

    public void setLayoutClickable(boolean layoutClickable) {
        this.layoutClickable = layoutClickable;
    }

    /** One option of a choice question; IsAnswer 1 marks the right one. Select is the student's pick here. */
    public static class SelectList implements Serializable {
        /**
         * Option number. QuestionUtil.getABCDEFG turns 1 to 26 into "A" to "Z" and anything else
         * into its digits, so 3 gives "C" and 0 gives "0".
         */
        private int Sort;
        private String SelectItem;
        private int IsAnswer;
        private String ImgUrl;
        /**
         * Starts false. Like the outer transient fields, it returns to false in a deserialized
         * copy.
         */
        private transient boolean select;

        public int getSort() {
            return Sort;
        }

        public String getSelectItem() {
            return SelectItem;
        }

        public int getIsAnswer() {
            return IsAnswer;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /** One right answer of a fill-in question. */
    public static class BlankAnswerInfo implements Serializable {
        private String Answer;

        public String getAnswer() {
            return Answer;
        }
    }

    /** The student's answer to a question: what was answered, its score, whether right, and when. */
    public static class StuAnswerInfo implements Serializable {
        private String StudentID;
        private String StuTaskID;
        private String ParentID;
        private String QuestionID;
        private String SpendTime;
        private String Answer;
        private int IsRight;
        private String StuScore;
        /**
         * getSaveDataFromDB parses this from the saved entity's text and uses 0 when that text is
         * not a whole number.
         */
        private int Round;
        private String ReadRecordID;
        private String AnswerDate;
        private String DeviceType;
        /**
         * Kept as text. getSaveDataFromDB fills it from the saved entity's IsSave value.
         */
        private String IsDone;

        /**
         * Takes all thirteen fields at once. setAnswer is the only setter, so the answer text is
         * the only part that can change after construction. getSaveDataFromDB passes an empty
         * ReadRecordID and "Android" as DeviceType.
         */
        public StuAnswerInfo(String studentID, String stuTaskID, String parentID, String questionID, String spendTime,
                             String answer, int isRight, String stuScore, int round, String readRecordID,
                             String answerDate, String deviceType, String isDone) {
            StudentID = studentID;
            StuTaskID = stuTaskID;
            ParentID = parentID;
            QuestionID = questionID;
            SpendTime = spendTime;
            Answer = answer;
            IsRight = isRight;
            StuScore = stuScore;
            Round = round;
            ReadRecordID = readRecordID;
            AnswerDate = answerDate;
            DeviceType = deviceType;
            IsDone = isDone;
        }

        public String getAnswer() {
            return Answer;
        }

        public void setAnswer(String answer) {
            Answer = answer;
        }

        public String getStuScore() {
            return StuScore;
        }

        public int getIsRight() {
            return IsRight;
        }

        public String getSpendTime() {
            return SpendTime;
        }

        public String getAnswerDate() {
            return AnswerDate;
        }

        public String getIsDone() {
            return IsDone;
        }
    }
}
