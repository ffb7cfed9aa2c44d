/*
 * A serializable record for one word attached to a character card. It holds the word's text,
 * pinyin and sentence, plus origin and encrypted URLs for its picture, audio and sentence audio,
 * and long play times for both audio tracks.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.newwordcard.entity;

import java.io.Serializable;

/**
 * description: 生词卡
 * <p>
 */
public class NewWordRelation implements Serializable {

    public int wordId;
    public int characterId;
    public String word;
    public String secretKey;
    public String pinyin;
    public String sentence;
    public String picOriginUrl;
    public String picEncryptUrl;
    public String audioOriginUrl;
    public String audioEncryptUrl;
    public String sentenceAudioOriginUrl;
    public String sentenceAudioEncryptUrl;
    public long audioPlayTime;
    public long sentenceAudioPlayTime;

}
