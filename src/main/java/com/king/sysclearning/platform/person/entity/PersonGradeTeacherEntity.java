/*
 * Serializable holder pairing one teacher's user details with that teacher's class list. Both
 * nested types are static, so they can be built on their own and serialize without an outer
 * object.
 */
package com.king.sysclearning.platform.person.entity;

import java.io.Serializable;
import java.util.List;

public class PersonGradeTeacherEntity implements Serializable {

    public UserBean User;
    public List<ClassListBean> ClassList;

    public static class UserBean implements Serializable{
        public String UserId;
        public String UserName;
        public String TrueName;
        public String NickName;
        /**
         * Gender is a string here, unlike the int Gender in PersonGradeClassDetailEntity.
         */
        public String Gender;
        public String HeadImage;
        public String AvatarUrl;
    }

    public static class ClassListBean implements Serializable{
        /**
         * Id : 19
         * SchoolId : 1000032
         * GradeId : 11
         * ClassName : 五年级（1）班
         * ClassNum : lNQe2evDbVRuMMn94
         * StudentNum : 3
         */

        public String Id;
        public int SchoolId;
        public int GradeId;
        public String ClassName;
        public String ClassNum;
        public int StudentNum;
    }
}
