/*
 * Maps one row of the xUtils DeloadInfo table, pairing a path in urlString with an integer tag.
 * The two-argument constructor builds a new row, and the getters and setters read and change it
 * afterwards.
 */
package com.zalrino.sunnytask.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * The download state of one audio file, kept per local path: 0 not loaded, 2 loaded.
 */
@Table(name = "DeloadInfo")
public class DeloadInfo {
    /**
     * Primary key column. No getter or setter reaches it, and nothing in this class sets it.
     */
    @Column(isId = true, name = "id")
    private int id;
    @Column(name = "urlString")
    private String urlString;
    @Column(name = "tag")
    private int tag;

    public DeloadInfo() {
    }

    public DeloadInfo(String urlString, int tag) {
        this.urlString = urlString;
        this.tag = tag;
    }

    public String getUrlString() {
        return urlString;
    }

    public void setUrlString(String urlString) {
        this.urlString = urlString;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
