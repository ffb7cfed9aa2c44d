/*
 * Holds one downloadable course source record in public fields: user, course, file hash, address,
 * version, activation time, key and month count, with accessors for a few of them.
 */
package com.zalrino.english.youxue.support.activation;

public class PayDownloadKeyInfo {
    public int id;
    /* 用户UserID */
    public String UserID;
    /* 课程standbookID */
    public String CourseID;
    /* 文件MD5 */
    public String SourceMD5;
    /* 下载地址 */
    public String SourceURL;
    /* 版本 */
    public String SourceVersion;
    /* 激活时间 */
    public String ActivateTime;
    /* PchKey */
    public String PchKey;
    public String Months;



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
     * Sets only CourseID, which is the one field that equals compares.
     */
    public PayDownloadKeyInfo(String CourseID) {
        this.CourseID = CourseID;
    }

    public PayDownloadKeyInfo() {

    }

    /**
     * Identity rests on the course ID alone: two records with the same non-null CourseID are equal
     * whatever their other fields hold, and a record whose CourseID is null equals only itself.
     */
    @Override
    public boolean equals(Object o) {
        //同一对象
        if (this == o) {
            return true;
        }
        return CourseID != null && CourseID.equals(((PayDownloadKeyInfo) o).CourseID);

    }

    /**
     * Lists every field in declaration order under the label DownloadKeyInfo.
     */
    @Override
    public String toString() {
        return "DownloadKeyInfo [id=" + id + ", UserID=" + UserID + ", CourseID=" + CourseID + ", SourceMD5="
                + SourceMD5 + ", SourceURL=" + SourceURL + ", SourceVersion=" + SourceVersion + ", ActivateTime=" + ActivateTime + ", PchKey="
                + PchKey + ", Months=" + Months + "]";
    }
}
