/*
 * Response wrapper with request metadata, an error code and message, a success flag, and a list of
 * city rows, each tied to a province by ID and name.
 */
package com.king.sysclearning.platform.person.entity;

import java.util.List;

public class PersonInfoAddressHotCityEntity {
    public String SystemTime;
    public String RequestID;
    public String ErrorMsg;
    public int ErrorCode;
    public boolean Success;
    public List<DataBean> Data;

    public static class DataBean {
        public String CreateUser;
        public String CreateDate;
        public int Status;
        public int Sort;
        public int CityID;
        public int ProvinceID;
        public String CityName;
        public String ProvinceName;
    }
}
