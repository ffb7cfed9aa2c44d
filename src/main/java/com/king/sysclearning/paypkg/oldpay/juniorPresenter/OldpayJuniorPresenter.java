/*
 * Callbacks the goods-list loader uses to report a parsed list or a failure message.
 */
package com.king.sysclearning.paypkg.oldpay.juniorPresenter;

import com.zalrino.english.tempay.pay.entity.PayGoodEntity;

public interface OldpayJuniorPresenter {


    void getGoodListSuccess(PayGoodEntity payGoodEntity);

    void getGoodListFail(String errMessage);
}
