/*
 * Purchase screen that lists membership packages, tracks the selected one and starts payment.
 * onViewCreated reads moduleID and modelID from the intent and asks the presenter for the list.
 * The presenter answers through initSuccess, getGoodlistEmpty or initFail. Row taps come back
 * through changeGoodsItem, which moves the selection and updates the total shown. The settle
 * button passes the selected package to doPayDialogAction, and showDialog then opens the payment
 * dialog; a successful payment sets an OK result and closes the screen.
 */
package com.king.sysclearning.paypkg.oldpay.juniorUI;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.king.sysclearning.paypkg.R;
import com.king.sysclearning.paypkg.oldpay.PayDialogFragment;
import com.king.sysclearning.paypkg.oldpay.PayStateListener;
import com.king.sysclearning.paypkg.oldpay.PayUiCllickListener;
import com.king.sysclearning.paypkg.oldpay.entity.PayDescEntity;
import com.king.sysclearning.paypkg.oldpay.juniorPresenter.OldpayJuniorPresenterImpl;
import com.zalrino.english.tempay.pay.PayCancelFragment;
import com.zalrino.english.tempay.pay.entity.PayGoodEntity;
import com.zalrino.english.tempay.pay.entity.PayOptionResult;
import com.zalrino.english.tempay.pay.logic.PayModuleService;
import com.zalrino.english.tempay.support.TempayBaseBarActivity;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.ui.core.CylafenCoreActivityDefiner;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

/**
 * The screen reads moduleID and modelID extras, so callers that open it through this route path
 * pass both.
 */
@Route(path = "/oldpay/OldpayJuniorPayActivity")
public class OldpayJuniorPayActivity extends TempayBaseBarActivity implements OldpayChangeGoodsInter,OldpayJuniorView,View.OnClickListener {
    @Autowired
    String moduleID;
    @Autowired
    String modelID;
    RecyclerView rcv_goodlist;
    TextView tv_total_money;
    @Onclick
    TextView tv_agreement;
    @Onclick
    TextView tv_settle_account;
    @Onclick
    ImageView iv_agreetment;
    @Onclick
    RelativeLayout rl_agreement;
    RelativeLayout  rl_pay_bottom;
    /**
     * The selected package; it stays null until initSuccess picks the first one.
     */
    PayOptionResult payOptionResult;


    OldPayJuniorGoodsAdapter adapter;
    OldPayJuniorToolbarImpl juniorToolbar;
    /**
     * List the adapter displays; changeGoodsItem changes the selected flags of its items in place.
     */
    PayGoodEntity entity;
    OldpayJuniorPresenterImpl presenter;

    @Override
    public int getUserLayoutId() {
        return R.layout.oldpay_junior_payactivity;
    }

    @Override
    protected int getBackIconId() {
        return R.drawable.oldpay_icon_back;
    }

    @Override
    public CylafenCoreUiToolbarSupport geteUiToolbarSupport(CylafenCoreActivityDefiner activityDefiner) {
        juniorToolbar = new OldPayJuniorToolbarImpl(OldpayJuniorPayActivity.this);
        return juniorToolbar;
    }

