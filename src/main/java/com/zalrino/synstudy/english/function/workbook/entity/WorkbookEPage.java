/*
 * Page entry holding a page range, a public title and its list of tertiary items, which starts
 * empty. The setter copies the given list into a new ArrayList. The getter returns the stored list
 * itself, so edits made through it change the page.
 */
package com.zalrino.synstudy.english.function.workbook.entity;

import java.util.ArrayList;
import java.util.List;

public class WorkbookEPage {

    private String PageRange;
public String Title;
    public String getPageRange() {
        return PageRange;
    }

    public void setPageRange(String pageRange) {
        PageRange = pageRange;
    }

    private List<WorkbookETertiary> Tertiaries;

    public WorkbookEPage() {
        Tertiaries = new ArrayList<>();
    }

    public List<WorkbookETertiary> getTertiaries() {
        return Tertiaries;
    }

    public void setTertiaries(List<WorkbookETertiary> eTertiaries) {
        Tertiaries = new ArrayList<>(eTertiaries);
    }

    @Override
    public String toString() {
        return "WorkbookEPage [PageRange=" + PageRange + ", Tertiaries=" + Tertiaries + "]";
    }

}
