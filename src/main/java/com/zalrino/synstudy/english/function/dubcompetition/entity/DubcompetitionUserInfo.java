/*
 * Describes an account as plain data. The top level holds teacher, region, book and email-check
 * fields, alongside a VIPBean, an IBSUserInfoBean with its own ClassSchListBean links, and a list
 * of ClassSchDetailListBean rows that pair each link ID with a display name. Getters hand back the
 * stored references, including the lists, and setters store what they receive with no checks or
 * copies. The nested types repeat names and fields from DubcompetitionResourceInfo but are
 * separate classes, so data passes between the two only by copying field by field.
 */
package com.zalrino.synstudy.english.function.dubcompetition.entity;

import java.util.List;

/**
 * No constructor is declared, so every field starts at Java's default until its setter is called:
 * 0 for ints, and null for strings, beans and lists.
 */
public class DubcompetitionUserInfo {

    private int TchID;
    private String TchName;
    /**
     * The province and city IDs and their names are independent fields. Setting an ID does not
     * update its name, so the two stay consistent only if both are set.
     */
    private int ProvinceID;
    private String Province;
    private int CityID;
    private String City;
    /**
     * This is kept as an unparsed String, so any date handling happens outside this class.
     */
    private String verifyEmailDate;
    /**
     * This is an int, not a boolean, and this class gives its values no meaning.
     */
    private int isVerifyEmailTrue;
    private int BookID;
    private String AppID;
    private VIPBean VIP;
    /**
     * The type is DubcompetitionUserInfo.IBSUserInfoBean, not the class of the same name in
     * DubcompetitionResourceInfo, and the two cannot be assigned to each other.
     */
    private IBSUserInfoBean iBS_UserInfo;
    /**
     * This may be null or empty. Nothing here links its rows to the ClassSchList inside
     * iBS_UserInfo or keeps the two in step.
     */
    private List<ClassSchDetailListBean> ClassSchDetailList;

    public IBSUserInfoBean getIBS_UserInfo() {
        return iBS_UserInfo;
    }

    public void setIBS_UserInfo(IBSUserInfoBean iBS_UserInfo) {
        this.iBS_UserInfo = iBS_UserInfo;
    }


    public int getTchID() {
        return TchID;
    }

    /**
     * The lower-case parameter is a different identifier from the field TchID, which is why the
     * unqualified assignment writes the field. Every setter here whose parameter case differs from
     * its field follows this pattern.
     */
    public void setTchID(int tchID) {
        TchID = tchID;
    }

    public String getTchName() {
        return TchName;
    }

    public void setTchName(String tchName) {
        TchName = tchName;
    }

    public int getProvinceID() {
        return ProvinceID;
    }

