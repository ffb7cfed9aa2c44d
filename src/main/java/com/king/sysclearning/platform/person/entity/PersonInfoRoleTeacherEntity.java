/*
 * Holds a teacher's profile result: the user ID and name, plus province, city, area, subject and
 * school, each as an ID string paired with a name. Every value is private and reached only through
 * getters and setters. These store and return the given strings as they are, with no checks, so
 * nulls pass straight through.
 */
package com.king.sysclearning.platform.person.entity;

/**
 * 用于教师完成个人信息后返回的数据实体
 */
public class PersonInfoRoleTeacherEntity {
    private String UserID;//用户Id
    private String UserName;//用户名
    /**
     * IDs are strings here, while PersonUserNetEntity holds CityID and ProvinceID as ints, so
     * values copied between them need conversion.
     */
    private String ProvinceID;
    private String Province;
    private String CityID;
    private String City;
    private String AreaID;
    private String Area;
    private String SubjectID;
    private String Subject;
    /**
     * SchoolID and SchoolName are set separately, and nothing keeps the pair consistent.
     */
    private String SchoolID;
    private String SchoolName;

    public String getUserID() {
        return UserID;
    }

    /**
     * Setter parameters start lower-case, so assigning without this still reaches the field.
     */
    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getProvinceID() {
        return ProvinceID;
    }

    public void setProvinceID(String provinceID) {
        ProvinceID = provinceID;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCityID() {
        return CityID;
    }

    public void setCityID(String cityID) {
        CityID = cityID;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getAreaID() {
        return AreaID;
    }

    public void setAreaID(String areaID) {
        AreaID = areaID;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public void setSchoolID(String schoolID) {
        SchoolID = schoolID;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String schoolName) {
        SchoolName = schoolName;
    }
}
