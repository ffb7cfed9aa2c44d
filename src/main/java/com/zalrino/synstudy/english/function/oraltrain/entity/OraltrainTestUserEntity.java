/*
 * Plain holder for a user profile: a nested bean with names and phone, the city and province with
 * their ids, and a list of class and school details.
 */
package com.zalrino.synstudy.english.function.oraltrain.entity;

import java.util.List;

public class OraltrainTestUserEntity {

    /**
     * iBS_UserInfo and ClassSchDetailList stay null until assigned; nothing here creates them.
     */
    public IBSUserInfoBean iBS_UserInfo;
    public int CityID;
    public int ProvinceID;
    public String City;
    public String Province;
    public List<ClassSchDetailListBean> ClassSchDetailList;

    public static class IBSUserInfoBean {

        public String TrueName;
        public String UserName;
        public String TelePhone;
    }

    public static class ClassSchDetailListBean {

        public int GradeID;
        public String GradeName;
        public String ClassName;
        public int SchID;
        public String SchName;
        public int AreaID;
        public String AreaName;
    }
}
