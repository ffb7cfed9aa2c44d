/*
 * Holds a second-level directory entry: its title, a public ID and its pages. setPages stores a
 * new copy of the given list, so later changes to the caller's list do not reach it, but getPages
 * hands out the internal list.
 */
package com.zalrino.english.youxue.xyworkbook.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级目录实体
 *
 */
public class XyworkbookESecondary {

    // 二级标题
    private String Title;

    private List<XyworkbookEPage> pages = new ArrayList<XyworkbookEPage>();//界面集合

    public XyworkbookESecondary() {
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public List<XyworkbookEPage> getPages() {
        return pages;
    }

    public void setPages(List<XyworkbookEPage> pages) {
        // A null argument throws NullPointerException here, because ArrayList's copy constructor
        // reads the collection.
        this.pages = new ArrayList<>(pages);
    }

    @Override
    public String toString() {
        return "ESecondary [Title=" + Title + ", pages=" + pages + "]";
    }

    public String ID;
}
