/*
 * Native pay page fragment that opens the payment dialog. It builds a PayDescEntity from the
 * chosen good and from the common fields on the main pay activity (module ID, model ID, book ID,
 * activation flag and module name), then opens PayDialogFragment with the cached pay methods. On
 * success it follows one of three routes: "prereader" broadcasts the paid module IDs, goods marked
 * for activation run the activation service, and all others report "true" or "false" to the
 * activity depending on whether the bought modules cover the current one.
 */
package com.king.sysclearning.paypkg.oldpay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.king.sysclearning.paypkg.oldpay.entity.PayDescEntity;
import com.king.sysclearning.paypkg.oldpay.logic.OldpayModuleService;
import com.zalrino.english.tempay.pay.PayCancelFragment;
import com.zalrino.english.tempay.pay.PayMainFragment;
import com.zalrino.english.tempay.pay.entity.PayResultEntity;
import com.zalrino.english.tempay.pay.net.PayActionDo;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;

public class OldpayMainFragment extends PayMainFragment implements View.OnClickListener {


    /**
     * The parent calls this once the pay methods are in payMethodsData, and with no user ID no
     * dialog is shown.
     */
    @Override
    protected void onPayDialog() {


        String userID = iUser().getUserID();

        if (userID == null) {
            return;
        }

        PayDialogFragment payDialogFragment = new PayDialogFragment();
        // Bundle携带传递数据
        Bundle bundle = new Bundle();
        PayDescEntity entity = new PayDescEntity();
        entity.payName = payOptionResult.getGoodName();
        entity.payDesc = "（" + payOptionResult.getGoodsBpolicyMonths() + "个月）";
        entity.GoodsBpolicyMonths = payOptionResult.getGoodsBpolicyMonths();

        Double realPrice = 0.0;
        realPrice = payOptionResult.getAndroidPrice();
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
        entity.AppVersionNumber = OldpayModuleService.getInstance().getVersion(mPayMainActivity);
        entity.ModelID = mPayMainActivity.commonModelID;
        // ModuleID is set only for the "prereader" module name.
        if ("prereader".equals(mPayMainActivity.commonPayModuleName)) {
            entity.ModuleID = mPayMainActivity.commonModuleId;
        } else {
            entity.ModelID = mPayMainActivity.commonModelID;
        }
        entity.bookID = mPayMainActivity.bookID;

        PayActionDo actdo = new PayActionDo(mPayMainActivity);
        entity.payUrl = actdo.getDefaultModuleAddress();
        entity.GoodPriceID = payOptionResult.getGoodPriceID();

        // When the activity allows activation, the order is sent as channel 301, and otherwise as
        // channel 1.
        if (mPayMainActivity.commonAllowActivation) {
            entity.channel = 301;
        } else {
            entity.channel = 1;
        }

        entity.SourceModuleID = mPayMainActivity.commonModuleId;
        // This page always sends Source 3 and pageType 0, while the H5 page sends pageType 1.
        entity.Source = 3;
        entity.pageType = 0;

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
                        if (type == 0) {//默认是0，立即支付，其他就是1放弃支付
                            doShowPayDialog();
                        }
                    }
                });

                cf.show(mPayMainActivity.getSupportFragmentManager(), "CancelFrament");

            }
        });

        payDialogFragment.setPayStateListener(new PayStateListener() {
            @Override
            public void onSuccess(PayDescEntity entity, String result) {

                // For "prereader", each module ID of the good becomes a PayResultEntity. The
                // list's toString text is broadcast and also passed to onPaySuccess, and an
                // exception during the broadcast still leaves the success call in place.
                if ("prereader".equals(mPayMainActivity.commonPayModuleName)) {
                    ToastUtil.toastShow("购买成功");
                    ArrayList<PayResultEntity> list = new ArrayList<>();
                    try {
                        if (payOptionResult.getModuleID().size() > 0) {
                            for (String moduleid : payOptionResult.getModuleID()) {
                                list.add(new PayResultEntity(moduleid));
                            }
                        }
                        broadCastPayMessage(list.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mPayMainActivity.onPaySuccess(list.toString());
                } else {
                    // An IsActivate value of 1 sends the purchase through the activation service
                    // instead of reporting success here.
                    if (1 == payOptionResult.getIsActivate()) {
                        doActivationService();
                    } else {
                        ToastUtil.toastShow("购买成功");
                        if (isSameModuledID()) {
                            // Under model "51", success also needs the entry book to be the book
                            // being paid for, so a different book reports "false".
                            if (mPayMainActivity.commonModelID.equals("51")) {
                                if (mPayMainActivity.enter_bookID.equals(mPayMainActivity.bookID)) {
                                    mPayMainActivity.onPaySuccess("true");
                                } else {
                                    mPayMainActivity.onPaySuccess("false");
                                }
                            } else {
                                mPayMainActivity.onPaySuccess("true");
                            }
                        } else {
                            mPayMainActivity.onPaySuccess("false");
                        }
                    }
                }
            }

            @Override
            public void onFailed(PayDescEntity entity) {

            }

        });

        payDialogFragment.show(mPayMainActivity.getSupportFragmentManager(), "PayDialogFragment");


    }



    public void broadCastPayMessage(String data) {

        // The listener gets the result string under the "text" extra.
        Intent intent = new Intent("com.zalrino.synstudy.english.pay.paysucceed");
        intent.putExtra("text", data);
        mPayMainActivity.sendBroadcast(intent);
    }

    /**
     * True only when the good lists at least one module and one of them equals the activity's
     * commonModuleId, and an empty list gives false.
     */
    public boolean isSameModuledID() {

        if (payOptionResult.getModuleID().size() > 0) {
            boolean hasModuleID = payOptionResult.getModuleID().contains(mPayMainActivity.commonModuleId);
            return hasModuleID;
        }
        return false;
    }

}