    @Override
    public int getColorThemeId() {
        return  iResource().getColorId("oldpay_junior_title_white");
    }


    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        CylafenCoreStatusBarColor.StatusBarLightMode(this.rootActivity, iResource().getColorById(getColorThemeId()));
        setTitle("会员中心");
        // The agreement box starts out checked.
        iv_agreetment.setSelected(true);
        // Reads the extras again directly, so the fields are set even without ARouter injection.
        moduleID = getIntent().getStringExtra("moduleID");
        modelID = getIntent().getStringExtra("modelID");
        presenter = new OldpayJuniorPresenterImpl(this,OldpayJuniorPayActivity.this);
        presenter.getGoodlist(moduleID,modelID);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_agreetment){
            // Each tap flips the check mark and the settle button's enabled state together.
            view.setSelected(!view.isSelected());
            tv_settle_account.setEnabled(!tv_settle_account.isEnabled());

        }else if (id == R.id.tv_agreement){
            aRouter(new CylafenCoreOnRouter() {
                @Override
                public Postcard onRouter() {
                    // Builds the purchase-notes page URL from the H5 base address and opens it in
                    // PayNoticeActivity through the url extra.
                    String h5IpInfo = PayModuleService.getInstance().getH5IpInfo();
                    String url = h5IpInfo+"/pay789/purchasenotes.html";
                    Postcard postcard = ARouter.getInstance().build(
                            "/pay/PayNoticeActivity").withString("url", url);
                    return postcard;
                }
            });
        }else if (id == R.id.tv_settle_account){
            // If the list never loaded, payOptionResult is null and the presenter returns without
            // sending a request.
            presenter.doPayDialogAction(moduleID,payOptionResult);

        }

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A reload rebuilds the adapter in initSuccess and selects the first package again.
        presenter.getGoodlist(moduleID,modelID);
    }

    @Override
    public void changeGoodsItem(int position) {

        // Only the tapped index ends up selected: tapping the third of 3 rows sets items 0 and 1
        // to false and item 2 to true.
        for (int i = 0; i < entity.getCommodityDetails().size(); i++) {
            if (position == i){
                entity.getCommodityDetails().get(position).setSelected(true);
            }else {
                entity.getCommodityDetails().get(i).setSelected(false);
            }
        }
        payOptionResult = entity.getCommodityDetails().get(position);
        showPayPrice();

        adapter.notifyDataChange(entity.getCommodityDetails());
    }

    public void showPayPrice() {
        // Shows the raw Android price, for example ¥ 25.0, whereas the payment dialog's fee goes
        // through the presenter's getMoney, which raises it to at least 0.01.
        HelperUtil.initSetText(tv_total_money,"¥ "+ payOptionResult.getAndroidPrice());
    }

    @Override
    public void initSuccess(PayGoodEntity payGoodEntity) {
        entity = payGoodEntity;
        // A null or empty list leaves the screen as it is here; the presenter reports an empty
        // list through getGoodlistEmpty.
        if (entity != null && entity.getCommodityDetails().size() > 0) {
            // The first package is selected at the start so the total and the settle button have a
            // package to use.
            payOptionResult = entity.getCommodityDetails().get(0);
            entity.getCommodityDetails().get(0).setSelected(true);
            adapter = new OldPayJuniorGoodsAdapter(entity.getCommodityDetails(),this);
            rcv_goodlist.setLayoutManager(new LinearLayoutManager(this));
            rcv_goodlist.setAdapter(adapter);
            showPayPrice();
            showContentView();
        }
    }

    @Override
    public void getGoodlistEmpty(String errMessage) {
        MaterialDialog.showSureDialog("提示", errMessage, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming the empty-list prompt closes the screen.
                rootActivity.finish();
            }
        });
    }

    @Override
    public void initFail(String message) {
        // Skips the toast for a null or empty message, which is what arrives after a parse
        // failure.
        if (!TextUtils.isEmpty(message)){
            ToastUtil.toastShow(message);
        }
        showError();
    }

    @Override
    public void showDialog(Bundle bundle) {
        final PayDialogFragment payDialogFragment = new PayDialogFragment();
        payDialogFragment.setArguments(bundle);
        // Cancelling the payment dialog shows PayCancelFragment, and its answer decides whether
        // payment restarts.
        payDialogFragment.setPayUiCllickListener(new PayUiCllickListener() {
            @Override
            public void onCancel() {
                PayCancelFragment cancelFragment = new PayCancelFragment();
                cancelFragment.setDialogListener(new PayCancelFragment.DialogListener() {
                    @Override
                    public void payOrRefuse(int action) {
                        // Action 0 restarts the payment flow for the same package; any other value
                        // does nothing here.
                        if (action == 0) {
                            presenter.doPayDialogAction(moduleID,payOptionResult);
                        }
                    }
                });
                cancelFragment.show(getSupportFragmentManager(), "CancelFrament");

            }
        });
        payDialogFragment.setPayStateListener(new PayStateListener() {
            @Override
            public void onSuccess(PayDescEntity payDescEntity, String s) {
                ToastUtil.toastShow("购买成功");
                // Sets an OK result for the caller before the screen finishes.
                aRouterResultOk();
                rootActivity.finish();
            }

            @Override
            public void onFailed(PayDescEntity payDescEntity) {

            }
        });
        payDialogFragment.show(getSupportFragmentManager(), "PayDialogFragment");
    }

    @Override
    public String getModuleName() {
        return "oldpay";
    }
}
