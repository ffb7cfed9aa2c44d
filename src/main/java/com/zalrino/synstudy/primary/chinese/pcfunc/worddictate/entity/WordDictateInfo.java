/*
 * One dictation item, with an ID, text content, two audio URLs and an audio play time, kept in
 * WordDictateMap content lists.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.worddictate.entity;

import java.io.Serializable;

public class WordDictateInfo implements Serializable {
    public int ID;
    public String Content;
    public String audioEncryptUrl;
    public int audioPlayTime;
    public String audioOriginUrl;
}
