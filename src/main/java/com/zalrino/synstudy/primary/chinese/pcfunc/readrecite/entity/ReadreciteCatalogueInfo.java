/*
 * Holds one node of a reading-and-recitation catalogue tree. Each node carries its own id, name,
 * parent id and book id, a list of child nodes of the same type, and a list of nested LessonBean
 * entries. Both lists are created lazily, so their getters never return null. A setter can still
 * store null, and the next get then replaces it with a fresh empty list. The isPlay flags on nodes
 * and on lessons are plain mutable state, and nothing here keeps them in step with each other.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 背课文 阅读目录数据实体
 */
public class ReadreciteCatalogueInfo {
    private int CatalogID;//目录id分配
    private String CatalogName;//目录名称
    /**
     * This is an int rather than a boolean, and this class gives no meaning to any particular
     * value.
     */
    private int IsExistResources;//是否存在资源
    private int ParentID;//父级id
    private int BookID;//书本ID
    /**
     * A child is the same type, so the tree can be any depth; nothing checks that a child's
     * ParentID matches the node that holds it.
     */
    private List<ReadreciteCatalogueInfo> ChildList;//子集
    private List<LessonBean> LessonList;
    private boolean isPlay;//施放音乐

    public int getCatalogID() {
        return CatalogID;
    }

    public void setCatalogID(int catalogID) {
        CatalogID = catalogID;
    }

    public String getCatalogName() {
        return CatalogName;
    }

    public void setCatalogName(String catalogName) {
        CatalogName = catalogName;
    }

    public int getIsExistResources() {
        return IsExistResources;
    }

    public void setIsExistResources(int isExistResources) {
        IsExistResources = isExistResources;
    }

    public int getParentID() {
        return ParentID;
    }

    public void setParentID(int parentID) {
        ParentID = parentID;
    }

    public int getBookID() {
        return BookID;
    }

    public void setBookID(int bookID) {
        BookID = bookID;
    }

    /**
     * The first call stores a new empty ArrayList in the field, so children added to the returned
     * list stay on this node.
     */
    public List<ReadreciteCatalogueInfo> getChildList() {
        if (ChildList == null) {
            ChildList = new ArrayList<>();
        }
        return ChildList;
    }

    public void setChildList(List<ReadreciteCatalogueInfo> childList) {
        ChildList = childList;
    }

    /**
     * The list is created on first access in the same way as ChildList, so lessons added through
     * the returned list are kept.
     */
    public List<LessonBean> getLessonList() {
        if (LessonList == null) {
            LessonList = new ArrayList<>();
        }
        return LessonList;
    }

    public void setLessonList(List<LessonBean> lessonList) {
        LessonList = lessonList;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    /**
     * A single lesson under a catalogue node, with an id, a name and its own isPlay flag that is
     * separate from the node's flag.
     */
    public static class LessonBean {

        private int LessonID;
        private String LessonName;
        private boolean isPlay;//施放音乐

        public int getLessonID() {
            return LessonID;
        }

        public void setLessonID(int lessonID) {
            LessonID = lessonID;
        }

        public String getLessonName() {
            return LessonName;
        }

        public void setLessonName(String lessonName) {
            LessonName = lessonName;
        }

        public boolean isPlay() {
            return isPlay;
        }

        public void setPlay(boolean play) {
            isPlay = play;
        }
    }
}
