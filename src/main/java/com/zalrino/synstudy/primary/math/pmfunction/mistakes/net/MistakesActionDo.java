/*
 * Network action for the mistakes module. It gives its base class the module name and server
 * address, and passes success and failure callbacks on to one optional listener set through
 * setListener.
 */
package com.zalrino.synstudy.primary.math.pmfunction.mistakes.net;

import android.app.Activity;

import com.zalrino.synstudy.primary.math.pmfunction.support.PmfunctionBaseActionDo;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;

import static com.zalrino.synstudy.primary.math.pmfunction.mistakes.net.MistakesConstant.MODULE_IP_ADRESS;
import static com.zalrino.synstudy.primary.math.pmfunction.mistakes.net.MistakesConstant.MODULE_NAME;

public class MistakesActionDo extends PmfunctionBaseActionDo {

    /**
     * Read once, when this object is constructed; it does not follow later activity changes.
     */
    protected Activity currentActivity = moduleService().currentActivity();

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

    @Override
    public String getDefaultModuleAddress() {
        return MODULE_IP_ADRESS.startsWith("http://") ? MODULE_IP_ADRESS : ModuleIPAddress;
    }

    @Override
    public MistakesActionDo setListener(NetSuccessFailedListener successFailedListener) {

        // Replaces any earlier listener and returns this, so the call can be chained.
        listener = successFailedListener;
        return this;
    }

    @Override
    public void onSuccess(AbstractNetRecevier netRecevier, String code, String message) {
        // With no listener set, the result is dropped without notice.
        if (listener != null) {
            listener.onSuccess(netRecevier, code, message);
        }
    }

    @Override
    public void onFailed(AbstractNetRecevier netRecevier, String code, String message) {
        if (listener != null) {
            listener.onFailed(netRecevier, code, message);
        }
    }
}
