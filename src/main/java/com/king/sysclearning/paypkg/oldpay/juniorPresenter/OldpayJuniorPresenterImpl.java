/*
 * Drives the membership purchase screen: it loads packages through the model, filters them and
 * prepares the payment dialog. Loading runs getGoodlist, and the model then calls
 * getGoodListSuccess or getGoodListFail, which forward to the view. Paying runs doPayDialogAction,
 * which stores the chosen package and fetches the pay-method list. On a non-null body it runs
 * onPayDialog, which builds a PayDescEntity and hands it, with that raw list, to
 * juniorView.showDialog. payMethodsData, payOptionResult and mpayGoodEntity carry state between
 * these asynchronous steps.
 */
package com.king.sysclearning.paypkg.oldpay.juniorPresenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.king.sysclearning.paypkg.oldpay.entity.PayDescEntity;
import com.king.sysclearning.paypkg.oldpay.juniorModel.OldpayJuniorModelImpl;
import com.king.sysclearning.paypkg.oldpay.juniorUI.OldpayJuniorView;
import com.king.sysclearning.paypkg.oldpay.logic.OldpayModuleService;
import com.zalrino.english.tempay.pay.entity.PayGoodEntity;
import com.zalrino.english.tempay.pay.entity.PayOptionResult;
import com.zalrino.english.tempay.pay.net.PayActionDo;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;

public class OldpayJuniorPresenterImpl implements OldpayJuniorPresenter {
    OldpayJuniorView juniorView;
    Context context;
    OldpayJuniorModelImpl juniorModelImpl;
    /**
     * Raw pay-method response body from the last doGetPayList success; it is put into the dialog
     * bundle unparsed.
     */
    public String payMethodsData = null;
    OldpayModuleService moduleService = OldpayModuleService.getInstance();
    /**
     * Filtered list set by RemovedIllegalData; this, not the callback argument, is what the view
     * receives.
     */
    PayGoodEntity mpayGoodEntity;
    /**
     * Package chosen in the last doPayDialogAction call; onPayDialog reads it after the network
     * round trip.
     */
    PayOptionResult payOptionResult;

    public OldpayJuniorPresenterImpl(OldpayJuniorView juniorView, Context context) {
        this.juniorView = juniorView;
        this.context = context;
        juniorModelImpl = new OldpayJuniorModelImpl(this, context);
    }

    public void getGoodlist(String moduleId,String modelld) {
        // The book ID comes from the digital-books service, not from the caller.
        String bookId = moduleService.iDigitalBooks().getBookID();
        juniorModelImpl.getGoodsList(moduleId,modelld,bookId);
    }

