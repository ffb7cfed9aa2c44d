/*
 * Routed screen that loads the URL passed in the "url" extra into its web view once the view is
 * created.
 */
package com.zalrino.english.tempay.pay;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrino.english.tempay.support.TempayBaseWebActivity;
import com.cylafen.temppay.R;

@Route(path = "/pay/PayNoticeActivity")
public  class PayNoticeActivity extends TempayBaseWebActivity implements View.OnClickListener{
    String url;

    /**
     * 初始化操作
     */
    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // Concatenating with "" turns a missing extra into the text "null", so loadUrl never
        // receives a null reference.
        url     =   ""+getIntent().getStringExtra("url");
        showContentView();
        getWebView().loadUrl(url);
    }



    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.ib_account_manager_back){
            finish();
        }
    }

    @Override
    public String getModuleName() {
        return "pay";
    }

}
