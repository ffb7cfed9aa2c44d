/*
 * Loads the package list for a module, model and book through PayActionDo and passes the result to
 * the presenter. Gson parses the response body into a PayGoodEntity, which goes to
 * getGoodListSuccess. A parse exception or a network failure ends in getGoodListFail; a parse
 * failure sends a null message.
 */
package com.king.sysclearning.paypkg.oldpay.juniorModel;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.sysclearning.paypkg.oldpay.juniorPresenter.OldpayJuniorPresenter;
import com.zalrino.english.tempay.pay.entity.PayGoodEntity;
import com.zalrino.english.tempay.pay.net.PayActionDo;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;

public class OldpayJuniorModelImpl {
    OldpayJuniorPresenter juniorPresenter;
    Context context;

    public OldpayJuniorModelImpl(OldpayJuniorPresenter juniorPresenter, Context context) {
        this.juniorPresenter = juniorPresenter;
        this.context = context;
    }

    public void getGoodsList(String moduleId, String modelId, String bookID) {

         // The stored context must be an Activity, or this cast throws ClassCastException. The
         // request takes bookID second and modelId last, which is not the order of this method's
         // parameters.
         new PayActionDo((Activity) context).setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
                try {
                    Gson gson = new Gson();
                    PayGoodEntity payGoodEntity = gson.fromJson(s1, new TypeToken<PayGoodEntity>() {
                    }.getType());
                    juniorPresenter.getGoodListSuccess(payGoodEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A null message makes the view skip its toast and show only the error state.
                    juniorPresenter.getGoodListFail(null);
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier abstractNetRecevier, String errorCode, String message) {
                juniorPresenter.getGoodListFail(message);
            }
        }).doGetComboNew(moduleId, bookID, true, modelId);
    }
}
