/*
 * Evaluation outcome callback: a result bean on success, or local audio path and content on
 * failure.
 */
package com.cylafen.zalrino.media.evalvoice_xs;

import com.cylafen.zalrino.media.evalvoice_xs.bean.EvalvoiceResultShowBean;

/**
 * 评测回调
 */
public interface EvalvoiceResultCallBack {
    void evalvoiceSuc(EvalvoiceResultShowBean resultBean);
    void evalvoiceFail(String mVoiceLocalPath,String content);
}
