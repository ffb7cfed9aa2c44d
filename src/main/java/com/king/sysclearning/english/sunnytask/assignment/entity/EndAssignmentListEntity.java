/*
 * Describes a book and its final-exam assignments as a tree. Each catalog can nest further
 * catalogs, and both lists start empty rather than null.
 */
package com.king.sysclearning.english.sunnytask.assignment.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 期末评测卷作业列表实体类
 */
public class EndAssignmentListEntity implements Serializable {
    public String BookID;//书本ID
    public String BookName;//书名

    public ArrayList<EndAssignmentListCatalog> CatalogList = new ArrayList<>();


    /** 期末评测卷作业列表实体类 */
    public static  class EndAssignmentListCatalog implements Serializable  {

        public String CatalogID; //作业ID
        public String CatalogName; //作业名称
        public String AnswerNum; //作业作答次数
        public String IsSubmit; //是否能继续作答（0：继续做题，1：查看详情）
        public String PageNo; //页数
        public String Mp3Url; //音频地址
        public String Sort; //排序编号

        /**
         * Children reuse the same class, so the nesting can go any number of levels deep.
         */
        public ArrayList<EndAssignmentListCatalog> SecondCatalogList = new ArrayList<>();//单元
    }

}
