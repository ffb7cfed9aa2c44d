/*
 * Stores one student's answer to one question as a row of the local HomeworkEntity table through
 * xUtils annotations, and turns it into an UploadHomeworkBean for sending. Every constructor reads
 * the student and task IDs from SharedPreferencesUtil, so those must be stored before an entity is
 * built; the setter groups leave them alone. Score and spend time are kept as strings whatever
 * type the caller passes, and the numeric overloads convert them with String.valueOf. getSpendTime
 * reports a missing time as "0", and that value is the one copied into the upload bean.
 */
package com.zalrino.sunnytask.bean;

import com.zalrino.sunnytask.utils.DateDiff;
import com.zalrino.sunnytask.utils.SharedPreferencesUtil;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "HomeworkEntity")
public class HomeworkEntity {
    /**
     * Primary key of the row; no constructor or setter group writes it, only setId does.
     */
    @Column(isId = true ,name = "id")
    private int id;
    @Column(name = "StudentID")
    private String StudentID;   //学生id
    @Column(name = "TaskID")
    private String TaskID;      //任务Id
    @Column(name = "QuestionID")
    private String QuestionID;//试题Id
    @Column(name = "ParentID")
    private String ParentID; //实题父Id
    @Column(name = "StuAnswer")
    private String StuAnswer;  //学生答案
    @Column(name = "StuScore")
    private String StuScore;   //学生得分
    @Column(name = "SpendTime")
    private String SpendTime;  //做题耗时
    /**
     * Kept as an int, unlike the other answer columns, which are all strings.
     */
    @Column(name = "IsRight")
    private int IsRight; //是否正确
    @Column(name = "AnswerDate")
    private String AnswerDate;
    @Column(name = "IsSave")
    private String IsSave;
    /**
     * Written only by the nine-argument constructor and setRound; the other constructors leave it
     * null.
     */
    @Column(name = "Round")
    private String Round;
    /**
     * Set only through setQuestionModel; getUploadHomeworkBean copies it across in a separate
     * step.
     */
    @Column(name = "QuestionModel")
    private String QuestionModel;

    public HomeworkEntity(){}
    /**
     * Numeric score and spend time are stored as decimal strings, e.g. score 5 and time 30 become
     * "5" and "30".
     */
    public HomeworkEntity(String QuestionID, String ParentID,String StuAnswer,
                          int StuScore,int SpendTime,int IsRight,
                          String AnswerDate,String IsSave){
        // The current user and task are read once, when the entity is built, so the entity keeps
        // the values that were stored at that moment.
        this.StudentID = SharedPreferencesUtil.getUserID();
        this.TaskID = SharedPreferencesUtil.getStuTaskID();
        this.QuestionID = QuestionID;
        this.ParentID = ParentID;
        this.StuAnswer = StuAnswer;
        this.StuScore = String.valueOf(StuScore);
        this.SpendTime = String.valueOf(SpendTime);
        this.IsRight = IsRight;
        this.AnswerDate = AnswerDate;
        this.IsSave = IsSave;

    }
    /**
     * SpendTime is taken as given here, so a null or "null" time is stored as is and only masked
     * later by getSpendTime.
     */
    public HomeworkEntity(String QuestionID, String ParentID,String StuAnswer,
                          int StuScore,String SpendTime,int IsRight,
                          String AnswerDate,String IsSave){
        this.StudentID = SharedPreferencesUtil.getUserID();
        this.TaskID = SharedPreferencesUtil.getStuTaskID();
        this.QuestionID = QuestionID;
        this.ParentID = ParentID;
        this.StuAnswer = StuAnswer;
        this.StuScore = String.valueOf(StuScore);
        this.SpendTime = SpendTime;
        this.IsRight = IsRight;
        this.AnswerDate = AnswerDate;
        this.IsSave = IsSave;

    }

    /**
     * All-string variant: score and spend time are stored exactly as passed, with no conversion.
     */
    public HomeworkEntity(String QuestionID, String ParentID, String StuAnswer, String StuScore, String SpendTime, int IsRight, String AnswerDate, String IsSave) {
        this.StudentID = SharedPreferencesUtil.getUserID();
        this.TaskID = SharedPreferencesUtil.getStuTaskID();
        this.QuestionID = QuestionID;
        this.ParentID = ParentID;
        this.StuAnswer = StuAnswer;
        this.StuScore = StuScore;
        this.SpendTime = SpendTime;
        this.IsRight = IsRight;
        this.AnswerDate = AnswerDate;
        this.IsSave = IsSave;
    }

