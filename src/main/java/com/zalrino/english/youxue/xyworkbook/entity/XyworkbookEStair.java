/*
 * Holds a first-level directory entry: its title, a public ID, a list of pages and a list of
 * second-level entries. The two lists are shared differently: setSecondaries stores a copy, while
 * setPages keeps the caller's own list, and `pages` is also public.
 */
package com.zalrino.english.youxue.xyworkbook.entity;

import java.util.ArrayList;
import java.util.List;

public class XyworkbookEStair {
    //一级标题
    private String Title;

    public List<XyworkbookEPage> pages = new ArrayList<>();
    // 二级目录内容
    private List<XyworkbookESecondary> Secondaries = new ArrayList<>();

    public XyworkbookEStair() {
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public List<XyworkbookESecondary> getSecondaries() {
        return Secondaries;
    }

    public void setSecondaries(List<XyworkbookESecondary> secondaries) {
        Secondaries = new ArrayList<XyworkbookESecondary>(secondaries);
    }


    public List<XyworkbookEPage> getPages() {
        return pages;
    }

    public void setPages(List<XyworkbookEPage> pages) {
        // Unlike setSecondaries, this keeps the given list object, so changes the caller makes to
        // it afterwards are visible here.
        this.pages = pages;
    }

    @Override
    public String toString() {
        return "EStair [Title=" + Title + ", pages=" + pages + ", Secondaries="
                + Secondaries + "]";
    }

    public String ID;

}
