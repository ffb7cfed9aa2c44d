/*
 * Route target that runs the shared H5 payment web page with H5ActFragement as its content
 * fragment, so payment there goes through that fragment's dialog flow.
 */
package com.king.sysclearning.paypkg.oldpay;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrino.english.tempay.pay.PayH5Fragment;
import com.zalrino.english.tempay.pay.PayH5WebActivity;

@Route(path = "/oldpay/H5ActWebActivity")
public class H5ActWebActivity extends PayH5WebActivity {

    @Override
    protected PayH5Fragment getPayH5Fragment() {
        return new H5ActFragement();
    }
}
