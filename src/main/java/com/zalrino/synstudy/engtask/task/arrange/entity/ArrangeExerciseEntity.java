/*
 * Models an exercise book with a tree of catalogue entries and keeps a selection state across that
 * tree. Selection is pushed downward: setSelect on the book or on any entry stores the flag and
 * then applies it to every descendant. It is read upward: isSelect on a node with children ignores
 * its own stored flag and returns true only when all direct children report selected. Each child
 * applies the same rule, so only the leaf flags decide the result. The catalogue type is a
 * non-static inner class, so each entry is tied to an enclosing ArrangeExerciseEntity.
 */
package com.zalrino.synstudy.engtask.task.arrange.entity;

import com.google.gson.JsonElement;

import java.io.Serializable;
import java.util.List;

public class ArrangeExerciseEntity implements Serializable {
    private String id;// 图书ID
    private String bookId;// 练习册ID（习题ID）
    private String name;// 练习册名称
    private String imageUrl;// 练习册封面地址
    private String remarks;// 说明备注
    private int stage;// 学段:1.小学 2.初中 3.高中
    private String gradeLevel;// 年级: 1：一年级上 2：一年级下 3：二年级上 4：二年级下 5：三年级上 6：三年级下 7：四年级上 8：四年级下 9：五年级上 10：五年级下 11：六年级上 12：六年级下初中高中习题集
    private String courseId;// 科目ID
    private String versionId;// 版本ID
    private String volume;// 册次 0：上册 1：下册
    /**
     * Root level of the catalogue tree; isSelect and setSelect treat a null list and an empty list
     * the same way.
     */
    private List<ArrangeExerciseCatalogueEntity> categories;//目录
    /**
     * Returned by isSelect only while categories is null or empty; once categories exist,
     * setSelect still updates it but isSelect no longer returns it.
     */
    private boolean isSelect;// 是否选中

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public String getGradeLevel() {
        return gradeLevel;
    }

