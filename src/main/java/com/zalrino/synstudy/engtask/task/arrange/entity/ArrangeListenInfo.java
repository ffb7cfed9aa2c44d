package com.zalrino.synstudy.engtask.task.arrange.entity;

import java.util.List;

/**
 * The listen item (ModelID 19) of one catalogue: its title is the catalogue name, its audio is
 * the book's listen pages, and the teacher picks whether to assign it and how many times (1-99).
 */
public class ArrangeListenInfo {
    private String title;
    private List<ArrangeWalkManPageInfo> audioInfos;
    private int times = 1;
    private boolean isSelect = false;

    public ArrangeListenInfo(String catalogName) {
        this.title = catalogName;
    }

    public String getTitle() {
        return title;
    }

    public List<ArrangeWalkManPageInfo> getAudioInfos() {
        return audioInfos;
    }

    public void setAudioInfos(List<ArrangeWalkManPageInfo> audioInfos) {
        this.audioInfos = audioInfos;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
