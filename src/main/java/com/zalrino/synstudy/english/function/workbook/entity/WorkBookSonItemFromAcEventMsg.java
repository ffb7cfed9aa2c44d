/*
 * Message carrying a page index, a tertiary index and a tag; WorkbookSonAdapter treats tag 2 as
 * not playing.
 */
package com.zalrino.synstudy.english.function.workbook.entity;

public class WorkBookSonItemFromAcEventMsg {
    public int curpage;
    public int curTer;
    public int curTag;
    public WorkBookSonItemFromAcEventMsg(int page,int location,int tag){
        this.curpage = page;
        this.curTer = location;
        this.curTag = tag;
    }
}
