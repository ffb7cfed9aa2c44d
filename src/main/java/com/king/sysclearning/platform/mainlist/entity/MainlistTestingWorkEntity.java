package com.king.sysclearning.platform.mainlist.entity;

/**
 * Only data is mapped. The errCode and errMsg from the sample have no fields here.
 */
public class MainlistTestingWorkEntity {

    /**
     * errCode : 1
     * errMsg :
     * data : {"text":"文本","title":"标题","shareUrl":"./icon.png"}
     */

    public DataBean data;


    /**
     * Static, so it can be created without an outer instance.
     */
    public static class DataBean {
        /**
         * text : 文本
         * title : 标题
         * shareUrl : ./icon.png
         */

        public String text;
        public String title;
        public String shareUrl;
    }
}
