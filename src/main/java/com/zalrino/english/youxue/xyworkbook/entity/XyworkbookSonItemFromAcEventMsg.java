package com.zalrino.english.youxue.xyworkbook.entity;

/**
 * Posted by the player to the lists: curTag 2 stops playback, any other value marks the item at curpage and curTer
 * as playing.
 */
public class XyworkbookSonItemFromAcEventMsg {
    public int curpage;
    public int curTer;
    public int curTag;

    public XyworkbookSonItemFromAcEventMsg(int page, int location, int tag) {
        this.curpage = page;
        this.curTer = location;
        this.curTag = tag;
    }
}
