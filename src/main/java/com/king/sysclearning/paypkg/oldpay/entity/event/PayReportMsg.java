package com.king.sysclearning.paypkg.oldpay.entity.event;

/**
 * WeChat Pay's answer (errCode 0 is paid), posted on EventBus by WXRefeedActivity.
 */
public class PayReportMsg {
    public int errCode;
    public String msg;

    public PayReportMsg(int errCode, String msg) {
        this.errCode = errCode;
        this.msg = msg;
    }
}
