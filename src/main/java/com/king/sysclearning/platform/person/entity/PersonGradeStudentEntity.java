/*
 * Serializable holder for a class with its teacher details and student list, reached only through
 * getters and setters. Students are stuInfoBean objects, a non-static inner class, so each one
 * keeps a hidden reference to an enclosing PersonGradeStudentEntity.
 */
package com.king.sysclearning.platform.person.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PersonGradeStudentEntity implements Serializable {

    private String ClassName;
    private String TeaID;
    private String TeaName;
    private String TeaNickName;
    private String TeaTrueName;
    private String TeaHeadImage;
    /**
     * Null until setStuList is called, since no empty list is made by default, so callers must
     * check for null before iterating.
     */
    private ArrayList<stuInfoBean> StuList;

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public String getTeaID() {
        return TeaID;
    }

    public void setTeaID(String TeaID) {
        this.TeaID = TeaID;
    }

    public String getTeaName() {
        return TeaName;
    }

    public void setTeaName(String TeaName) {
        this.TeaName = TeaName;
    }

    public String getTeaNickName() {
        return TeaNickName;
    }

    public void setTeaNickName(String TeaNickName) {
        this.TeaNickName = TeaNickName;
    }

    public String getTeaTrueName() {
        return TeaTrueName;
    }

    public void setTeaTrueName(String TeaTrueName) {
        this.TeaTrueName = TeaTrueName;
    }

    public String getTeaHeadImage() {
        return TeaHeadImage;
    }

    public void setTeaHeadImage(String TeaHeadImage) {
        this.TeaHeadImage = TeaHeadImage;
    }

    public ArrayList<stuInfoBean> getStuList() {
        // Returns the stored list itself, so changes the caller makes to it change this object's
        // student list.
        return StuList;

    }

    public void setStuList(ArrayList<stuInfoBean> StuList) {
        // Keeps the caller's list reference, not a copy.
        this.StuList = StuList;
    }


    /**
     * Being non-static, a stuInfoBean can only be created through an existing outer instance. Java
     * serialization of one also writes that outer object, which is Serializable here.
     */
    public class stuInfoBean implements Serializable {

        private String UserID;
        private String UserName;
        private String NickName;
        private String TrueName;
        private String HeadImage;

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getTrueName() {
            return TrueName;
        }

        public void setTrueName(String TrueName) {
            this.TrueName = TrueName;
        }

        public String getHeadImage() {
            return HeadImage;
        }

        public void setHeadImage(String HeadImage) {
            this.HeadImage = HeadImage;
        }
    }
}
