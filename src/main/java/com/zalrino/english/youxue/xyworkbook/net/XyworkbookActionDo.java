/*
 * Network request endpoint for the xyworkbook module. It gives the base class the module name and
 * default address, and forwards success and failure results to one optional listener.
 */
package com.zalrino.english.youxue.xyworkbook.net;

import android.app.Activity;

import com.zalrino.english.youxue.support.YouxueBaseActionDo;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;

/**
 * 定义网络请求接口
 */
public class XyworkbookActionDo extends YouxueBaseActionDo {
    /**
     * Captured once when the object is constructed, so it keeps whatever activity was current at
     * that moment.
     */
    protected Activity currentActivity = moduleService().currentActivity();

    @Override
    public String getModuleName() {
        return XyworkbookConstant.MODULE_NAME;
    }

    @Override
    public String getDefaultModuleAddress() {
        return XyworkbookConstant.MODULE_IP_ADRESS;
    }

    /**
     * Returning this lets callers chain the listener assignment onto construction.
     */
    @Override
    public XyworkbookActionDo setListener(NetSuccessFailedListener listener) {
        this.listener = listener;

        return this;
    }

    @Override
    public void onSuccess(AbstractNetRecevier receiver, String apiMethod, String result) {

        // With no listener set, results are dropped without notice.
        if (listener != null) {
            listener.onSuccess(receiver, apiMethod, result);
        } else {
            return;
        }
    }


    @Override
    public void onFailed(AbstractNetRecevier receiver, String apiMethod, String message) {

        if (listener != null) {
            listener.onFailed(receiver, apiMethod, message);
        }
    }
}
