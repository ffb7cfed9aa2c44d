package com.king.sysclearning.paypkg.oldpay;

/**
 * Told by PayDialogFragment when the user closes the pay dialog without paying.
 */
public interface PayUiCllickListener {
    void onCancel();
}
