/*
 * Carries the chapter currently chosen for practice as an id, a position index and a title at both
 * catalogue levels, all set once through the constructor.
 */
package com.king.sysclearning.platform.mainlist.entity;

/**
 * 选章练习目录id封装类
 */
public class MainlistChooseCatalogue{

    private String currStairId;
    private int currStairIndex;
    private String currStairTitle;
    private String currSecondaryId;
    private int currSecondaryIndex;
    private String currSecondaryTitle;

    /**
     * All six values are fixed here; with no setters, a different choice needs a new instance. The
     * index parameters are stored as given, without range checks.
     */
    public MainlistChooseCatalogue(String currStairId, int currStairIndex, String currStairTitle,
                                   String currSecondaryId, int currSecondaryIndex, String currSecondaryTitle) {
        this.currStairId = currStairId;
        this.currStairIndex =  currStairIndex;
        this.currStairTitle = currStairTitle;
        this.currSecondaryId = currSecondaryId;
        this.currSecondaryIndex = currSecondaryIndex;
        this.currSecondaryTitle =  currSecondaryTitle;
    }
    public String getCurrStairId() {
        return currStairId;
    }

    public int getCurrStairIndex() {
        return currStairIndex;
    }

    public String getCurrStairTitle() {
        return currStairTitle;
    }

    public String getCurrSecondaryId() {
        return currSecondaryId;
    }

    public int getCurrSecondaryIndex() {
        return currSecondaryIndex;
    }

    public String getCurrSecondaryTitle() {
        return currSecondaryTitle;
    }


}
