/*
 * Plain holder for one exercise paper record: names, ids, grade and book ids, type, status, and
 * start and end times as strings, with no methods or checks.
 */
package com.zalrino.synstudy.english.function.oraltrain.entity;

public class OraltrainMasterChooseTestPaperEntity {
    public String Endtime;
    public String Starttime;
    public String Remark;
    public int Status;
    public String CreateDate;
    public int CreateUser;
    public int ExerciseID;
    public String ExerciseName;
    public int GradeID;
    public int MarketBookID;
    public int Type;
    public int VerID;
    public int Seq;
}
