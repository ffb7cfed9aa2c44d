// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app). No Alipay cashier or account exists here, so this billing
// stand-in never pays: every payment comes back as Alipay reports a payment the user backed out of (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    /** Alipay's status for a payment the user cancelled; "9000" would mean paid, and it is never given here. */
    private static final String STATUS_USER_CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Answers in Alipay's result format, {@code resultStatus={..};memo={..};result={..}}. The order string is not
     * sent anywhere, and the result part stays empty because nothing was paid.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={" + STATUS_USER_CANCELLED + "};memo={用户中途取消};result={}";
    }
}
