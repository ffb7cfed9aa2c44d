package com.king.sysclearning.paypkg.oldpay.entity;

/**
 * Receives the result text of an Alipay payment.
 */
public interface PayResultInterface {
    void onResult(String result);
}
