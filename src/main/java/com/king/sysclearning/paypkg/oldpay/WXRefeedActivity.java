/*
 * Base screen for WeChat Pay callbacks: it gives the WeChat API the incoming Intent, posts the
 * payment result on EventBus as a PayReportMsg and then finishes. The WeChat app ID comes from the
 * module service. Subclasses provide the concrete activity that WeChat opens.
 */
package com.king.sysclearning.paypkg.oldpay;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.king.sysclearning.paypkg.oldpay.entity.event.PayReportMsg;
import com.king.sysclearning.paypkg.support.PaypkgBaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public abstract class WXRefeedActivity extends PaypkgBaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreateLoad(Bundle savedInstanceState) {
        super.onCreateLoad(savedInstanceState);

        // The API object must exist before onNewIntent can pass later intents to it.
        api = WXAPIFactory.createWXAPI(this, getAppId_WX());
        api.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new Intent replaces the old one so that getIntent matches what was just handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {

    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    //app发送消息给微信，处理返回消息的回调
    @Override
    public void onResp(BaseResp resp) {
        try {
            // An errCode of 0 means success, and any other code, such as a user cancel, is posted
            // as a failure together with that code.
            if (resp.errCode == 0) {
                EventBus.getDefault().post(new PayReportMsg(resp.errCode, "微信支付成功"));
            } else {
                EventBus.getDefault().post(new PayReportMsg(resp.errCode, "微信支付失败"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The screen closes after each response, whether the event was posted or not.
        finish();
    }

    private String getAppId_WX() {
        return moduleService().getWxAppId();
    }


    @Override
    public String getModuleName() {
        return "oldpay";
    }

    /**
     * The WeChat callback screen shows no layout of its own: it hands the answer on and finishes.
     */
    @Override
    public int getUserLayoutId() {
        return 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key, Back included, is consumed, so the screen closes only through finish in
        // onResp.
        return true;
    }
}
