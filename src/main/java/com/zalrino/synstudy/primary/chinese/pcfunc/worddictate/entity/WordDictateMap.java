/*
 * Holds a list of WordDictateInfo items with integer Type and Status values; WordDictateData
 * carries four of these.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.worddictate.entity;

import java.io.Serializable;
import java.util.List;

public class WordDictateMap implements Serializable {
    public int Type;
    public int Status;
    public List<WordDictateInfo> Content;
}
