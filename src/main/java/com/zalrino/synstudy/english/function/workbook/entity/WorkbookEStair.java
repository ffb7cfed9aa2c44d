/*
 * Top level with a title, a public ID, a list of secondaries and a separate public ePages list,
 * both lists starting empty. setSecondaries copies the given list. toString prints the title and
 * the secondaries but leaves out ID and ePages.
 */
package com.zalrino.synstudy.english.function.workbook.entity;

import java.util.ArrayList;
import java.util.List;

public class WorkbookEStair {

    private String Title;
    public String ID;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    private List<WorkbookESecondary> Secondaries;

    public List<WorkbookEPage> ePages ;

    public WorkbookEStair() {
        Secondaries = new ArrayList<>();
        ePages = new ArrayList<>();
    }

    public List<WorkbookESecondary> getSecondaries() {
        return Secondaries;
    }

    public void setSecondaries(List<WorkbookESecondary> secondaries) {
        this.Secondaries = new ArrayList<>(secondaries);
    }

    @Override
    public String toString() {
        return "WorkbookEStair [Title=" + Title + ", Secondaries=" + Secondaries
                + "]";
    }
}