    /**
     * Same as the all-string constructor, plus the Round column.
     */
    public HomeworkEntity(String QuestionID, String ParentID, String StuAnswer, String StuScore, String SpendTime, int IsRight, String AnswerDate, String IsSave,String Round) {
        this.StudentID = SharedPreferencesUtil.getUserID();
        this.TaskID = SharedPreferencesUtil.getStuTaskID();
        this.QuestionID = QuestionID;
        this.ParentID = ParentID;
        this.StuAnswer = StuAnswer;
        this.StuScore = StuScore;
        this.SpendTime = SpendTime;
        this.IsRight = IsRight;
        this.AnswerDate = AnswerDate;
        this.IsSave = IsSave;
        this.Round = Round;
    }

    /**
     * 返回保存的对应习题对象
     * @param questionByN
     * @return
     */
    public static HomeworkEntity getHomeBean(Question questionByN) {
        // Copies the question's IDs and every field of its student answer, with the answer's done
        // flag becoming IsSave. getStuAnswer() is called once per field, so it must not return
        // null.
        return new HomeworkEntity(
                questionByN.getQuestionID(),
                questionByN.getParentID(),
                questionByN.getStuAnswer().getAnswer(),
                questionByN.getStuAnswer().getStuScore(),
                questionByN.getStuAnswer().getSpendTime(),
                questionByN.getStuAnswer().getIsRight(),
                questionByN.getStuAnswer().getAnswerDate(),
                questionByN.getStuAnswer().getIsDone());
    }


    /**
     * 返回保存的空的对应习题对象
     * @param questionByN
     * @return
     */
    public static HomeworkEntity getNullHomeBean(Question questionByN) {
        // The literals null, 0, 0, 0 select the (String, String, String, int, int, int, String,
        // String) constructor, so the row holds no answer, StuScore "0", SpendTime "0", IsRight 0,
        // the current time as AnswerDate and IsSave "1".
        return new HomeworkEntity(
                questionByN.getQuestionID(),
                questionByN.getParentID(),
                null,
                0,
                0,
                0,
                DateDiff.getCurrentTime(),
                "1");
    }

    public String getAnswerDate() {
        return AnswerDate;
    }

    public int getId() {
        return id;
    }

    public int getIsRight() {
        return IsRight;
    }

    public String getIsSave() {
        return IsSave;
    }

    public String getParentID() {
        return ParentID;
    }

    public String getQuestionID() {
        return QuestionID;
    }

    public String getQuestionModel() {
        return QuestionModel;
    }

    public String getRound() {
        return Round;
    }

    public String getSpendTime() {
        // Null, empty and the text "null" all read back as "0", so callers never get null; the
        // stored field itself is not changed.
        if(SpendTime==null||"".equals(SpendTime)||"null".equals(SpendTime)){
            return "0";
        }
        return SpendTime;
    }

    public String getStuAnswer() {
        return StuAnswer;
    }

    public String getStuScore() {
        return StuScore;
    }

    public String getStudentID() {
        return StudentID;
    }

    public String getTaskID() {
        return TaskID;
    }


    /**
     * Every value is read from the argument, not from this instance, so the receiver only serves
     * as the call target; a null argument gives null.
     */
    public UploadHomeworkBean getUploadHomeworkBean(HomeworkEntity homeworkEntity) {
        if (homeworkEntity == null) {
            return null;
        }
        // Spend time goes through getSpendTime, so an unset time is sent as "0" rather than null.
        UploadHomeworkBean bean = new UploadHomeworkBean(homeworkEntity.getQuestionID()
                , homeworkEntity.getParentID()
                , homeworkEntity.getStuAnswer()
                , homeworkEntity.getStuScore()
                , homeworkEntity.getSpendTime()
                , homeworkEntity.getIsRight()
                , homeworkEntity.getAnswerDate()
                , homeworkEntity.getIsSave());
        // The constructor call above does not carry QuestionModel, so it is set afterwards.
        bean.setQuestionModel(homeworkEntity.getQuestionModel());

        return bean;
    }

    public void setAnswerDate(String answerDate) {
        AnswerDate = answerDate;
    }

