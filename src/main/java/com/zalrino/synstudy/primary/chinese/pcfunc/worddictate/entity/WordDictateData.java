/*
 * Serializable holder for four WordDictateMap groups; WorddictateActionDo names it as the
 * dictation reply's type.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.worddictate.entity;

import java.io.Serializable;

public class WordDictateData implements Serializable {
    public WordDictateMap Word;
    public WordDictateMap Spell;
    public WordDictateMap CanRead;
    public WordDictateMap CanWrite;
}
