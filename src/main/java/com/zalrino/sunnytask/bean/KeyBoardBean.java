package com.zalrino.sunnytask.bean;

/**
 * One key of the letter keyboard and whether it is picked.
 */
public class KeyBoardBean {
    private String name;
    private String isSelector;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsSelector() {
        return isSelector;
    }

    public void setIsSelector(String isSelector) {
        this.isSelector = isSelector;
    }
}
