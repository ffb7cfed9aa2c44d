/*
 * Serializable value holding a first unit, a second unit, a page number and a type. All four are
 * set once in the constructor and can only be read through the getters afterwards.
 */
package com.zalrino.english.youxue.xypointread.entity;

import java.io.Serializable;

public class XypointreadFreeRange implements Serializable{
    private int FirstUnit;
    private int SecondUnit;
    private int PageNumber;
    private int Type;

    public XypointreadFreeRange(int first,int second,int page,int type){
        FirstUnit=first;
        SecondUnit=second;
        PageNumber=page;
        Type=type;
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
