/*
 * Callback a package row uses to report which position was tapped.
 */
package com.king.sysclearning.paypkg.oldpay.juniorUI;

public interface OldpayChangeGoodsInter {
    void changeGoodsItem(int position);
}
