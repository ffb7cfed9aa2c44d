/*
 * Secondary level with a title, a public ID and a list of pages that starts empty. setPages copies
 * the given list, so later changes to the caller's list do not show here. getPages returns the
 * stored list itself.
 */
package com.zalrino.synstudy.english.function.workbook.entity;

import java.util.ArrayList;
import java.util.List;

public class WorkbookESecondary {

    private String Title;
    public String ID;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    private List<WorkbookEPage> pages;

    public WorkbookESecondary() {
        pages = new ArrayList<>();
    }

    public List<WorkbookEPage> getPages() {
        return pages;
    }

    public void setPages(List<WorkbookEPage> pages) {
        this.pages = new ArrayList<>(pages);
    }

    @Override
    public String toString() {
        return "WorkbookESecondary [Title=" + Title + ", pages=" + pages
                + "]";
    }
}
