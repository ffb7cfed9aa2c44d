/*
 * Network action class for the oral assessment module that supplies the module name and base
 * address to the shared action base. It relays each success or failure callback to an optional
 * listener. setListener returns this so a caller can set the listener and issue a request in one
 * chained expression. The activity is captured once, when the object is constructed.
 */
package com.zalrino.synstudy.english.function.oralassessment.net;

import android.app.Activity;

import com.zalrino.synstudy.english.function.support.FunctionBaseActionDo;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;

public class OralassessmentActionDo extends FunctionBaseActionDo{
    /**
     * Read from the module service during construction, so it reflects the current activity at
     * that moment, not when a request runs.
     */
    protected Activity currentActivity = moduleService().currentActivity();

    @Override
    public String getModuleName() {
        return OralassessmentConstant.MODULE_NAME;
    }

    @Override
    public String getDefaultModuleAddress() {
        if(OralassessmentConstant.MODULE_IP_ADRESS.startsWith("http://")){
            return OralassessmentConstant.MODULE_IP_ADRESS;
        } else {
            return ModuleIPAddress;
        }
    }

    @Override
    public OralassessmentActionDo setListener(NetSuccessFailedListener listener) {
        this.listener = listener;
        return this;
    }


    @Override
    public void onSuccess(AbstractNetRecevier handler, String action, String data) {
        // Without a listener the response is silently dropped.
        if (listener != null) {
            listener.onSuccess(handler, action, data);
        }
    }

    @Override
    public void onFailed(AbstractNetRecevier handler, String action, String exception) {
        // Failures are likewise ignored when no listener was set.
        if (listener != null) {
            listener.onFailed(handler, action, exception);
        }
    }
}
