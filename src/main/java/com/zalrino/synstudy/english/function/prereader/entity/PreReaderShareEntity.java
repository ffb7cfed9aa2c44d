/*
 * Wraps a share link, title and text in a public nested data object read and written directly,
 * with no accessors.
 */
package com.zalrino.synstudy.english.function.prereader.entity;

public class PreReaderShareEntity {

    public DataBean data;

    public static class DataBean {
        public String shareUrl;
        public String title;
        public String text;
    }
}
