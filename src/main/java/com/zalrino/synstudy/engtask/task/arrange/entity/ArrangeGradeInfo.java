/*
 * Holds one grade and its list of ArrangeClassInfo entries; the grade's selection is derived from
 * its classes.
 */
package com.zalrino.synstudy.engtask.task.arrange.entity;

import java.util.List;

public class ArrangeGradeInfo {

    private int GradeID;

    private String GradeName;

    private List<ArrangeClassInfo> Classes;

    private boolean isSelect = false;// 是否选中

    public int getGradeID() {
        return GradeID;
    }

    public void setGradeID(int gradeID) {
        GradeID = gradeID;
    }

    public String getGradeName() {
        return GradeName;
    }

    public void setGradeName(String gradeName) {
        GradeName = gradeName;
    }

    public List<ArrangeClassInfo> getClasses() {
        return Classes;
    }

    public void setClasses(List<ArrangeClassInfo> classes) {
        Classes = classes;
    }

    /**
     * Returns true when at least one class reports selected, and false for a null or empty list.
     * For classes [false, true, false], num reaches 1, so the result is true.
     */
    public boolean isSelect() {
        if(Classes!=null && Classes.size()>0) {
            int num = 0;
            for (int index = 0; index < Classes.size(); index++) {
                if(Classes.get(index).isSelect())
                    num = num + 1;
            }

            if(num>0)
                return true;
        }

        return false;
    }
}
