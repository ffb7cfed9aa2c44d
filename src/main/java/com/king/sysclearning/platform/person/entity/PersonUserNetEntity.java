/*
 * Holds a user detail response in public fields: the core account in iBS_UserInfo, location, VIP
 * state, and a list of class, grade, subject and school details. The nested types are static, so a
 * parser can build them without an outer instance.
 */
package com.king.sysclearning.platform.person.entity;

import java.util.List;

public class PersonUserNetEntity {

    public IBSUserInfoBean iBS_UserInfo;
    public String verifyEmailDate;
    public int isVerifyEmailTrue;
    public String City;
    public int CityID;
    public int ProvinceID;
    public String AppID;
    public int BookID;
    public String Province;
    /**
     * The field shares its name with the nested VIP class; EndTime there is kept as a plain
     * string.
     */
    public VIP VIP;
    public List<ClassSchDetailListBean> ClassSchDetailList;

    public static class IBSUserInfoBean {
        /**
         * UserID is a long here but a string in PersonUserEntity, so storing it there needs
         * conversion.
         */
        public long UserID;
        public String UserNum;
        public String UserName;
        public String UserPwd;
        public String UserImage;
        public int SchoolID;
        public String SchoolName;
        public String SubjectID;
        public String SubjectName;
        public int UserRoles;
        public int UserType;
        public int IsEnableOss;
        public String Token;
        public int DeviceType;
        public String EquipmentID;
        public String IPAddress;
        public String isLogState;
        public int State;
        public int IsUser;
        public String TrueName;
        public String TelePhone;
        public String ContactPhone;
        public String Regdate;
        public String AppID;
        /**
         * ClassSchList holds only IDs, with ClassID a string and the rest ints; ClassSchDetailList
         * on the outer object adds the names.
         */
        public List<ClassSchListBean> ClassSchList;

        public static class ClassSchListBean {
          public int SubjectID;
          public int GradeID;
          public int SchID;
          public int AreaID;
          public String ClassID;
        }
    }

    public static class VIP {
        public long UserID;
        public int State;
        public String EndTime;
    }

    public static class ClassSchDetailListBean {
        public int SubjectID;
        public String SubjectName;
        public int GradeID;
        public String GradeName;
        public String ClassID;
        public String ClassName;
        public String ClassNum;
        public int SchID;
        public String SchName;
        public int AreaID;
    }
}
