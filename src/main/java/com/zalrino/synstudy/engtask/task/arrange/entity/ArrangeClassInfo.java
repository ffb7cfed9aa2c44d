/*
 * Record for a class group with its name, id and sort order, plus a select flag that starts false
 * and changes only through setSelect.
 */
package com.zalrino.synstudy.engtask.task.arrange.entity;

public class ArrangeClassInfo {

    /**
     * 班级名称
     */
    private String ClassName;
    /**
     * 班级ID
     */
    private String ClassID;
    /**
     * 排序
     */
    private int Sort;

    /**
     * Starts false for each new instance and is not read from any other field.
     */
    private boolean isSelect = false;

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

}
