/*
 * A serializable record for one character card, with flat public fields and two nested lists. Both
 * request methods in NewwordcardActionDo name this type as their response type. Media comes as URL
 * fields, often an origin and encrypted pair, with play times alongside. Related words go in
 * m_words and syllables in syllables.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.newwordcard.entity;

import java.io.Serializable;
import java.util.List;

/**
 * description:生词卡
 */

public class NewWordInfo implements Serializable {

    public int characterId;
    public String character;
    public String secretKey;
    public int strokesNum;
    public String pinyin;
    public int type;
    public String tips;
    /**
     * Pictures and most audio have an OriginUrl and EncryptUrl pair. The strokeOrder, scene,
     * radical and cartoon videos have only an origin URL.
     */
    public String picOriginUrl;
    public String picEncryptUrl;
    public String tipsAudioOriginUrl;
    public String tipsAudioEncryptUrl;
    public String strokeOrderPicOriginUrl;
    public String strokeOrderPicEncryptUrl;
    public String strokeOrderVideoOriginUrl;
    public String sceneVideoOriginUrl;
    public String meaningAudioOriginUrl;
    public String meaningAudioEncryptUrl;
    /**
     * Play-time fields differ in type. Meaning and dictation use long, pronunciation uses a
     * String, and tone uses an int, so a reader must parse each one its own way.
     */
    public long meaningAudioPlayTime;
    public String dictationAudioOriginUrl;
    public String dictationAudioEncryptUrl;
    public long dictationAudioPlayTime;
    public int updateTime;
    public String pronunciationAudioOriginUrl;
    public String pronunciationAudioEncryptUrl;
    public String pronunciationAudioPlayTime;
    public String memory;
    public String radicals;
    public String structure;
    public String polyphone;
    public String meaning;
    public String idiom;
    public String riddle;
    public int catalogueId;
    /**
     * Each related word is a NewWordRelation, which also has its own characterId field.
     */
    public List<NewWordRelation> m_words;
    public List<Syllable> syllables;
    public String radicalVideoOriginUrl;
    public String cartoonVideoOriginUrl;
    public String toneText;
    public String toneAudioEncryptUrl;
    public String toneAudioOriginUrl;
    public int toneAudioPlayTime;
}