    public void doPayDialogAction(String ModuleId, PayOptionResult payOptionResult) {
        String userID = moduleService.iUser().getUserID();
        // Stored before the null check so that onPayDialog, which runs later inside the network
        // callback, builds the entity from this same package.
        this.payOptionResult = payOptionResult;
        if (userID == null || payOptionResult == null) {
            return;
        }
        new PayActionDo((Activity) context).setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
                payMethodsData = s1;
                // A null body is reported as a network error.
                if (payMethodsData == null) {
                    MaterialDialog.showSureDialog("提示", "网络出错了", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    return;
                }
                onPayDialog(ModuleId);
            }

            @Override
            public void onFailed(AbstractNetRecevier abstractNetRecevier, String errorCode, String message) {
                MaterialDialog.showSureDialog("提示", "网络出错了", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }

        }).doGetPayList(payOptionResult.getGoodType(), payOptionResult.getGoodWay());
    }

    private void onPayDialog(String moduleId) {
        String userID = moduleService.iUser().getUserID();
        if (userID == null || context == null || juniorView == null) {
            return;
        }
        Bundle mbundle = new Bundle();
        PayDescEntity payDescEntity = new PayDescEntity();
        payDescEntity.payName = payOptionResult.getGoodName();
        // Puts the month count inside full-width parentheses; for example, 12 months gives the
        // number 12 between them.
        payDescEntity.payDesc = "（" + payOptionResult.getGoodsBpolicyMonths() + "个月）";
        Double moneyDouble;
        moneyDouble = (Double) 0.00;
        moneyDouble = payOptionResult.getAndroidPrice();
        payDescEntity.payFee = "¥" + getMoney(moneyDouble);
        // The string from getMoney is parsed back into a double. A price of 25.0 gives payFee
        // ¥25.0 and PayMoney and TotalPrice 25.0; a price of 0 or below becomes 0.01.
        payDescEntity.PayMoney = Double.valueOf(getMoney(moneyDouble));
        payDescEntity.GoodID = payOptionResult.getGoodID();
        payDescEntity.UserID = userID;
        payDescEntity.TotalPrice = Double.valueOf(getMoney(moneyDouble));
        payDescEntity.OriginalPrice = payOptionResult.getGoodsOriginalPrice();
        payDescEntity.Quantity = 1;
        payDescEntity.packageName = context.getPackageName();
        payDescEntity.AppID = moduleService.moduleService().getAppId();
        payDescEntity.Remark = payOptionResult.getDescribe();
        payDescEntity.UserPhone = moduleService.iUser().getTelePhone();
        payDescEntity.AppId_Wx = moduleService.moduleService().getWxAppId();
        payDescEntity.AppVersionNumber = moduleService.getVersion(context);
        payDescEntity.ModuleID = moduleId;
        // A new PayActionDo is created here only to read its default module address.
        payDescEntity.payUrl = new PayActionDo((Activity) context).getDefaultModuleAddress();
        payDescEntity.GoodPriceID = payOptionResult.getGoodPriceID();
        payDescEntity.channel = 1;
        mbundle.putSerializable("PayDescEntity", payDescEntity);
        mbundle.putString("PayMethodEntitys", payMethodsData);
        juniorView.showDialog(mbundle);
    }

    /**
     * Raises any price of 0 or below to 0.01 and returns the double's string form: 0 gives "0.01",
     * -3 gives "0.01", 19.9 gives "19.9" and 20 gives "20.0".
     */
    public String getMoney(double price) {
        double currentPrice = (price <= 0) ? 0.01 : price;
        return currentPrice + "";
    }

    @Override
    public void getGoodListSuccess(PayGoodEntity payGoodEntity) {
        // Filtering updates mpayGoodEntity, which is then passed on. On the early-return path the
        // field keeps its previous value, which is null on a first load.
        RemovedIllegalData(payGoodEntity);
        if (juniorView != null) {
            juniorView.initSuccess(mpayGoodEntity);
        }
    }


    /**
     * Reports "empty" when the server list is empty, or when every item is filtered out below;
     * in the latter case the empty list is still stored and passed to initSuccess.
     */
    private void RemovedIllegalData(PayGoodEntity entity) {
        if (entity == null || entity.getCommodityDetails().size() == 0) {
            if (juniorView != null){
                juniorView.getGoodlistEmpty("未查找到支付套餐信息！");
            }
            return;
        }
        // drop packages that have no Android price
        for (int i = 0; i < entity.getCommodityDetails().size(); i++) {
            PayOptionResult payOptionResult = entity.getCommodityDetails().get(i);
            if (payOptionResult.getAndroidPrice() == 0) {
                entity.getCommodityDetails().remove(payOptionResult);
                // Removing an item shifts the later items left, so i steps back to check the same
                // index again. For prices [0, 0, 12], index 0 is removed twice and 12 stays.
                i--;
            }
        }
        this.mpayGoodEntity = entity;
        if (entity.getCommodityDetails().size() == 0 && juniorView != null) {
            juniorView.getGoodlistEmpty("未查找到支付套餐信息！");
        }
    }

    @Override
    public void getGoodListFail(String errMessage) {
        // A null message means the model failed to parse the response.
        if (juniorView != null)
            juniorView.initFail(errMessage);
    }


}
