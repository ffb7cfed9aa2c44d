/*
 * Holds one entry of the task list, which doGetMyHomeworkList receives as an ArrayList. Each entry
 * can also carry nested SetHomeworkNameBean items with catalog and book names.
 */
package com.zalrino.synstudy.engtask.task.dohomework.entity;

import java.util.List;

/**
 * 我的任务列表实体
 */
public class DohomeworkMainEntity {

    public String SetHomeworkID;
    public String CatagoryID;
    public String SubjectName;
    public String CreateTime;
    public String StudyNum;
    public int Type;
    public int State;
    public String EndTime;
    public String SetHomeworkNameNew;
    /**
     * A list of beans kept apart from the plain string in SetHomeworkNameNew; nothing in this
     * class keeps the two in step.
     */
    public List<SetHomeworkNameBean> SetHomeworkName;

    public static class SetHomeworkNameBean {

        public String CatalogName;
        public String BookName;

    }
}
