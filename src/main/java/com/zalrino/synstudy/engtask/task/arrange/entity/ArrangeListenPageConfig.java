/*
 * Describes one listen page by its number and the dialog buttons shown on it; the page number
 * alone serves as its identity.
 */
package com.zalrino.synstudy.engtask.task.arrange.entity;

import java.util.ArrayList;
import java.util.List;

public class ArrangeListenPageConfig {
    /**
     * Starts empty. The list constructor and setButtonConfigs store a copy, so later edits to the
     * caller's list don't reach it, while getButtonConfigs returns this live list.
     */
    private List<ArrangeListenDialogButtonConfig> buttonConfigs = new ArrayList<>();




    private int page;
    public  ArrangeListenPageConfig(){

    }
    public ArrangeListenPageConfig(int page){
        this.page = page;
    }
    public ArrangeListenPageConfig(int page,List<ArrangeListenDialogButtonConfig> buttonConfigs){
        this.page = page;
        this.buttonConfigs = new ArrayList<>(buttonConfigs);
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<ArrangeListenDialogButtonConfig> getButtonConfigs() {
        return buttonConfigs;
    }

    public void setButtonConfigs(List<ArrangeListenDialogButtonConfig> buttonConfigs) {
        this.buttonConfigs = new ArrayList<>(buttonConfigs);
    }

    /**
     * Compares page only, so two configs for page 3 with different buttons are equal; hashCode
     * returns page to stay consistent with that.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        ArrangeListenPageConfig config = (ArrangeListenPageConfig) o;
        return page == config.getPage();
    }

    @Override
    public int hashCode() {
        return page;
    }

    @Override
    public String toString() {
        return "ListenPageConfig [page=" + page + ", buttonConfigs=" + buttonConfigs + "]";
    }
}
