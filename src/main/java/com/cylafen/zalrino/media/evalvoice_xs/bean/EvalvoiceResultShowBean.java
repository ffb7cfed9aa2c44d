/*
 * Holds one scored recording ready for display: the per-item result list, the playback URL, the
 * reference text, the recording duration and a total score. It has no logic of its own, and each
 * getter returns exactly what its setter last stored. Through Serializable the whole bean, list
 * included, can be written out, because the list's element type is Serializable too.
 */
package com.cylafen.zalrino.media.evalvoice_xs.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 评测结果传输实体类
 */

public class EvalvoiceResultShowBean implements Serializable {

    //评测结果列表
    private ArrayList<EvalvoiceResultShowItem> evalvoiceResultShowItemList;
    //播放的url
    private String url ;
    //播放的引用文本
    private  String refText;
    //录音时长
    private int  wavetime;
    //总分
    private double sorce;

    /**
     * The total score is kept as a double, so fractional totals survive, and it reads 0.0 until
     * the setter is called.
     */
    public double getSorce() {
        return sorce;
    }

    public void setSorce(double sorce) {
        this.sorce = sorce;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this bean. It
     * is null until set.
     */
    public ArrayList<EvalvoiceResultShowItem> getEvalvoiceResultShowItemList() {
        return evalvoiceResultShowItemList;
    }

    public void setEvalvoiceResultShowItemList(ArrayList<EvalvoiceResultShowItem> evalvoiceResultShowItemList) {
        this.evalvoiceResultShowItemList = evalvoiceResultShowItemList;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRefText() {
        return refText;
    }

    public void setRefText(String refText) {
        this.refText = refText;
    }

    /**
     * wavetime is a plain int whose unit is set by whoever fills it in, and it defaults to 0.
     */
    public int getWavetime() {
        return wavetime;
    }

    public void setWavetime(int wavetime) {
        this.wavetime = wavetime;
    }
}