    public void setProvinceID(int provinceID) {
        ProvinceID = provinceID;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public int getCityID() {
        return CityID;
    }

    public void setCityID(int cityID) {
        CityID = cityID;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getVerifyEmailDate() {
        return verifyEmailDate;
    }

    public void setVerifyEmailDate(String verifyEmailDate) {
        this.verifyEmailDate = verifyEmailDate;
    }

    public int getIsVerifyEmailTrue() {
        return isVerifyEmailTrue;
    }

    public void setIsVerifyEmailTrue(int isVerifyEmailTrue) {
        this.isVerifyEmailTrue = isVerifyEmailTrue;
    }


    public int getBookID() {
        return BookID;
    }

    public void setBookID(int bookID) {
        BookID = bookID;
    }

    public String getAppID() {
        return AppID;
    }

    public void setAppID(String AppID) {
        this.AppID = AppID;
    }

    public VIPBean getVIP() {
        return VIP;
    }

    public void setVIP(VIPBean VIP) {
        this.VIP = VIP;
    }

    /**
     * This returns the live list, so adding or removing rows through it changes this object.
     */
    public List<ClassSchDetailListBean> getClassSchDetailList() {
        return ClassSchDetailList;
    }

    public void setClassSchDetailList(List<ClassSchDetailListBean> ClassSchDetailList) {
        this.ClassSchDetailList = ClassSchDetailList;
    }

    /**
     * UserID, State and EndTime are stored as given. EndTime is a String, so any expiry comparison
     * has to parse it elsewhere, and State is an int whose values are not interpreted here.
     */
    public static class VIPBean {

        private int UserID;
        private int State;
        private String EndTime;

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }
    }

    /**
     * This row repeats the five ID fields of ClassSchListBean and adds six display strings for
     * class, class number, grade, school, area and subject. No conversion between the two row
     * types exists here.
     */
    public static class ClassSchDetailListBean {

        /**
         * ClassID is a String while the other IDs in this row are ints, so it cannot be compared
         * with them directly.
         */
        private String ClassID;
        private int GradeID;
        private int SchID;
        private int SubjectID;
        private int AreaID;
        /**
         * The names are stored apart from the IDs, so changing GradeID, SchID or AreaID leaves
         * GradeName, SchName and AreaName as they were.
         */
        private String ClassName;
        private String GradeName;
        private String ClassNum;
        private String SchName;
        private String AreaName;
        private String SubjectName;

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String className) {
            ClassName = className;
        }

        public String getClassNum() {
            return ClassNum;
        }

        public void setClassNum(String classNum) {
            ClassNum = classNum;
        }

        public String getSubjectName() {
            return SubjectName;
        }

        public void setSubjectName(String subjectName) {
            SubjectName = subjectName;
        }

        public String getGradeName() {
            return GradeName;
        }

        public void setGradeName(String gradeName) {
            GradeName = gradeName;
        }

        public String getSchName() {
            return SchName;
        }

        public void setSchName(String schName) {
            SchName = schName;
        }

        public String getAreaName() {
            return AreaName;
        }

        public void setAreaName(String areaName) {
            AreaName = areaName;
        }

        public String getClassID() {
            return ClassID;
        }

        public void setClassID(String ClassID) {
            this.ClassID = ClassID;
        }

        public int getGradeID() {
            return GradeID;
        }

        public void setGradeID(int GradeID) {
            this.GradeID = GradeID;
        }

        public int getSchID() {
            return SchID;
        }

        public void setSchID(int SchID) {
            this.SchID = SchID;
        }

        public int getSubjectID() {
            return SubjectID;
        }

        public void setSubjectID(int SubjectID) {
            this.SubjectID = SubjectID;
        }

        public int getAreaID() {
            return AreaID;
        }

        public void setAreaID(int AreaID) {
            this.AreaID = AreaID;
        }

    }

    /**
     * It has the same fields as DubcompetitionResourceInfo.IBSUserInfoBean but is a distinct type.
     * Adding or changing a field in one class leaves the other unchanged.
     */
    public static class IBSUserInfoBean {

        private int UserID;
        private String UserNum;
        private String UserName;
        private String UserPwd;
        private String UserImage;
        private int SchoolID;
        private String SchoolName;
        private int SubjectID;
        private String SubjectName;
        private int UserRoles;
        private int UserType;
        /**
         * These int codes, along with State and IsUser below, are stored without any range check
         * or mapping.
         */
        private int IsEnableOss;
        private String Token;
        private int DeviceType;
        private String EquipmentID;
        private String IPAddress;
        private String isLogState;
        private int State;
        private int IsUser;
        private String TrueName;
        private String TelePhone;
        private String ContactPhone;
        private String Regdate;
        private String AppID;
        /**
         * ModUserID is a long while UserID is an int, so moving a value from ModUserID into UserID
         * needs an explicit cast.
         */
        private long ModUserID;
        /**
         * This holds the five-ID link rows without display names, unlike ClassSchDetailList on the
         * outer class. It may be null.
         */
        private List<ClassSchListBean> ClassSchList;

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public String getUserNum() {
            return UserNum;
        }

