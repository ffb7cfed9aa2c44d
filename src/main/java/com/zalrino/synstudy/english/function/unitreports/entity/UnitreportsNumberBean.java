/*
 * Mutable trio of class size, finished count and joined count; no method relates them, so nothing
 * keeps FinishNum or JoinNum within ClassNum.
 */
package com.zalrino.synstudy.english.function.unitreports.entity;

public class UnitreportsNumberBean {

    private int ClassNum;
    private int FinishNum;
    private int JoinNum;

    public void setClassNum(int ClassNum) {
        this.ClassNum = ClassNum;
    }

    public int getClassNum() {
        return ClassNum;
    }

    public void setFinishNum(int FinishNum) {
        this.FinishNum = FinishNum;
    }

    public int getFinishNum() {
        return FinishNum;
    }

    public void setJoinNum(int JoinNum) {
        this.JoinNum = JoinNum;
    }

    public int getJoinNum() {
        return JoinNum;
    }
}
