/*
 * Holds one student row of the class completion list that doGetStudyLists receives as an
 * ArrayList.
 */
package com.zalrino.synstudy.engtask.task.dohomework.entity;

public class DohomeworkWorkClassEntity {

    public long StuID;
    public String DoDate;
    public String StuName;
    public String StuImg;

}
