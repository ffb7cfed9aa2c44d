/*
 * Shows either the usage agreement or the privacy policy in a JavaScript-enabled WebView, picking
 * the title and page from the comeType intent extra. The activity is reachable through its ARouter
 * path.
 */
package com.king.sysclearning.platform.app.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.king.sysclearning.platform.app.R;
import com.king.sysclearning.platform.app.net.AppConstant;
import com.king.sysclearning.platform.app.support.AppBaseBarActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

@SuppressLint("SetJavaScriptEnabled")
@Route(path = "/app/AppAgreementActivity")
public class AppAgreementActivity extends AppBaseBarActivity {

    private WebView content;
    /**
     * 0:协议，1：隐私政策
     */
    private int comeType = 0;
    private String url;

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        showContentView();
        comeType = getIntent().getIntExtra("comeType", 0);
        url=getIntent().getStringExtra("url");
        content=findViewById(R.id.wv_content);
        content.getSettings().setJavaScriptEnabled(true);
        content.setWebChromeClient(new WebChromeClient());
        // The url extra read above is overwritten in both branches: comeType 0, which is also the
        // default when the extra is missing, loads the agreement page; any other value, such as 1,
        // loads the privacy page.
        if(comeType==0){
            setTitle("云立同步学使用协议");
            url = "https://h5.example/vip/index.html#/germu-agreement";
        }else{
            setTitle("云立同步学隐私政策");
            url="https://h5.example/vip/index.html#/germu-privacy";
        }
        content.loadUrl(url);
    }

    @Override
    public String getModuleName() {
        return AppConstant.MODULE_NAME;
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.app_activity_agreement;
    }
}
