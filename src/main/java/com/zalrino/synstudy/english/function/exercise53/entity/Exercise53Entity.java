/*
 * Public-field classes that form a tree: one exercise book, its list of categories, and each
 * category's children. The children repeat the category fields but end in a list of strings. There
 * is no logic here. Exercise53ActionDo passes this class to setType for the book, catalog, score
 * and homework requests, so the field names are what the responses are read into.
 */
package com.zalrino.synstudy.english.function.exercise53.entity;

import java.util.List;

public class Exercise53Entity {

    public ExerciseBookBean exerciseBook;

    public static class ExerciseBookBean {
        public int id;
        public String name;
        public long courseId;
        //课本ID
        public int bookId;
        public int versionId;
        public int gradeLevel;
        public String imageUrl;
        public String remarks;

        public int stage;
        public int volume;

        /**
         * May be null or empty when no categories come back, so check it before you iterate.
         */
        public List<CategoriesBean> categories;

        public static class CategoriesBean {
            public int id;
            public int exerBookId;
            public String name;
            public int level;
            public int type;
            public String titles;
            public String audioUrl;
            public int audioPlayTime;
            public String examPaper;
            public String stuAnswers;
            public int parentId;
            public String SetHwkItemID;
            /**
             * Completion is held as an int flag, not a boolean.
             */
            public int IsComplete;

            /**
             * Second level of the tree, with the same fields as a category.
             */
            public List<ChildrenBean> children;

            public static class ChildrenBean {
                public int id;
                public int exerBookId;
                public String name;
                public int level;
                public int type;
                public String titles;
                public String audioUrl;
                public int audioPlayTime;
                public String examPaper;
                public String stuAnswers;
                public int parentId;
                public String SetHwkItemID;
                public int IsComplete;
                /**
                 * At this level the children are plain strings, so the object tree stops two
                 * levels below the book.
                 */
                public List<String>  children ;
            }
        }
    }
}
