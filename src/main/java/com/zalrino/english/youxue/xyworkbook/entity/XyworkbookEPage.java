/*
 * Holds one page: its page range text, its title, and its list of third-level entries.
 * setTertiaries stores a copy of the caller's list, while getTertiaries returns the internal list
 * itself, so isplay changes made through it show up in the page.
 */
package com.zalrino.english.youxue.xyworkbook.entity;

import java.util.ArrayList;
import java.util.List;

public class XyworkbookEPage {
    // 页码范围
    private String PageRange;

    public String Title;

    // 二级界面数据集合
    private List<XyworkbookETertiary> Tertiaries = new ArrayList<>();

    public String getPageRange() {
        return PageRange;
    }


    public void setPageRange(String pageRange) {
        PageRange = pageRange;
    }

    public List<XyworkbookETertiary> getTertiaries() {
        return Tertiaries;
    }


    public void setTertiaries(List<XyworkbookETertiary> tertiaries) {
        // Copying means that later adds or removes on the caller's list do not affect this page.
        Tertiaries = new ArrayList<XyworkbookETertiary>(tertiaries);
    }

    @Override
    public String toString() {
        return "EPage [PageRange=" + PageRange + ", Tertiaries=" + Tertiaries
                + "]";
    }

}