    public void setGradeLevel(String gradeLevel) {
        this.gradeLevel = gradeLevel;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public List<ArrangeExerciseCatalogueEntity> getCategories() {
        return categories;
    }

    public void setCategories(List<ArrangeExerciseCatalogueEntity> categories) {
        this.categories = categories;
    }

    /**
     * Example: if three categories report true, true and false, num ends at 2, which differs from
     * the size of 3, so the result is false. With no categories, the stored flag is returned as it
     * is.
     */
    public boolean isSelect() {
        // The size() == 0 check makes an empty list behave like null, so the book falls back to
        // its own stored flag.
        if (this.categories == null || this.categories.size() == 0) {
            return this.isSelect;
        } else {
            int num = 0;
            for (ArrangeExerciseCatalogueEntity category : this.categories) {
                // Uses each category's isSelect(), so a category with children is judged by the
                // state of its children.
                if (category.isSelect()) {
                    num = num + 1;
                }
            }
            // Comparing num with the size, rather than testing num > 0, makes this an all-selected
            // test; ArrangeGradeInfo uses an any-selected test instead.
            return num == this.categories.size();
        }
    }

    /**
     * Each category's setSelect recurses into its own children, so one call sets the whole tree.
     * Example: after setSelect(true), deselecting one leaf makes isSelect on the book return
     * false, while the book's stored flag stays true.
     */
    public void setSelect(boolean select) {
        this.isSelect = select;
        if (this.categories != null && this.categories.size() > 0) {
            for (ArrangeExerciseCatalogueEntity category : this.categories) {
                category.setSelect(this.isSelect);
            }
        }
    }

    @Override
    public String toString() {
        // Leaves out isSelect. Categories are printed through each entry's toString, which prints
        // its own children in turn, so the output covers the whole tree.
        return "ArrangeExerciseEntity{" +
                "id='" + id + '\'' +
                ", bookId='" + bookId + '\'' +
                ", name='" + name + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", remarks='" + remarks + '\'' +
                ", stage=" + stage +
                ", gradeLevel='" + gradeLevel + '\'' +
                ", courseId='" + courseId + '\'' +
                ", versionId='" + versionId + '\'' +
                ", volume='" + volume + '\'' +
                ", categories=" + categories +
                '}';
    }

    /**
     * As a non-static inner class, an entry can only be created with an enclosing
     * ArrangeExerciseEntity. Because the outer class is Serializable, Java serialization of an
     * entry also writes that enclosing object. Entries form a tree through children; level and
     * parentId hold the same structure as plain data and are never checked against it.
     */
    public class ArrangeExerciseCatalogueEntity implements Serializable {
        private String id;// 目录ID（习题ID）
        private String exerBookId;// 习题ID（练习册ID）
        private String name;// 练习册名称
        private int type;// 类型:0.目录 1.单元 2.非单元
        private String audioUrl;// 音频地址
        private String audioPlayTime;// 音频播放时间
        private List<ArrangeExerciseCatalogueEntity> children;// 子目录
        private String stuAnswers;// 作答痕迹
        private int level;// 目录层级
        /**
         * Kept as a raw Gson JsonElement, so its structure is left to whoever reads this field;
         * examPaper is kept the same way.
         */
        private JsonElement titles;// 题目
        private String parentId;// 父级
        private JsonElement examPaper;//试卷
        /**
         * Held as a string; nothing here parses it or checks its value.
         */
        private String IsComplete;
        private String SetHwkItemID;

        /**
         * Primitive ints, so absent values read as 0; these three fields are also left out of
         * toString.
         */
        private int ModuleID;
        private int MarketBookID;
        private int ModelID;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getExerBookId() {
            return exerBookId;
        }

        public void setExerBookId(String exerBookId) {
            this.exerBookId = exerBookId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public String getAudioPlayTime() {
            return audioPlayTime;
        }

        public void setAudioPlayTime(String audioPlayTime) {
            this.audioPlayTime = audioPlayTime;
        }

        public List<ArrangeExerciseCatalogueEntity> getChildren() {
            return children;
        }

        public void setChildren(List<ArrangeExerciseCatalogueEntity> children) {
            this.children = children;
        }

        public String getStuAnswers() {
            return stuAnswers;
        }

        public void setStuAnswers(String stuAnswers) {
            this.stuAnswers = stuAnswers;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public JsonElement getTitles() {
            return titles;
        }

        public void setTitles(JsonElement titles) {
            this.titles = titles;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public JsonElement getExamPaper() {
            return examPaper;
        }

        public void setExamPaper(JsonElement examPaper) {
            this.examPaper = examPaper;
        }

        public String getIsComplete() {
            return IsComplete;
        }

        public void setIsComplete(String isComplete) {
            IsComplete = isComplete;
        }

        public String getSetHwkItemID() {
            return SetHwkItemID;
        }

        public void setSetHwkItemID(String setHwkItemID) {
            SetHwkItemID = setHwkItemID;
        }

        public int getModuleID() {
            return ModuleID;
        }

        public void setModuleID(int moduleID) {
            ModuleID = moduleID;
        }

        public int getMarketBookID() {
            return MarketBookID;
        }

        public void setMarketBookID(int marketBookID) {
            MarketBookID = marketBookID;
        }

        public int getModelID() {
            return ModelID;
        }

        public void setModelID(int modelID) {
            ModelID = modelID;
        }

        /**
         * Declared after the accessors but handled like the book-level flag: setSelect always
         * overwrites it, yet isSelect returns it only for a leaf.
         */
        private boolean isSelect;// 是否选中

        /**
         * A leaf returns its stored flag. A node with children is selected only when all of its
         * direct children are selected. For example, children [true, false] gives false.
         */
        public boolean isSelect() {
            if (this.children == null || this.children.size() == 0) {
                return this.isSelect;
            } else {
                int num = 0;
                for (ArrangeExerciseCatalogueEntity videoInfo : this.children) {
                    // Uses the child's derived isSelect(), so every level below is checked.
                    if (videoInfo.isSelect()) {
                        num = num + 1;
                    }
                }
                return num == this.children.size();
            }
        }

        /**
         * Recursion runs depth first through every descendant; an empty children list is treated
         * like null and ends the recursion.
         */
        public void setSelect(boolean select) {
            this.isSelect = select;
            if (this.children != null && this.children.size() > 0) {
                for (ArrangeExerciseCatalogueEntity videoInfo : this.children) {
                    videoInfo.setSelect(this.isSelect);
                }
            }
        }

        /**
         * titles and examPaper are wrapped in single quotes even though they are JsonElement
         * values, so their JSON text appears inside the quotes.
         */
        @Override
        public String toString() {
            return "ArrangeExerciseCatalogueEntity{" +
                    "id='" + id + '\'' +
                    ", exerBookId='" + exerBookId + '\'' +
                    ", name='" + name + '\'' +
                    ", type=" + type +
                    ", audioUrl='" + audioUrl + '\'' +
                    ", audioPlayTime='" + audioPlayTime + '\'' +
                    ", children=" + children +
                    ", stuAnswers='" + stuAnswers + '\'' +
                    ", level=" + level +
                    ", titles='" + titles + '\'' +
                    ", parentId='" + parentId + '\'' +
                    ", examPaper='" + examPaper + '\'' +
                    ", IsComplete='" + IsComplete + '\'' +
                    ", SetHwkItemID='" + SetHwkItemID + '\'' +
                    '}';
        }
    }
}
