/*
 * Holds one course's key record as public string fields: user, course, source checksum, URL and
 * version, activation time, key and months. Only some fields have getters and setters. Equality is
 * decided by CourseID alone, so a record built with just a course ID matches any stored record for
 * that course.
 */
package com.zalrino.english.tempay.pay.entity.activation;

public class PayDownloadKeyInfo {

    public  int    id;
    public  String UserID;
    public  String CourseID;
    public  String SourceMD5;
    public  String SourceURL;
    public  String SourceVersion;

    public String ActivateTime;
    public String PchKey;


    public String Months;

    public PayDownloadKeyInfo() {
        super();
    }

    public PayDownloadKeyInfo(String courseID) {
        super();
        CourseID = courseID;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCourseID() {
        return CourseID;
    }

    public void setCourseID(String courseID) {
        CourseID = courseID;
    }

    public String getPchKey() {
        return PchKey;
    }

    public void setPchKey(String pchKey) {
        PchKey = pchKey;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    /**
     * Two records are equal when they are the same instance or share a non-null CourseID; with a
     * null CourseID only identity matches, e.g. two distinct records both lacking a course ID are
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        if(this==o){
            return true;
        }
        if(CourseID!=null&&CourseID.equals(((PayDownloadKeyInfo)o).CourseID)){
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "DownloadKeyInfo [id=" + id + ", UserID=" +
                UserID + ", CourseID=" + CourseID + ", SourceMD5=" + SourceMD5 + ", SourceURL=" + SourceURL + ", SourceVersion="
                + SourceVersion + ", ActivateTime=" + ActivateTime + ", PchKey=" + PchKey + ", Months=" + Months + "]";
    }


}
