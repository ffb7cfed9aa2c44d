/*
 * Pairs a page number with its sound file and tests whether it matches a page.
 */
package com.zalrino.synstudy.engtask.task.arrange.entity;

public class ArrangeWalkManPageInfo {

    public int pageNum;//页码
    public String soundUrl;//本页播放文件

    public boolean isBelongCurrentPage(int page) {
        return pageNum == page;
    }
}
