/*
 * Maps one page number to the XyPageImageNum entries on that page. Equality compares Page only, so
 * two objects for the same page are equal whatever their lists hold.
 */
package com.zalrino.english.youxue.xypointread.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 页和图片编号的对应关系
 */
public class XyPageToNum {

    private int Page;//页
    private List<XyPageImageNum> Nums = new ArrayList<>();//序号

    public XyPageToNum(){}
    public XyPageToNum(int page){
        this.Page = page;
    }

    public int getPage(){
        return Page;
    }
    public void setPage(int page){
        this.Page = page;
    }
    public List<XyPageImageNum> getNums(){
        return Nums;
    }
    /**
     * The given list is copied, so later changes to the caller's list don't reach this object.
     * getNums, however, returns the live internal list, which callers can modify.
     */
    public void setNums(List<XyPageImageNum> numList){
        this.Nums = new ArrayList<>(numList);
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        // As in XyPageImageNum, o must be a non-null XyPageToNum.
        XyPageToNum obj = (XyPageToNum) o;
        return this.Page == obj.getPage();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("XyPageToNum{");
        builder.append("Page=").append(Page);
        builder.append(", Nums=").append(Nums);
        builder.append('}');
        return builder.toString();
    }
}
