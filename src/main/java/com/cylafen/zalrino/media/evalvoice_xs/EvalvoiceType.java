package com.cylafen.zalrino.media.evalvoice_xs;

/**
 * @评测类型
 */

public class EvalvoiceType {
    //英文-词
    public static final  String Word = "Word";
    //英文-句
    public static final  String Sentence = "Sentence";
    //词-中文发音
    public static final  String CnPred = "cn.pred.score";
}
