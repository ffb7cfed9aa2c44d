package com.cylafen.zalrino.media.eval;

import com.cylafen.zalrino.media.evalvoice_xs.bean.EvalvoiceResultShowBean;

/**
 * @类描述:评测回调
 */
public interface EvalResultCallBack {
    /**
     * 评测成功
     */
    void onSuccess(int type, double score, String url, Object referencedata, EvalvoiceResultShowBean bean);
    /**
     * 评测失败
     */
    void onError(String star, int type, Object referencedata);
}
