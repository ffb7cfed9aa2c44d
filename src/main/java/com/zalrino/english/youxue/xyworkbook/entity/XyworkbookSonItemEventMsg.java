package com.zalrino.english.youxue.xyworkbook.entity;

/**
 * Posted when an exercise row is tapped: page is the section's page index, location the row within it.
 */
public class XyworkbookSonItemEventMsg {
    public int page;
    public int location;

    public XyworkbookSonItemEventMsg(int page, int location) {
        this.page = page;
        this.location = location;
    }
}
