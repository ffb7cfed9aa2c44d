/*
 * An xUtils table row that pairs a student id and a task id with a last playback position. The
 * three-argument constructor builds a row to save, and getLastPostion is the only reader.
 */
package com.zalrino.sunnytask.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Where a student stopped playing a task's MP3, kept per task and student.
 */
@Table(name = "MP3Info")
public class MP3Info {
    /**
     * Primary key column. No accessor exposes it.
     */
    @Column(isId = true, name = "id")
    private int id;
    @Column(name = "studentID")
    private String studentID;
    @Column(name = "taskID")
    private String taskID;
    @Column(name = "lastPostion")
    private int lastPostion;

    public MP3Info() {
    }

    public MP3Info(String studentID, String taskID, int lastPostion) {
        this.studentID = studentID;
        this.taskID = taskID;
        this.lastPostion = lastPostion;
    }

    public int getLastPostion() {
        return lastPostion;
    }
}
