/*
 * Holds one line segment as start and end coordinates plus an integer type, with a getter and
 * setter for each value. The fields are package-private, so other classes in this package can read
 * and change them without the accessors.
 */
package com.zalrino.sunnytask.bean;

public class LineInfo {
    int type;
    float startXPostion;
    float startYPostion;
    float endXPostion;
    float endYPostion;

    public LineInfo(int type, float startXPostion, float startYPostion, float endXPostion, float endYPostion) {
        this.type = type;
        this.startXPostion = startXPostion;
        this.startYPostion = startYPostion;
        this.endXPostion = endXPostion;
        this.endYPostion = endYPostion;
    }

    /**
     * Static factory that passes its arguments to the constructor in the same order. Nothing
     * checks or orders the points; they are stored as given.
     */
    public static LineInfo getLineInfo(int type, float startXPostion, float startYPostion, float endXPostion, float endYPostion) {


        return new LineInfo(type,startXPostion, startYPostion, endXPostion,endYPostion);
    }

    public float getEndXPostion(){
        return endXPostion;
    }
    public float getEndYPostion(){
        return endYPostion;
    }
    public float getStartXPostion(){
        return startXPostion;
    }
    public float getStartYPostion(){
        return startYPostion;
    }
    public int getType(){
        return type;
    }
    public void setEndXPostion(float endXPostion){
        this.endXPostion=endXPostion;
    }
    public void setEndYPostion(float endYPostion){
        this.endYPostion=endYPostion;
    }
    public void setStartXPostion(float startXPostion){
        this.startXPostion=startXPostion;
    }
    public void setStartYPostion(float startYPostion){
        this.startYPostion=startYPostion;
    }
    public void setType(int type){
        this.type=type;
    }

}
