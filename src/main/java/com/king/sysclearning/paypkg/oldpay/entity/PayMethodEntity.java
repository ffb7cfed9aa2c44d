package com.king.sysclearning.paypkg.oldpay.entity;

/**
 * One way to pay, as GetPaymentMethod answers it.
 */
public class PayMethodEntity {
    public int PayWayID;
    public String PayWayName;
    public String Description;
}
