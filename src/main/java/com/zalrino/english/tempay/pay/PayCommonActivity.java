/*
 * Holds purchase state shared by payment screens and ends the payment flow by returning a routing
 * result.
 */
package com.zalrino.english.tempay.pay;

import com.zalrino.english.tempay.pay.logic.PayModuleService;
import com.zalrino.english.tempay.support.TempayBaseBarNoFragmentActivity;

/**
 * 公共父类Activity
 * 存放一些公共的变量，
 */
public abstract class PayCommonActivity extends TempayBaseBarNoFragmentActivity {

    public boolean commonIsPayed = false; //全模块是否已经购买状态 (true -> 全部购买了 false -> 没有全部购买)
    public boolean commonAllowActivation; //是否允许激活 (true -> 允许 false -> 不允许展示激活按钮)

    public String bookID; //课本ID
    public String enter_bookID; //课本ID

    public String commonModuleId; //本支付模块的id
    public String commonPayModuleName; //支付模块的中文名字
    public String commonModelID;
    public String[] commonOtherModuleIds; //指定支付模块的其他模块

    public void onPaySuccess(String payObject) {
        // When the whole module is already bought, the result is the string "true" instead of the
        // payment object; either way, the root activity then finishes.
        if (commonIsPayed) {
            aRouterResultOk("true");
        } else {
            aRouterResultOk(payObject);
        }
        rootActivity.finish();
    }

    public String  getH5IpAddress(){
        // Delegates to the PayModuleService singleton.
        return PayModuleService.getInstance().getH5IpInfo();//这里返回需要的IP地址, 由外部设置进来
    }

}
