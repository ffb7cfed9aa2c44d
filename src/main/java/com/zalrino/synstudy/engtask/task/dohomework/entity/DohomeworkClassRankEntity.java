/*
 * Holds one row of the class ranking list, which doGetClassRank receives as an ArrayList.
 */
package com.zalrino.synstudy.engtask.task.dohomework.entity;

public class DohomeworkClassRankEntity {

    public String StuID;
    public String TotalSeconds;
    public String DoDate;
    public int Rank;
    public String UserImg;
    public String UserName;
    public String AvgScore;


}
