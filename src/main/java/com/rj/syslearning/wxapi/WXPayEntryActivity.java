/*
 * Adds nothing to WXRefeedActivity and inherits all of its behavior.
 */
package com.rj.syslearning.wxapi;

import com.king.sysclearning.paypkg.oldpay.WXRefeedActivity;

public class WXPayEntryActivity extends WXRefeedActivity {
}
