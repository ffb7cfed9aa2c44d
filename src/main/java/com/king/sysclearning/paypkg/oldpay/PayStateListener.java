package com.king.sysclearning.paypkg.oldpay;

import com.king.sysclearning.paypkg.oldpay.entity.PayDescEntity;

/**
 * Told by PayDialogFragment whether the order it paid was confirmed by the server.
 */
public interface PayStateListener {
    void onSuccess(PayDescEntity entity, String result);

    void onFailed(PayDescEntity entity);
}
