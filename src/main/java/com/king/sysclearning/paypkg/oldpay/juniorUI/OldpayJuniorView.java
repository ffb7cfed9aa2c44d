/*
 * Screen callbacks the presenter drives: a loaded list, an empty-list prompt, a load failure, or a
 * bundle for the payment dialog.
 */
package com.king.sysclearning.paypkg.oldpay.juniorUI;

import android.os.Bundle;

import com.zalrino.english.tempay.pay.entity.PayGoodEntity;

public interface OldpayJuniorView {


    void initSuccess(PayGoodEntity payGoodEntity);

    void getGoodlistEmpty(String errMessage);

    void initFail(String errMessage);

    void  showDialog(Bundle bundle);
}
