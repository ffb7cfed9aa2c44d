/*
 * Message naming a page and a row position, posted sticky when a row is tapped.
 */
package com.zalrino.synstudy.english.function.workbook.entity;

public class WorkbookSonItemEventMsg {
    public int page;
    public int location;
    public WorkbookSonItemEventMsg(int page,int location){
        this.page = page;
        this.location = location;
    }
}
