package com.zalrino.sunnytask.bean;

/**
 * The download state of one audio file: its path and a tag (0 not loaded, 2 loaded).
 */
public class DeloadInfo {
    private String urlString;
    private int tag;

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
