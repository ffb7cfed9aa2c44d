/*
 * Holds click statistics for one user: a user ID plus a list of records, each giving a page, a
 * button type, a click count and a creation date as text. Both classes are Serializable so the
 * list can be serialized along with its owner.
 */
package com.cylafen.kinsun.net.core;

import java.io.Serializable;
import java.util.ArrayList;

public class StatisticalDataEntity implements Serializable {
    /**
     * Null until setList is called; the setter stores the given list itself, so later changes to
     * that list show here.
     */
    private ArrayList<DataEntity> List;
    /**
     * Public and also exposed through getUserID and setUserID, so it can be read or set either
     * way.
     */
    public String UserID;

    public ArrayList<DataEntity> getList() {
        return List;
    }

    public void setList(ArrayList<DataEntity> list) {
        List = list;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public static class DataEntity implements Serializable {
        private String Page;
        private int ButtonType;
        private int ClickCount;
        /**
         * Kept as a plain string; nothing here parses or checks its format.
         */
        private String CreateDate;

        public String getPage() {
            return Page;
        }

        public void setPage(String page) {
            Page = page;
        }

        public int getButtonType() {
            return ButtonType;
        }

        public void setButtonType(int buttonType) {
            ButtonType = buttonType;
        }

        public int getClickCount() {
            return ClickCount;
        }

        public void setClickCount(int clickCount) {
            ClickCount = clickCount;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String createDate) {
            CreateDate = createDate;
        }
    }

}
