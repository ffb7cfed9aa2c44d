/*
 * Describes a repeat exercise: required and finished counts, a completion flag, a score and its
 * item list. Each ListBean holds an item's content, audio and image references and, for the
 * learner's last attempt, the evaluated words, recorded audio path, uploaded file ID and score.
 */
package com.zalrino.synstudy.english.function.repeat.entity;

import com.cylafen.zalrino.media.evalvoice_xs.bean.EvalvoiceResultShowItem;

import java.io.Serializable;
import java.util.ArrayList;

public class RepeatItemDetailDataEntity implements Serializable {


    public int RequiredTimes;
    public int FinishedTimes;
    public boolean isDone;
    public float score;
    public java.util.List<ListBean> List;

    public static class ListBean implements Serializable {

        public int SerialNumber;

        public String Content;
        /**
         * AudioDuration starts at 1000 and keeps that value unless whoever fills the bean
         * overwrites it.
         */
        public long AudioDuration = 1000;
        public String Image;
        public String AudioFileID;


        /**
         * With Java serialization of this object graph, a non-null list here needs its items to be
         * serializable too.
         */
        public ArrayList<EvalvoiceResultShowItem> lastLineResultWords;
        public String uploadAudioFileID;
        public String lastRecordAudioAddress;
        public float lastScore;
        public String AdditionInfo;

        public String MarketbookCatalogID;
        public int TextSerialNumber;
        public String Audio;

    }
}