    /**
     * 设置耗时，得分，答案，是否正确，是否保存/提交
     * @param stuAnswer
     * @param stuScore
     * @param spendTime
     * @param isRight
     * @param isSave
     */
    public void setHomeworkBean(String stuAnswer, int stuScore,float spendTime, int isRight, String isSave) {
        // Only answer, score, time, correctness and save flag change; the IDs, AnswerDate and
        // Round keep their values. The float time goes through String.valueOf, so 12.5f becomes
        // "12.5" and 3f becomes "3.0".
        this.StuAnswer = stuAnswer;
        this.StuScore = String.valueOf(stuScore);
        this.SpendTime = String.valueOf(spendTime);
        this.IsRight = isRight;
        this.IsSave = isSave;
    }

    /**
     * 设置耗时，得分，答案，是否正确，是否保存/提交
     * @param stuAnswer
     * @param stuScore
     * @param spendTime
     * @param isRight
     * @param isSave
     */
    public void setHomeworkBean(String stuAnswer, int stuScore,String spendTime, int isRight, String isSave) {
        this.StuAnswer = stuAnswer;
        this.StuScore = String.valueOf(stuScore);
        // The time string is stored unchanged, so a null passed here later reads back as "0" from
        // getSpendTime.
        this.SpendTime = spendTime;
        this.IsRight = isRight;
        this.IsSave = isSave;
    }

    /**
     * 设置耗时，得分，答案，是否正确，是否保存/提交
     * @param stuAnswer
     * @param stuScore
     * @param spendTime
     * @param isRight
     * @param isSave
     */
    public void setHomeworkBean(String stuAnswer, String stuScore,String spendTime, int isRight, String isSave) {
        // No conversion at all: score and time strings are stored exactly as given.
        this.StuAnswer = stuAnswer;
        this.StuScore = stuScore;
        this.SpendTime = spendTime;
        this.IsRight = isRight;
        this.IsSave = isSave;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsRight(int isRight) {
        IsRight = isRight;
    }

    public void setIsSave(String isSave) {
        IsSave = isSave;
    }

    /**
     * 获取题id ，题父id
     * 设置耗时，得分，答案，是否正确，是否保存/提交
     *
     * @param questionID
     * @param parentID
     * @param stuAnswer
     * @param stuScore
     * @param spendTime
     * @param isRight
     * @param answerDate
     * @param isSave
     */
    public void setOtherHomeworkBean(String questionID, String parentID,String stuAnswer, int stuScore,float spendTime,
                                     int isRight,String answerDate, String isSave) {
        // Also rewrites question ID, parent ID and answer date, but leaves StudentID, TaskID and
        // Round untouched. An entity reused for another question therefore keeps its original
        // student and task. The float time is turned into a string as in setHomeworkBean, e.g. 7f
        // gives "7.0".
        this.QuestionID = questionID;
        this.ParentID = parentID;
        this.StuAnswer = stuAnswer;
        this.StuScore =  String.valueOf(stuScore);
        this.SpendTime = String.valueOf(spendTime);
        this.IsRight = isRight;
        this.AnswerDate = answerDate;
        this.IsSave = isSave;
    }

    /**
     * 获取题id ，题父id
     * 设置耗时，得分，答案，是否正确，是否保存/提交
     *
     * @param questionID
     * @param parentID
     * @param stuAnswer
     * @param stuScore
     * @param spendTime
     * @param isRight
     * @param answerDate
     * @param isSave
     */
    public void setOtherHomeworkBean(String questionID, String parentID,String stuAnswer, String stuScore,String spendTime,
                                     int isRight,String answerDate, String isSave){
        // String variant of the method above; score and time are stored as passed.
        this.QuestionID = questionID;
        this.ParentID = parentID;
        this.StuAnswer = stuAnswer;
        this.StuScore =  stuScore;
        this.SpendTime = spendTime;
        this.IsRight = isRight;
        this.AnswerDate = answerDate;
        this.IsSave = isSave;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    public void setQuestionID(String questionID) {
        QuestionID = questionID;
    }

    public void setQuestionModel(String questionModel) {
        QuestionModel = questionModel;
    }

    public void setRound(String round) {
        Round = round;
    }

    public void setSpendTime(String spendTime) {
        SpendTime = spendTime;
    }

    public void setStuAnswer(String stuAnswer) {
        StuAnswer = stuAnswer;
    }

    public void setStuScore(String stuScore) {
        StuScore = stuScore;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public void setTaskID(String taskID) {
        TaskID = taskID;
    }
}
