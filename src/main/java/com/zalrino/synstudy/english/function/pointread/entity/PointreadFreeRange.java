/*
 * A serializable value holding four ints that are set only by the constructor and read through
 * getters. With no setters, an instance does not change after it is created.
 */
package com.zalrino.synstudy.english.function.pointread.entity;

import java.io.Serializable;

public class PointreadFreeRange implements Serializable {
    private int FirstUnit;
    private int SecondUnit;
    private int PageNumber;
    private int Type;

    public PointreadFreeRange(int firstUnit, int secondUnit, int pageNumber, int type) {
        this.FirstUnit = firstUnit;
        this.SecondUnit = secondUnit;
        this.PageNumber = pageNumber;
        this.Type = type;
    }

    public int getFirstUnit() {
        return FirstUnit;
    }

    public int getSecondUnit() {
        return SecondUnit;
    }

    public int getPageNumber() {
        return PageNumber;
    }

    public int getType() {
        return Type;
    }
}
