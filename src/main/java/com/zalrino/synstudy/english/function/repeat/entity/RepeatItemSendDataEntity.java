/*
 * Collects the values sent for a repeat session: book, module and user identifiers, timing, the
 * average score and one Item per scored sentence in Achievement, which starts as an empty list.
 * The homework fields and PcType sit alongside the self-study title fields.
 */
package com.zalrino.synstudy.english.function.repeat.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class RepeatItemSendDataEntity implements Serializable {

    public String AppID;
    public String BookID;
    public String MarketBookID;
    public String MarketBookCatalogID;
    public String ModuleID;
    public String UserID;
    public String Type;
    public String IsCompleteByModule;
    public String Seconds;
    public float AvgScore;

    public ArrayList<Item> Achievement = new ArrayList<>();
    /**
     * IsEnableOss defaults to 1 unless a caller overwrites it.
     */
    public int IsEnableOss = 1;
    public String AvgSeconds;
    public String FirstTitleID;
    public String SecondTitleID;
    public String SelfLearnStarState;

    public String SetHomeworkID;
    public String SetHomeworkItemID;
    public int PcType;

    public static class Item implements Serializable {

        public String MarketbookCatalogID;
        /**
         * Being transient, EvaluatingInfo is skipped by Java serialization and comes back null
         * after deserialization.
         */
        public transient String EvaluatingInfo;

        public String AudioFileID;
        /**
         * Boxed types let these fields stay null when unset, unlike the primitive int and float
         * fields of the outer class.
         */
        public Integer TextSerialNumber;
        public Integer SerialNumber;
        public Float Score;
    }
}
