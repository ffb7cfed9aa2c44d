/*
 * Public-field holder for a student report, pairing a user record with a list of module results.
 * UserBean nests the account record UserInfo and a list of class and school entries. ModulesBean
 * carries each module's ids, video number, image URL, time and score. VipInfo is declared
 * alongside as its own nested type.
 */
package com.zalrino.synstudy.english.function.unitreports.entity;

import java.util.List;

public class UnitreportsStudentReportEntity {
    public UserBean user;
    public List<ModulesBean> modules;

    public static class UserBean {
        public String City;
        public String Province;
        public String CityID;
        public String ProvinceID;
        public String BookID;
        public String AppID;
        /**
         * Email verification state is an int flag, with its date kept as text.
         */
        public int isVerifyEmailTrue;
        public String verifyEmailDate;
        public UserInfo iBS_UserInfo;
        public List<ClassSchListBean> ClassSchDetailList;
    }

    public static class UserInfo {
        public String UserID;
        public int IsUser;
        public int State;
        public String UserName;
        public String UserImage;
        public String EquipmentID;
        public String IPAddress;
        public String TrueName;
        public String SchoolID;
        public String SubjectID;
        public String DeviceType;
        public String Token;
        public String ModUserID;
        public String Regdate;
        public String TelePhone;
        public String ContactPhone;
        public String AppID;
        public String IsEnableOss;
        public String UserType;
        public String UserNum;
        public String SchoolName;
        public String SubjectName;
        public String UserPwd;
        public String UserRoles;
        public int isLogState;
    }

    public static class VipInfo {
        public String UserID;
        public String EndTime;
        public String State;
    }

    public static class ClassSchListBean {
        public String ClassID;
        public String ClassName;
        public int GradeID;
        public String ClassNum;
        public String GradeName;
        public String SubjectID;
        public String SubjectName;
        public String SchID;
        public String SchName;
        public String AreaID;
        public String AreaName;

    }

    public static class ModulesBean {
        public int MarketBookCatalogID;
        public String UserID;
        public int ParentModuleID;
        /**
         * Each module row carries both its own ModuleID and a ParentModuleID, plus the
         * MarketBookCatalogID it belongs to.
         */
        public int ModuleID;
        public String ModuleName;
        public int UnitReportType;
        public int ModelID;
        public int VideoNumber;
        public String ImgUrl;
        public String UserResourcesID;

        public int Seconds;
        /**
         * Score arrives as a String here, unlike the double Score of the video list and
         * repeat-type entities, so it must be parsed before any arithmetic; Seconds stays an int.
         */
        public String Score;
        public int SelfLearnStarState;
    }
}
