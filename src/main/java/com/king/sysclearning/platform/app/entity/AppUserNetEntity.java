/*
 * Holds the profile of a signed-in user as plain mutable fields, each with a getter and setter,
 * plus a list of nested per-class records. The accessors only read or assign a field, so a getter
 * hands back the same String or List reference that the setter stored. toString is the only member
 * with logic: it masks the password and token values and prints every other field as stored.
 */
package com.king.sysclearning.platform.app.entity;

import java.util.List;

/**
 * 登录用户信息实体
 */
public class AppUserNetEntity {


    private String UserID;   //用户ID ，登录成功后获得
    private String UserNum;  //用户账号
    private String UserName;  //用户姓名
    /**
     * Kept exactly as it was set; toString never prints the value itself, only *** or null.
     */
    private String UserPwd;  //密码
    private String UserImage;   //用户默认头像
    private String SubjectID; //科目ID
    private String SubjectName;//科目名字
    private String SchoolID; //用户所在班级ID
    private String SchoolName;//用户所在班级名字
    private String UserRoles;//用户身份对应系统角色ID
    private String UserType;//用户身份ID
    private String isLogState;//微信用户唯一标识
    /**
     * Masked in toString the same way as UserPwd.
     */
    private String Token;//加密串
    /**
     * A primitive int, so it reads 0 when never set rather than null; nothing here limits which
     * values are allowed.
     */
    private  int       IsUser;  //是否是教师1 是非教师
    private  String    TrueName ;  //真实姓名
    private String      TelePhone;  // 老师手机号码
    private  String AppID ;//微信用户唯一表示
    /**
     * Null until setClassSchList is called; the setter stores the caller's list object itself, so
     * later changes to that list show through here.
     */
    private  List<ClassSchListBean>  ClassSchList; //教师对应的角色信息

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getUserNum() {
        return UserNum;
    }

    public void setUserNum(String userNum) {
        UserNum = userNum;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserPwd() {
        return UserPwd;
    }

    public void setUserPwd(String userPwd) {
        UserPwd = userPwd;
    }

    public String getUserImage() {
        return UserImage;
    }

    public void setUserImage(String userImage) {
        UserImage = userImage;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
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

    public String getUserRoles() {
        return UserRoles;
    }

    public void setUserRoles(String userRoles) {
        UserRoles = userRoles;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getIsLogState() {
        return isLogState;
    }

    public void setIsLogState(String isLogState) {
        this.isLogState = isLogState;
    }

    public int getIsUser() {
        return IsUser;
    }

    public void setIsUser(int isUser) {
        IsUser = isUser;
    }

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String trueName) {
        TrueName = trueName;
    }

    public String getTelePhone() {
        return TelePhone;
    }

    public void setTelePhone(String telePhone) {
        TelePhone = telePhone;
    }

    public String getAppID() {
        return AppID;
    }

    public void setAppID(String appID) {
        AppID = appID;
    }

    /**
     * Returns the stored list reference, not a copy, so callers that modify it change this entity
     * too.
     */
    public List<ClassSchListBean> getClassSchList() {
        return ClassSchList;
    }

    public void setClassSchList(List<ClassSchListBean> classSchList) {
        ClassSchList = classSchList;
    }

    @Override
    public String toString() {
        // Password and token are replaced by *** when non-null, while a null value concatenates as
        // the text null. For example, UserPwd "abc" prints UserPwd='***' and an unset one prints
        // UserPwd='null'. SubjectID and SubjectName are not part of the output, and ClassSchList
        // uses each bean's own toString.
        return "AppUserNetEntity{" +
                "UserID='" + UserID + '\'' +
                ", UserNum='" + UserNum + '\'' +
                ", UserName='" + UserName + '\'' +
                ", UserPwd='" + (UserPwd == null ? null : "***") + '\'' +
                ", UserImage='" + UserImage + '\'' +
                ", SchoolID='" + SchoolID + '\'' +
                ", SchoolName='" + SchoolName + '\'' +
                ", UserRoles='" + UserRoles + '\'' +
                ", UserType='" + UserType + '\'' +
                ", Token='" + (Token == null ? null : "***") + '\'' +
                ", isLogState='" + isLogState + '\'' +
                ", IsUser=" + IsUser +
                ", TrueName='" + TrueName + '\'' +
                ", TelePhone='" + TelePhone + '\'' +
                ", AppID='" + AppID + '\'' +
                ", ClassSchList=" + ClassSchList +
                '}';
    }

    /**
     * One class entry for a teacher. ClassID is a String, while the four other identifiers are
     * ints that default to 0 when never set.
     */
    public static class ClassSchListBean {

        private String ClassID;
        private int       GradeID;
        private int       SchID;
        private int       SubjectID;
        private int       AreaID;

        public String getClassID() {
            return ClassID;
        }

        public void setClassID(String classID) {
            ClassID = classID;
        }

        public int getGradeID() {
            return GradeID;
        }

        public void setGradeID(int gradeID) {
            GradeID = gradeID;
        }

        public int getSchID() {
            return SchID;
        }

        public void setSchID(int schID) {
            SchID = schID;
        }

        public int getSubjectID() {
            return SubjectID;
        }

        public void setSubjectID(int subjectID) {
            SubjectID = subjectID;
        }

        public int getAreaID() {
            return AreaID;
        }

        public void setAreaID(int areaID) {
            AreaID = areaID;
        }

        @Override
        public String toString() {
            // Quotes ClassID and prints the ints bare. For example, ClassID "A1" with GradeID 3
            // and nothing else set gives ClassSchListBean{ClassID='A1', GradeID=3, SchID=0,
            // SubjectID=0, AreaID=0}.
            return "ClassSchListBean{" +
                    "ClassID='" + ClassID + '\'' +
                    ", GradeID=" + GradeID +
                    ", SchID=" + SchID +
                    ", SubjectID=" + SubjectID +
                    ", AreaID=" + AreaID +
                    '}';
        }
    }
}
