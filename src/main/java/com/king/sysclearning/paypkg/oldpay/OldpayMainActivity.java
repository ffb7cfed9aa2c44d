/*
 * Routed payment activity that shows OldpayMainFragment as its native pay page and H5ActFragement
 * as its web pay page. The web page URL is built from the H5 host, the user ID, the app ID and the
 * app version, and a web success result is handed to onPaySuccess. The module and model IDs it
 * passes along are read from the launch Intent by ARouter's injector.
 */
package com.king.sysclearning.paypkg.oldpay;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.king.sysclearning.paypkg.oldpay.logic.OldpayModuleService;
import com.zalrino.english.tempay.pay.PayH5Fragment;
import com.zalrino.english.tempay.pay.PayMainFragment;
import com.zalrino.english.tempay.pay.ui.collect.PayCollectActivity;
import com.cylafen.kinsun.core.util.AppUtils;
import com.cylafen.kinsun.ui.core.web.CylafenCoreWebFragment;

@Route(path = "/oldpay/OldpayMainActivity")
public class OldpayMainActivity extends PayCollectActivity implements View.OnClickListener {

    private H5ActFragement h5ActFragement = null;

    @Override
    protected PayMainFragment getPayMainFragment() {
        return new OldpayMainFragment();
    }

    @Override
    protected CylafenCoreWebFragment getPayFragment() {

        // For example, user "u1", app "a2" and version "3.0" give host +
        // "/vip/index.html#/viplist/u1/a2/3.0".
        String webUrl = getH5IpAddress() + "/vip/index.html#/viplist/" + iUser().getUserID() + "/" +
                OldpayModuleService.getInstance().moduleService().getAppId()+
                "/" + AppUtils.getVersion(rootActivity.getApplicationContext());
        // The fragment is kept so that setWebViewBack can reach it later, and it stays null until
        // getPayFragment has run.
        h5ActFragement = new H5ActFragement();
        h5ActFragement.setMsg(OldpayMainActivity.this, webUrl, "3", ModuleId, OtherModuleIds, ModelID, new PayH5Fragment.PayResultCallBack() {
            @Override
            public void result(String result) {

                onPaySuccess(result);

            }
        });
        return h5ActFragement;
    }

    @Override
    protected void setWebViewBack() {
        if (h5ActFragement != null)
            h5ActFragement.back();
    }

    @Autowired
    public String[] OtherModuleIds; // 扩展模块（多个模块的id）
    @Autowired
    public boolean allowActivation; // 是否在支付完成后执行激活码激活服务
    @Autowired
    public String ModuleId; // 主模块的id，必須的id
    @Autowired
    public String ModelID;
    @Autowired
    public String PayModuleName; // 支付模块标识用于在支付成功后做特定处理
}
