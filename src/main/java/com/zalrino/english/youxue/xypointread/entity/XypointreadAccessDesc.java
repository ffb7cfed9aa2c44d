/*
 * Holds a single course ID, taken from sourceId and read back through getCourseId.
 */
package com.zalrino.english.youxue.xypointread.entity;

public class XypointreadAccessDesc {
    private String mCourseId;
    public  XypointreadAccessDesc(String sourceId){
        mCourseId=sourceId;
    }
    public String getCourseId(){
        return mCourseId;
    }
}
