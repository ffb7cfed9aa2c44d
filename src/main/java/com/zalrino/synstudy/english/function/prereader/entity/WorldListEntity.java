/*
 * Models a word list as a three-level tree: a model with an ID and a name holds initials groups,
 * each group holds its initials string and a list of words, and each word has text and a sort
 * number. Getters return the stored lists themselves, so changes made through them change this
 * object.
 */
package com.zalrino.synstudy.english.function.prereader.entity;

import java.util.List;

public class WorldListEntity {

    /**
     * ModelID is an int here, while PreReaderPayMessageEntity keeps its ModelID as a String.
     */
    private int ModelID;
    private String ModelName;
    /**
     * Null until setInitialsWords runs, so callers must check it before iterating.
     */
    private List<InitialsWordsBean> InitialsWords;

    public int getModelID() {
        return ModelID;
    }

    public void setModelID(int modelID) {
        ModelID = modelID;
    }

    public String getModelName() {
        return ModelName;
    }

    public void setModelName(String modelName) {
        ModelName = modelName;
    }

    public List<InitialsWordsBean> getInitialsWords() {
        return InitialsWords;
    }

    public void setInitialsWords(List<InitialsWordsBean> initialsWords) {
        InitialsWords = initialsWords;
    }

    public static class InitialsWordsBean {

        private String Initials;
        /**
         * Also null until setWords runs; an empty group and an unset group look different to
         * callers.
         */
        private List<WordsBean> Words;

        public String getInitials() {
            return Initials;
        }

        public void setInitials(String initials) {
            Initials = initials;
        }

        public List<WordsBean> getWords() {
            return Words;
        }

        public void setWords(List<WordsBean> words) {
            Words = words;
        }

        public static class WordsBean {

            private String Text;
            /**
             * Only stored; nothing here sorts Words by this value.
             */
            private int Sort;

            public String getText() {
                return Text;
            }

            public void setText(String text) {
                Text = text;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int sort) {
                Sort = sort;
            }
        }
    }
}
