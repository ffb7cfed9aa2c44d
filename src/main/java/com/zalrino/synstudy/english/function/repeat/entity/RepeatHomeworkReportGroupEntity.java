/*
 * Groups report entries that share one GID, with the entries held in List.
 */
package com.zalrino.synstudy.english.function.repeat.entity;


public class RepeatHomeworkReportGroupEntity {


    public String GID;
    public java.util.List<RepeatHomeworkReportEntity> List;

}
