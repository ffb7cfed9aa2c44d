/*
 * Network request delegate for the oldpay module: it names the module and its default address from
 * OldpayConstant, and relays each success or failure callback to a single listener set through
 * setListener.
 */
package com.king.sysclearning.paypkg.oldpay.net;

import android.app.Activity;

import com.king.sysclearning.paypkg.support.PaypkgBaseActionDo;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;

/**
 * Description:     基本请求动作委托对象模块
 * 此模块不需要获取动作名称 模块化对象的模块名称必须有
 */
public class OldpayActionDo extends PaypkgBaseActionDo {

    /**
     * 当前的activity
     **/
    protected Activity currentActivity = moduleService().currentActivity();

    @Override
    public String getModuleName() {

        return OldpayConstant.MODULE_NAME;

    }

    @Override
    public String getDefaultModuleAddress() {

        return OldpayConstant.MODULE_IP_ADRESS;
    }

    /**
     * Returns this so the listener can be set inline when building a request; a later call
     * replaces the earlier listener.
     */
    @Override
    public OldpayActionDo setListener(NetSuccessFailedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onSuccess(AbstractNetRecevier r, String action, String result) {
        // With no listener set, the result is dropped silently.
        if (listener != null) {
            listener.onSuccess(r, action, result);
        }
    }

    @Override
    public void onFailed(AbstractNetRecevier r, String action, String error) {
        if (listener != null) {
            listener.onFailed(r, action, error);
        }
    }

}
