// Stand-in for PlayerBase 3.x (com.kk.taurus.playerbase), which no registry serves.
// What to play: a path or URL, with an optional title and start position (ms).
package com.kk.taurus.playerbase.entity;

import java.io.Serializable;

public class DataSource implements Serializable {

    private String data;
    private String title;
    private int startPos;

    public DataSource() {
    }

    public DataSource(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStartPos() {
        return startPos;
    }

    public void setStartPos(int startPos) {
        this.startPos = startPos;
    }

    @Override
    public String toString() {
        return "DataSource{data='" + data + "', title='" + title + "', startPos=" + startPos + "}";
    }
}