        public void setUserNum(String UserNum) {
            this.UserNum = UserNum;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getUserPwd() {
            return UserPwd;
        }

        public void setUserPwd(String UserPwd) {
            this.UserPwd = UserPwd;
        }

        public String getUserImage() {
            return UserImage;
        }

        public void setUserImage(String UserImage) {
            this.UserImage = UserImage;
        }

        public int getSchoolID() {
            return SchoolID;
        }

        public void setSchoolID(int SchoolID) {
            this.SchoolID = SchoolID;
        }

        public String getSchoolName() {
            return SchoolName;
        }

        public void setSchoolName(String SchoolName) {
            this.SchoolName = SchoolName;
        }

        public int getSubjectID() {
            return SubjectID;
        }

        public void setSubjectID(int SubjectID) {
            this.SubjectID = SubjectID;
        }

        public String getSubjectName() {
            return SubjectName;
        }

        public void setSubjectName(String SubjectName) {
            this.SubjectName = SubjectName;
        }

        public int getUserRoles() {
            return UserRoles;
        }

        public void setUserRoles(int UserRoles) {
            this.UserRoles = UserRoles;
        }

        public int getUserType() {
            return UserType;
        }

        public void setUserType(int UserType) {
            this.UserType = UserType;
        }

        public int getIsEnableOss() {
            return IsEnableOss;
        }

        public void setIsEnableOss(int IsEnableOss) {
            this.IsEnableOss = IsEnableOss;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }

        public int getDeviceType() {
            return DeviceType;
        }

        public void setDeviceType(int DeviceType) {
            this.DeviceType = DeviceType;
        }

        public String getEquipmentID() {
            return EquipmentID;
        }

        public void setEquipmentID(String EquipmentID) {
            this.EquipmentID = EquipmentID;
        }

        public String getIPAddress() {
            return IPAddress;
        }

        public void setIPAddress(String IPAddress) {
            this.IPAddress = IPAddress;
        }

        public String getIsLogState() {
            return isLogState;
        }

        public void setIsLogState(String isLogState) {
            this.isLogState = isLogState;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public int getIsUser() {
            return IsUser;
        }

        public void setIsUser(int IsUser) {
            this.IsUser = IsUser;
        }

        public String getTrueName() {
            return TrueName;
        }

        public void setTrueName(String TrueName) {
            this.TrueName = TrueName;
        }

        public String getTelePhone() {
            return TelePhone;
        }

        public void setTelePhone(String TelePhone) {
            this.TelePhone = TelePhone;
        }

        public String getContactPhone() {
            return ContactPhone;
        }

        public void setContactPhone(String ContactPhone) {
            this.ContactPhone = ContactPhone;
        }

        public String getRegdate() {
            return Regdate;
        }

        public void setRegdate(String Regdate) {
            this.Regdate = Regdate;
        }

        public String getAppID() {
            return AppID;
        }

        public void setAppID(String AppID) {
            this.AppID = AppID;
        }

        public long getModUserID() {
            return ModUserID;
        }

        public void setModUserID(long ModUserID) {
            this.ModUserID = ModUserID;
        }

        public List<ClassSchListBean> getClassSchList() {
            return ClassSchList;
        }

        public void setClassSchList(List<ClassSchListBean> ClassSchList) {
            this.ClassSchList = ClassSchList;
        }

        /**
         * It has the same five ID fields as ClassSchDetailListBean, with ClassID as a String and
         * the rest as ints.
         */
        public static class ClassSchListBean {

            private String ClassID;
            private int GradeID;
            private int SchID;
            private int SubjectID;
            private int AreaID;

            public String getClassID() {
                return ClassID;
            }

            public void setClassID(String ClassID) {
                this.ClassID = ClassID;
            }

            public int getGradeID() {
                return GradeID;
            }

            public void setGradeID(int GradeID) {
                this.GradeID = GradeID;
            }

            public int getSchID() {
                return SchID;
            }

            public void setSchID(int SchID) {
                this.SchID = SchID;
            }

            public int getSubjectID() {
                return SubjectID;
            }

            public void setSubjectID(int SubjectID) {
                this.SubjectID = SubjectID;
            }

            public int getAreaID() {
                return AreaID;
            }

            public void setAreaID(int AreaID) {
                this.AreaID = AreaID;
            }

        }
    }
}
