/*
 * Adapts the shared EvalvoiceUtils singleton to the EvalParent contract, forwarding each call to
 * it and turning its success and failure callbacks into EvalResultCallBack calls tagged with
 * engine type 3. Because the singleton holds the state, every EvalXs instance drives the same
 * engine.
 */
package com.cylafen.zalrino.media.eval;

import android.content.Context;

import com.cylafen.zalrino.media.evalvoice_xs.EvalvoiceResultCallBack;
import com.cylafen.zalrino.media.evalvoice_xs.EvalvoiceUtils;
import com.cylafen.zalrino.media.evalvoice_xs.bean.EvalvoiceResultShowBean;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;

/**
 * @类描述: 调用 EvalvoiceUtils 评测引擎
 */

public class EvalXs extends EvalParent {

    private Context context = null;

    public void init(Context content) {
        EvalvoiceUtils.getInstance().initSet(content);
        // Kept only so failures can be logged through OwnStatistics.
        context = content;
    }

    @Override
    public void start(String refText, String outPutPath) {
        // The reference text and output path are set before starting, because startEvalvoice takes
        // no arguments.
        EvalvoiceUtils.getInstance().setEvalvoiceMsg(refText, outPutPath);
        EvalvoiceUtils.getInstance().startEvalvoice();
    }

    @Override
    public void stop() {
        EvalvoiceUtils.getInstance().recordStop();
    }

    @Override
    public void cancel() {
        EvalvoiceUtils.getInstance().cancel();
    }


    @Override
    public void destroy() {
        EvalvoiceUtils.getInstance().destroy();
    }

    public void setDifficuty(float difficuty) {
        EvalvoiceUtils.getInstance().setRateScale(difficuty);
    }

    @Override
    public void setMode(String mode) {
        EvalvoiceUtils.getInstance().setMode(mode);
    }

    public void setEvalCallBack(final EvalResultCallBack resultCallBack) {
        //EvalvoiceUtils 评测的回调
        EvalvoiceUtils.getInstance().setCallBack(new EvalvoiceResultCallBack() {
            @Override
            public void evalvoiceSuc(EvalvoiceResultShowBean resultShowBean) {
                if (null != resultCallBack) {
                    // Passes the reference text from the result as referencedata, along with the
                    // whole result bean.
                    resultCallBack.onSuccess(3, resultShowBean.getSorce(), resultShowBean.getUrl()
                            , resultShowBean.getRefText(), resultShowBean);
                }
            }

            @Override
            public void evalvoiceFail(String message, String errorCode) {
                // Failures are logged even when no callback is set, and the error code goes out as
                // referencedata.
                OwnStatistics.addLog(context, 3, message);
                if (null != resultCallBack) {
                    resultCallBack.onError(message, 3, errorCode);
                }
            }
        });
    }
}
