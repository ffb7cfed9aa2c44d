package com.zalrino.sunnytask.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * One scored reading of a question (a take of a read-aloud question), as the server lists it in ReadRecordList
 * and as DataBaseUtil keeps it for a redo. IsSave 0 means not yet uploaded.
 */
@Table(name = "ReadRecord")
public class ReadRecord implements Serializable {
    @Column(isId = true, name = "id")
    private int id;
    @Column(name = "StuTaskID")
    private String StuTaskID;
    @Column(name = "StuID")
    private String StuID;
    @Column(name = "ReadRecordID")
    private String ReadRecordID;
    @Column(name = "QuestionID")
    private String QuestionID;
    @Column(name = "ParentID")
    private String ParentID;
    @Column(name = "StuAnswer")
    private String StuAnswer;
    @Column(name = "StuScore")
    private String StuScore;
    @Column(name = "SpendTime")
    private String SpendTime;
    @Column(name = "ReadDate")
    private String ReadDate;
    @Column(name = "Round")
    private int Round;
    @Column(name = "IsSave")
    private int IsSave;

    public String getReadRecordID() {
        return ReadRecordID;
    }

    public String getQuestionID() {
        return QuestionID;
    }

    public String getParentID() {
        return ParentID;
    }

    public String getStuAnswer() {
        return StuAnswer;
    }

    public String getStuScore() {
        return StuScore;
    }

    public String getSpendTime() {
        return SpendTime;
    }

    public String getReadDate() {
        return ReadDate;
    }

    public int getRound() {
        return Round;
    }

    public int getIsSave() {
        return IsSave;
    }
}
