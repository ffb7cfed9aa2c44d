/*
 * Request fields for asking whether a ranking popup follows an answer; every value is a string.
 */
package com.king.sysclearning.english.sunnytask.assignment.entity;

import java.io.Serializable;

/**
 * 请求获取作答是否查看名次交换
 */
public class EndAssignmentReportAskForPopUPEntity implements Serializable{
    public String UserID;
    public String TotalScore;
    public String CourseID;
    public String Version;
    public String AppId;

}
