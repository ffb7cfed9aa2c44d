/*
 * Adds a payment dialog flow to the H5 payment page. When that page asks to pay, the pay-method
 * list is fetched from the server and kept as a raw string, then a dialog fragment is opened with
 * a PayDescEntity built from the chosen good and the module IDs. Cancelling the dialog opens a
 * confirm dialog that can reopen the pay dialog, and the final result is passed to the parent's
 * success or fail handlers. When the page sits inside OldpayMainActivity, its URL is posted on the
 * event bus as soon as the view exists.
 */
package com.king.sysclearning.paypkg.oldpay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.king.sysclearning.paypkg.oldpay.entity.PayDescEntity;
import com.king.sysclearning.paypkg.oldpay.logic.OldpayModuleService;
import com.zalrino.english.tempay.pay.PayCancelFragment;
import com.zalrino.english.tempay.pay.PayH5Fragment;
import com.zalrino.english.tempay.pay.net.PayActionDo;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.util.EventMessage;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;
import com.cylafen.kinsun.ui.core.util.EventBusUtils;

public class H5ActFragement extends PayH5Fragment {

    private String TAG = "H5ActFragement";

    /**
     * Holds the raw data string from the pay-list request, and null means it has not been loaded
     * yet.
     */
    private String payMethodsData = null;//支付方式

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        //发送url地址给主页面
        if (rootActivity instanceof OldpayMainActivity) {
            // Event code 1002 carries the web view's current URL. It is sent only when this
            // fragment is hosted by OldpayMainActivity.
            EventMessage eventMessage = new EventMessage<>(1002, webView.getUrl());
            EventBusUtils.post(eventMessage);
        }

    }


    @Override
    protected void doPayAction() {

        // A new pay-list request is made on each pay action, so the dialog always uses the latest
        // methods.
        doPayDialogAction();

    }

    /**
     * 获取支付方式
     */
    protected void doPayDialogAction() {
        // The request is keyed by the good's type and way, and success stores the list and then
        // opens the dialog.
        PayActionDo actdo = new PayActionDo(activity);
        actdo.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier receiver, String ecode, String data) {

                payMethodsData = data;

                doShowPayDialog();
            }

            @Override
            public void onFailed(AbstractNetRecevier receiver, String enumcode, String ecode) {
                //网络出错了
                MaterialDialog.showSureDialog("提示", "网络出错了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        })
                .doGetPayList(payOptionResult.getGoodType(), payOptionResult.getGoodWay());
    }

    /**
     * 显示弹出框
     */
    protected void doShowPayDialog() {

        // Without a logged-in user ID nothing is shown, and no request is made either.
        if (iUser().getUserID() == null) {
            return;
        }

        // If the methods are not loaded yet, they are fetched first, and onSuccess calls back into
        // this method with the data set.
        if (payMethodsData == null) {
            doPayDialogAction();
            return;
        }

        onPayDialog();
    }

    private void onPayDialog() {

        String userID = iUser().getUserID();

        if (userID == null) {
            return;
        }

        PayDialogFragment payDialogFragment = new PayDialogFragment();
        // Bundle携带传递数据
        Bundle bundle = new Bundle();
        PayDescEntity entity = new PayDescEntity();
        entity.payName = payOptionResult.getGoodName();
        // The month count is wrapped in full-width brackets, so 12 gives "（12个月）".
        entity.payDesc = "（" + payOptionResult.getGoodsBpolicyMonths() + "个月）";
        entity.GoodsBpolicyMonths = payOptionResult.getGoodsBpolicyMonths();

        Double realPrice = 0.0;
        realPrice = payOptionResult.getAndroidPrice();
        // For example, a price of 0 is shown as "¥0.01" and 19.9 as "¥19.9". The same string is
        // parsed back into PayMoney and TotalPrice.
        entity.payFee = "¥" + getMoney(realPrice);

        entity.PayMoney = Double.valueOf(getMoney(realPrice));
        entity.GoodID = payOptionResult.getGoodID();
        entity.UserID = userID;
        entity.TotalPrice = Double.valueOf(getMoney(realPrice));

        entity.OriginalPrice = payOptionResult.getGoodsOriginalPrice();
        entity.Quantity = 1;

        entity.packageName = rootActivity.getPackageName();
        entity.AppID = moduleService().getAppId();
        entity.Remark = payOptionResult.getDescribe();
        entity.UserPhone = iUser().getTelePhone();

        entity.AppId_Wx = moduleService().getWxAppId();
        entity.ModuleID = moduleID;
        entity.ModelID = ModelID;
        entity.PromotionActivityID = PromotionActivityID;
        entity.AppVersionNumber = OldpayModuleService.getInstance().getVersion(activity);

        PayActionDo actdo = new PayActionDo(activity);
        entity.payUrl = actdo.getDefaultModuleAddress();
        entity.GoodPriceID = payOptionResult.getGoodPriceID();
        // This page sends channel 1 and pageType 1, while OldpayMainFragment sends pageType 0 and
        // picks its channel from the activity.
        entity.channel = 1;

        entity.SourceModuleID = moduleID;
        // An empty source gives 0, " 5 " is trimmed and gives 5, and text that is not a number
        // makes parseInt throw NumberFormatException.
        entity.Source = TextUtils.isEmpty(source) ? 0 : Integer.parseInt(source.trim());
        entity.pageType = 1;

        bundle.putSerializable("PayDescEntity", entity);
        bundle.putString("PayMethodEntitys", payMethodsData);

        payDialogFragment.setArguments(bundle);

        payDialogFragment.setPayUiCllickListener(new PayUiCllickListener() {
            @Override
            public void onCancel() {

                PayCancelFragment cf = new PayCancelFragment();
                cf.setDialogListener(new PayCancelFragment.DialogListener() {
                    @Override
                    public void payOrRefuse(int type) {
                        // Type 0 reopens the pay dialog through doShowPayDialog, which reuses the
                        // cached methods. Any other type drops the purchase.
                        if (type == 0) {//默认是0，立即支付，其他就是1放弃支付
                            doShowPayDialog();
                        }
                    }
                });

                cf.show(activity.getSupportFragmentManager(), "CancelFrament");

            }
        });

        payDialogFragment.setPayStateListener(new PayStateListener() {
            @Override
            public void onSuccess(PayDescEntity entity, String result) {
                onPayResultSuccess(result);
            }

            @Override
            public void onFailed(PayDescEntity entity) {
                onPayResultFail();
            }

        });

        payDialogFragment.show(activity.getSupportFragmentManager(), "PayDialogFragment");

    }

    /**
     * Amounts of zero or less become 0.01 so that the order is never for nothing. Other values
     * keep Java's double-to-string form, so 30.0 gives "30.0".
     */
    public String getMoney(double money) {


        if (money <= 0) {
            money = 0.01;
        }

        return money + "";
    }


}
