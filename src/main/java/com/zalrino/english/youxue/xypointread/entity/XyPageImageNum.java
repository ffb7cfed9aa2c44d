/*
 * Holds an image number with an optional title. Equality compares only Num, so two entries with
 * the same number but different titles are equal.
 */
package com.zalrino.english.youxue.xypointread.entity;

/**
 * 图片编号实体类
 */
public class XyPageImageNum {

    private int Num;
    private String Title;

    public XyPageImageNum(){}
    public XyPageImageNum(int num){
        this.Num = num;
    }

    public int getNum(){
        return Num;
    }
    public void setNum(int num){
        this.Num = num;
    }
    public String getTitle(){
        return Title;
    }
    public void setTitle(String title){
        this.Title = title;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        // Callers must pass a non-null XyPageImageNum. A null or an object of another type throws
        // here instead of returning false.
        XyPageImageNum obj = (XyPageImageNum) o;
        return this.Num == obj.getNum();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("XyPageImageNum{");
        builder.append("Num=").append(Num);
        builder.append(", Title='").append(Title).append('\'');
        builder.append('}');
        return builder.toString();
    }
}
