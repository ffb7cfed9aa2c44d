/*
 * One user's results for a category: user and category IDs, last and best scores and creation
 * time, all kept as strings, plus a score for each title.
 */
package com.zalrino.synstudy.english.function.exercise53.entity;

import java.util.List;

public class Exercise53UserDataEntity {
    public String UserID;
    public String CategoryID;
    public String LastScore;
    public String BestScore;
    public String CreateTime;
    public List<TitleListBean> TitleList;

    public static class TitleListBean {
        public String TitleID;
        public String TitleName;
        /**
         * Kept as a double, while the category-level scores are strings.
         */
        public double StuScore;
    }
}
