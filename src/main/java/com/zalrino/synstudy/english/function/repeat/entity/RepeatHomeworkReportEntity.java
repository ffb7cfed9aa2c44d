/*
 * Flat record for one report entry, holding identifiers, user details, scores and video references
 * as public fields; TotalScore is a nullable Double and every other field is a string.
 */
package com.zalrino.synstudy.english.function.repeat.entity;


public class RepeatHomeworkReportEntity {


    public String ID;
    public String GID;
    public String CreateTime;
    public String AvgScore;
    public String UserID;
    public String UserName;
    public Double TotalScore;
    public String TextDesc;
    public String VideoFileId;
    public String VideoTitle;
    public String UserImage;
    public String NickName;
    public String RoleName;
}
