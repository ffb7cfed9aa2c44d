/*
 * Shows a non-cancelable order dialog that lists payment methods, creates an order on the server
 * when one is tapped, hands the returned parameters to the WeChat or Alipay SDK, and then asks the
 * server to confirm the payment. Control runs from a method row click through doCommomMethod to
 * doPayAction, which calls dozfb or doWx. Their results lead to dpPaySuccess, which may retry the
 * confirmation several times. The Alipay result comes from a callback; the WeChat result comes
 * from a PayReportMsg event or from onResume after the user returns. orderId, contractcode and
 * planid are set when a payment is launched and read by the confirmation request, so confirmation
 * depends on a launch having run first. Outcomes leave through payStateListener,
 * payUiCllickListener and EventBus posts of PayMethodEntity.
 */
package com.king.sysclearning.paypkg.oldpay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.king.sysclearning.paypkg.R;
import com.king.sysclearning.paypkg.ali.AliOrderInfo;
import com.king.sysclearning.paypkg.ali.AliPayUtil;
import com.king.sysclearning.paypkg.ali.PayResult;
import com.king.sysclearning.paypkg.oldpay.entity.PayDescEntity;
import com.king.sysclearning.paypkg.oldpay.entity.PayMethodEntity;
import com.king.sysclearning.paypkg.oldpay.entity.PayResultInterface;
import com.king.sysclearning.paypkg.oldpay.entity.event.PayReportMsg;
import com.king.sysclearning.paypkg.oldpay.logic.OldpayModuleService;
import com.king.sysclearning.paypkg.support.PaypkgBaseDialogFragment;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cylafen.kinsun.core.loading.FragmeDialogLoading;
import com.cylafen.kinsun.core.network.internal.cliper.EnAndDescryptionUtlis;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.util.StringUtils;
import com.cylafen.kinsun.net.core.TestNetEntity;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;
import com.cylafen.kinsun.ui.core.dialog.CylafenCoreDialogBuilder;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PayDialogFragment extends PaypkgBaseDialogFragment implements View.OnClickListener {
    ImageView cancel;
    RelativeLayout closeLayout;
    LinearLayout methods;

    TextView orderName;
    TextView orderPrice;
    TextView orderDesc;

    PayDescEntity payDescEntity;

    Context mContext;

    /**
     * Filled from the "PayMethodEntitys" JSON argument, then replaced by the reordered list from
     * sortPayMethods; initArgs makes sure it is never null afterwards.
     */
    ArrayList<PayMethodEntity> payMethods = null;
    private String payMsg = "";

    private CylafenCoreDialogBuilder suredialog;
    private IWXAPI api;
    /**
     * contractcode and planid are set only when the WeChat order response carries them, and are
     * sent back unchanged in the confirmation request; otherwise they stay null.
     */
    private String contractcode;
    private String planid;
    private CylafenCoreDialogBuilder dialog;
    private CylafenCoreDialogBuilder tipsdialog;

    /**
     * Remaining confirmation attempts. dpPaySuccess decrements it before each request, and it is
     * reset to 10 when retrying stops. Starting from 10, the tenth failed request leaves it at 0,
     * so one round makes at most 10 requests.
     */
    int countTime = 10;
    /**
     * Set by dozfb or doWx from the order response and posted as OrderID by dpPaySuccess.
     */
    String orderId;
    PayStateListener payStateListener;
    PayUiCllickListener payUiCllickListener;
    FragmeDialogLoading defaultDialog;

    /**
     * Set to true once the WeChat request has been sent and cleared when a result or a
     * confirmation success arrives. onResume uses it to detect a return from WeChat that brought
     * no result event.
     */
    boolean isInWxZhiFu = false ;//是否是在选择微信进行支付操作
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // Registration here is paired with unregister in onDetach, so PayReportMsg events reach
        // only an attached fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.oldpay_layout_order_dialog;
    }

    @Override
    public void onViewCreated(View view) {
        initArgs();
        initView();
    }

    @Override
    public boolean isCancelable() {
        // Returning false means back presses and outside touches do not close the dialog; only the
        // cancel and closeLayout clicks close it.
        return false;
    }

    /**
     * Both arguments are optional. A parse failure of the method JSON is printed and ignored, and
     * the defaults at the end keep initView free of null checks.
     */
    private void initArgs() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            payDescEntity = (PayDescEntity) arguments.getSerializable("PayDescEntity");
        }

        if (arguments != null) {
            try {
                String str = arguments.getString("PayMethodEntitys");
                payMethods = new Gson().fromJson(str, new TypeToken<ArrayList<PayMethodEntity>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (payDescEntity == null) {
            payDescEntity = new PayDescEntity();
        }
        if (payMethods == null) {
            payMethods = new ArrayList<>();
        }
    }

    /**
     * Fills the order text, reorders the methods, then inflates one row per method into the
     * methods container. Each row click starts the whole payment flow for that method.
     */
    private void initView() {
        defaultDialog = new FragmeDialogLoading();
        cancel.setOnClickListener(this);
        closeLayout.setOnClickListener(this);
        orderName.setText("" + payDescEntity.payName);
        orderPrice.setText("" + payDescEntity.payFee);
        orderDesc.setText("" + payDescEntity.payDesc);
        sortPayMethods();
        for (int i = 0; i < payMethods.size(); i++) {
            final PayMethodEntity meth = payMethods.get(i);
            ViewGroup group = (ViewGroup) getActivity().getLayoutInflater()
                    .inflate(R.layout.oldpay_layout_order_dialog_item, null);
            methods.addView(group, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            final View wxLayout = group.findViewById(R.id.wxLayout);
            ImageView fuction_pay_action_img = (ImageView) group.findViewById(R.id.fuction_pay_action_img);
            TextView payName = (TextView) group.findViewById(R.id.payName1);
            // A row whose name matches neither keyword keeps the icon and label from the item
            // layout.
            if (meth.PayWayName.contains("支付宝")) {
                fuction_pay_action_img.setImageResource(R.drawable.oldpay_pay_zfbogo);
                payName.setText("支付宝支付");
            } else if (meth.PayWayName.contains("微信")) {
                fuction_pay_action_img.setImageResource(R.drawable.oldpay_pay_wxogo);
                payName.setText("微信支付");
            }
            wxLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Disabling the row for one second blocks a double tap that would send two
                    // order requests.
                    v.setEnabled(false);
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            v.setEnabled(true);
                        }
                    }, 1000);
                    defaultDialog.showDialog(getActivity(), "请稍候...");
                    // Posts the chosen method so other subscribers hear of the choice before the
                    // order request starts; cancelling posts a PayMethodEntity with PayWayID -1
                    // instead.
                    EventBus.getDefault().post(meth);
                    doCommomMethod(meth);
                }
            });
        }
    }

    /**
     * Puts the WeChat entry first, then Alipay, then the rest in their original order. Only the
     * last entry matching each keyword is kept. For example, [Ali A, Card, WX, Ali B] becomes [WX,
     * Ali B, Card]. A name containing both keywords counts as Alipay because that check runs
     * first.
     */
    private void sortPayMethods() {
        ArrayList<PayMethodEntity> tem = new ArrayList<>();
        ArrayList<PayMethodEntity> other = new ArrayList<>();
        PayMethodEntity wx = null;
        PayMethodEntity zfb = null;
        for (int i = 0; i < payMethods.size(); i++) {
            PayMethodEntity payMethodEntity = payMethods.get(i);
            if (payMethodEntity.PayWayName.contains("支付宝")) {
                zfb = payMethodEntity;
            } else if (payMethodEntity.PayWayName.contains("微信")) {
                wx = payMethodEntity;
            } else {
                other.add(payMethodEntity);
            }
        }
        if (wx != null) {
            tem.add(wx);
        }
        if (zfb != null) {
            tem.add(zfb);
        }
        tem.addAll(other);
        payMethods = tem;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The icon and its surrounding layout both close the dialog, after notifying EventBus
        // subscribers and the UI listener.
        if (id == R.id.cancel || id == R.id.closeLayout) {
            PayMethodEntity payMethodEntity = new PayMethodEntity();
            payMethodEntity.PayWayID = -1;
            payMethodEntity.PayWayName = "cancel";
            payMethodEntity.Description = "取消支付事件";
            EventBus.getDefault().post(payMethodEntity);
            if (payUiCllickListener != null) {
                payUiCllickListener.onCancel();
            }
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        // Closes the loading dialog so it does not stay on screen after the fragment is gone.
        if (defaultDialog != null) {
            defaultDialog.dismissDialog();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the flag is still set when the user comes back, no PayReportMsg has cleared it, so
        // the payment result is unknown and the user is asked. The flag is cleared first so a
        // later resume does not ask again.
        if(isInWxZhiFu){
            hideTipsProgressDialog();
            resetInWxZhi();
            showTipsDia(getActivity());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Builds the CreateOrderInfo request body from payDescEntity and the current user. On success,
     * the raw response goes to doPayAction after 800 ms while the loading text changes. Any
     * exception from parsing or launching is sent into this same listener's onFailed with a
     * parse-error message.
     */
    private void doCommomMethod(final PayMethodEntity meth) {
        final String name = "发起支付,获取支付所需参数";
        String url = payDescEntity.payUrl + "/dc/active";
        final String api = "CreateOrderInfo";
        TestNetEntity netEntity = new TestNetEntity(name, url, api, "post");
        JsonObject data = new JsonObject();
        data.addProperty("TrueName", new OldpayModuleService().iUser().getTrueName());
        data.addProperty("planType", "VIP_plan");
        data.addProperty("tradetype", "APP");


        data.addProperty("PayWay", meth.PayWayID);
        data.addProperty("GoodID", payDescEntity.GoodID);
        data.addProperty("UserID", payDescEntity.UserID);
        data.addProperty("TotalPrice", payDescEntity.TotalPrice);
        data.addProperty("AppID", payDescEntity.AppID);
        data.addProperty("channel", payDescEntity.channel);
        data.addProperty("packageName", payDescEntity.packageName);
        data.addProperty("PayMoney", payDescEntity.PayMoney);
        data.addProperty("OriginalPrice", payDescEntity.OriginalPrice);
        data.addProperty("Quantity", payDescEntity.Quantity);
        data.addProperty("Remark", payDescEntity.Remark);
        data.addProperty("UserPhone", payDescEntity.UserPhone);
        data.addProperty("AppVersionNumber", payDescEntity.AppVersionNumber);
        data.addProperty("GoodName", payDescEntity.payName + " " + payDescEntity.Remark);
        data.addProperty("GoodPriceID", payDescEntity.GoodPriceID);
        data.addProperty("Devicetype", "1");
        data.addProperty("AppName", new OldpayModuleService().getAppName(mContext));
        // A null or empty module or activity ID is sent as "0".
        data.addProperty("ModuleID", TextUtils.isEmpty(payDescEntity.SourceModuleID) ? "0" : payDescEntity.SourceModuleID);
        data.addProperty("Source", payDescEntity.Source);
        data.addProperty("ActivityID", TextUtils.isEmpty(payDescEntity.PromotionActivityID) ? "0" : payDescEntity.PromotionActivityID);

        netEntity.setData(data);
        TestNetRecevier fenaCounts = new TestNetRecevier(getActivity(), netEntity);
        fenaCounts
                .setShowDialog(false)
                .setDataWrap(false)
                .setListener(new NetSuccessFailedListener() {
                    @Override
                    public void onSuccess(final AbstractNetRecevier recevier, final String url, final String msg) {
                        defaultDialog.setText("正在发起支付，请确认后返回");
                        cancel.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    doPayAction(meth, msg);
                                } catch (Exception e) {
                                    onFailed(recevier, url, "数据解析异常");
                                }
                            }
                        }, 800);
                    }

                    @Override
                    public void onFailed(AbstractNetRecevier recevier, String url, String msg) {
                        // A null or empty failure message falls back to code -4 in
                        // showPurchaseFailedDia.
                        if (msg == null || "".equals(msg)) {
                            showPurchaseFailedDia(getActivity(), -4);
                            return;
                        }
                        showPurchaseFailedDia(getActivity(), msg);
                    }
                }).run();
    }

    /**
     * Branches on the method name with the same keyword checks used for sorting. Only the WeChat
     * branch parses msg as a JSONObject; the Alipay branch passes the raw string on to Gson.
     */
    private void doPayAction(PayMethodEntity meth, String msg) throws JSONException {
        if (meth.PayWayName.contains("支付宝")) {
            dozfb(msg);
        } else if (meth.PayWayName.contains("微信")) {
            JSONObject obj = new JSONObject(msg);
            // The WeChat API object is created once and reused by later taps and by doWx.
            if (api == null) {
                api = WXAPIFactory.createWXAPI(getActivity(), payDescEntity.AppId_Wx);
            }
            // If the installed WeChat reports an API level below this fixed threshold, the flow
            // ends as a failure and no payment request is sent.
            if (api.getWXAppSupportAPI() < 0x22000001) {
                ToastUtil.ToastString(rootActivity, "请确保已安装具有支付功能的微信版本");
                hideTipsProgressDialog();
                onFail();
                return;
            }
            doWx(obj);
        }
    }

    protected void dpPaySuccess() {
        dpPaySuccess(true);
    }

    /**
     * With judge true, a failed confirmation is retried every second until countTime runs out,
     * then the -5 retry dialog is shown. With judge false, used when the user answers that they
     * did not pay, one attempt is made and a failure only hides the loading dialog. A fresh key
     * pair is generated on each call, and its encrypted form is sent as Key.
     */
    protected void dpPaySuccess(final boolean judge) {
        final String name = "获取订单结果";
        if (orderId == null) {
            showPurchaseFailedDia(getActivity(), -4);
        }
        defaultDialog.setText("正在获取支付状态，请不要离开");
        countTime--;
        EnAndDescryptionUtlis enAndDescryptionUtlis = EnAndDescryptionUtlis.getInstance();
        try {
            enAndDescryptionUtlis.generatorPublicAndPrivateKeyString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = payDescEntity.payUrl + "/dc/active";
        final String api = "ConfirmationPaySuccess";
        TestNetEntity netEntity = new TestNetEntity(name, url, api, "post");
        JsonObject data = new JsonObject();
        data.addProperty("Key", enAndDescryptionUtlis.getEncryptMessageByPublicKey());
        data.addProperty("OrderID", orderId);
        data.addProperty("ContractCode", contractcode);
        data.addProperty("PlanID", planid);
        data.addProperty("packageName", payDescEntity.packageName);
        data.addProperty("channel", payDescEntity.channel);

        data.addProperty("UserID", payDescEntity.UserID);
        data.addProperty("GoodID", payDescEntity.GoodID);
        data.addProperty("ModelID", payDescEntity.ModelID);
        data.addProperty("ModuleID", payDescEntity.ModuleID);
        data.addProperty("PromotionActivityID", payDescEntity.PromotionActivityID);
        // A null or empty bookID is sent as "0".
        if(StringUtils.isEmpty(payDescEntity.bookID)){
            data.addProperty("BookID", "0");
        }else {
            data.addProperty("BookID",payDescEntity.bookID);
        }

        netEntity.setData(data);
        TestNetRecevier fenaCounts = new TestNetRecevier(getActivity(), netEntity);
        fenaCounts
                .setShowDialog(false)
                .setDataWrap(false)
                .setListener(new NetSuccessFailedListener() {
                    @Override
                    public void onSuccess(AbstractNetRecevier recevier, String url, String msg) {
                        defaultDialog.setText("请稍候...");
                        // Clearing the flag here stops onResume from showing the "did you pay"
                        // prompt after success.
                        resetInWxZhi();
                        showSuccessDialog(getActivity(), msg);
                    }

                    @Override
                    public void onFailed(AbstractNetRecevier recevier, String url, String msg) {
                        if (countTime > 0 && judge) {
                            cancel.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dpPaySuccess();
                                }
                            }, 1000);
                        } else {
                            cancel.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Restores the full attempt budget, so a restart from the
                                    // retry dialog again allows up to 10 requests.
                                    countTime = 10;
                                    if (judge) {
                                        showPurchaseDia(getActivity(), -5);
                                    } else {
                                        hideTipsProgressDialog();
                                    }
                                }
                            }, 200);
                        }
                    }
                }).run();
    }

    /**
     * Exceptions are ignored so that a fragment whose state is already gone does not crash while
     * closing.
     */
    protected void doSuccessPayResult(String msg) {
        try {
            hideTipsProgressDialog();
            dismissAllowingStateLoss();
        } catch (Exception e) {
        }
    }


    void resetInWxZhi() {
        isInWxZhiFu = false;
    }

    /**
     * orderid, appid, partnerid, prepayid, noncestr, package and sign are read with getString,
     * which throws JSONException when any of them is missing. That exception reaches the catch in
     * the 800 ms runnable. contractcode, planid and timestamp are optional. The flag is set only
     * after sendReq returns.
     */
    protected void doWx(JSONObject msg) throws JSONException {
        if (msg.has("contractcode")) {
            contractcode = msg.getString("contractcode");
        }
        if (msg.has("planid")) {
            planid = msg.getString("planid");
        }
        orderId = msg.getString("orderid");
        PayReq payReq = new PayReq();
        payReq.appId = msg.getString("appid");
        payReq.partnerId = msg.getString("partnerid");
        payReq.prepayId = msg.getString("prepayid");
        payReq.nonceStr = msg.getString("noncestr");
        if (msg.has("timestamp")) {
            payReq.timeStamp = msg.getString("timestamp");
        }
        payReq.packageValue = msg.getString("package");
        payReq.sign = msg.getString("sign");
        api.registerApp(payReq.appId);
        api.sendReq(payReq);
        isInWxZhiFu = true ;
    }

    /**
     * The response is parsed with Gson into AliOrderInfo, and orderId is taken from it before the
     * SDK call. The callback sends status 9000 to confirmation and only shows a toast for 8000.
     * Statuses 4000, 6001 and 6002 show the SDK memo when the result text is non-empty, otherwise
     * codes -1, -2 and -3. Any other status is ignored.
     */
    protected void dozfb(String string) {
        AliOrderInfo aliOrderInfo = new Gson().fromJson(string, AliOrderInfo.class);
        orderId = aliOrderInfo.getOrderid();
        AliPayUtil aliPayUtil = new AliPayUtil(getActivity());
        aliPayUtil.setPayResultInterface(new PayResultInterface() {
            @Override
            public void onResult(String result) {
                FragmentActivity activity = getActivity();
                PayResult payResult = new PayResult(result);
                String resultStatus = payResult.getResultStatus();
                // resultStatus 为“9000”代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    dpPaySuccess();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    ToastUtil.ToastString(rootActivity, "支付结果确认中");
                } else if (TextUtils.equals(resultStatus, "4000")) {
                    if (payResult.getResult() == null || "".equals(payResult.getResult())) {
                        showPurchaseFailedDia(activity, -1);
                    } else {
                        showPurchaseFailedDia(activity, payResult.getMemo());
                    }
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    if (payResult.getResult() == null || "".equals(payResult.getResult())) {
                        showPurchaseFailedDia(activity, -2);
                    } else {
                        showPurchaseFailedDia(activity, payResult.getMemo());
                    }
                } else if (TextUtils.equals(resultStatus, "6002")) {
                    if (payResult.getResult() == null || "".equals(payResult.getResult())) {
                        showPurchaseFailedDia(activity, -3);
                    } else {
                        showPurchaseFailedDia(activity, payResult.getMemo());
                    }
                }
            }
        });
        aliPayUtil.pay(aliOrderInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayReportMsg msg) {
        resetInWxZhi();
        cancelTipsDia();
        FragmentActivity activity = getActivity();
        if (msg.errCode == 0) {
            dpPaySuccess();
            return;
        } else {
            hideTipsProgressDialog();
            showPurchaseFailedDia(activity, -1);
            return;
        }
    }

    protected void cancelTipsDia() {
        if (tipsdialog != null && tipsdialog.isShowing()) {
            tipsdialog.cancel();
            tipsdialog.dismiss();
            tipsdialog = null;
        }
    }

    /**
     * Replaces any open tips dialog. The first button ("否") runs a single confirmation with judge
     * false. The second button ("是") runs the full retrying confirmation.
     */
    protected void showTipsDia(final FragmentActivity activity) {
        cancelTipsDia();
        tipsdialog = MaterialDialog.showTwoButtonDialog(rootActivity, "提示", "是否已经支付成功",
                "否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipsdialog.dismiss();
                        defaultDialog.showDialog(getActivity(), "请稍候");
                        dpPaySuccess(false);
                    }
                },
                "是",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipsdialog.dismiss();
                        defaultDialog.showDialog(getActivity(), "正在获取支付状态，请不要离开");
                        dpPaySuccess();
                    }
                },
                false);
    }

    protected void showSuccessDialog(final FragmentActivity activity, final String msg) {
        showSuccessDia(getActivity(), msg);
    }

    /**
     * Closes any previous sure dialog first. Confirming notifies the listener right away, then
     * closes the pay dialog after 600 ms.
     */
    protected void showSuccessDia(final FragmentActivity activity, final String msg) {
        if (suredialog != null && suredialog.isShowing()) {
            suredialog.cancel();
            suredialog.dismiss();
            suredialog = null;
        }
        suredialog = MaterialDialog.showOneButtonDialog(rootActivity, "提示", "恭喜你已完成支付！", "确认",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        suredialog.dismiss();
                        onSuccess(msg);
                        cancel.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                doSuccessPayResult(msg);
                            }
                        }, 600);
                    }
                }, false);
    }

    /**
     * Type -5 selects the network-retry text; any other type shows the busy text. The only button
     * restarts confirmation with a full retry budget. Unlike the other dialogs, this one is not
     * given rootActivity.
     */
    protected void showPurchaseDia(final FragmentActivity activity, int type) {
        if (suredialog != null && suredialog.isShowing()) {
            suredialog.cancel();
            suredialog.dismiss();
            suredialog = null;
        }
        boolean judge = (-5 == type);

        suredialog = MaterialDialog.showOneButtonDialog("提示", judge ? "确认支付结果失败，保证网络通畅后重试" : "失败原因：系统繁忙，请稍候再试", "确认",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        suredialog.dismiss();
                        dpPaySuccess();
                    }
                }, false);
    }

    /**
     * 购买失败调用
     *
     * @param activity
     * @param object
     */
    public void showPurchaseFailedDia(final Activity activity, final Object object) {
        String msg = "";
        int type = 0;
        if (object instanceof String) {
            msg = "" + object;
        } else {
            try {
                type = (Integer) object;
            } catch (Exception e) {
                msg = "失败原因：error";
            }
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
            dialog.dismiss();
            dialog = null;
        }
        // Integer codes outside -1 to -5, including 0, fall through to the busy message.
        if ("".equals(msg)) {
            if (type == -1) {
                msg = "支付结果失败";
            } else if (type == -2) {
                msg = "失败原因：用户取消购买";
            } else if (type == -3) {
                msg = "失败原因：网络异常，请稍候再试";
            } else if (type == -4) {
                msg = "失败原因：无法获取订单号";
            } else if (type == -5) {
                msg = "确认支付结果失败，请稍候再试";
            } else {
                msg = "失败原因：系统繁忙，请稍候再试";
            }
        }


        dialog = MaterialDialog.showTwoButtonDialog(rootActivity, "提示", msg, "关闭",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        hideTipsProgressDialog();
                        onFail();
                    }
                },
                "取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        hideTipsProgressDialog();
                        onFail();
                    }
                },
                false);

    }

    /**
     * Reports failure with the current payDescEntity; does nothing when no listener has been set.
     */
    public void onFail() {
        if (payStateListener != null) {
            payStateListener.onFailed(payDescEntity);
        }
    }

    /**
     * Called when the user confirms the success dialog, before the dialog itself is closed.
     */
    protected void onSuccess(String msg) {
        if (payStateListener != null) {
            payStateListener.onSuccess(payDescEntity, msg);
        }
    }

    /**
     * Safe to call before initView, because it checks defaultDialog for null.
     */
    public void hideTipsProgressDialog() {
        if (defaultDialog != null) {
            defaultDialog.hideDialog();
        }
    }

    public void setPayStateListener(PayStateListener payStateListener) {
        this.payStateListener = payStateListener;
    }

    @Override
    public void onDetach() {
        // Unregistering here matches the registration in onAttach, so events stop once the
        // fragment is detached.
        EventBus.getDefault().unregister(this);

        super.onDetach();
    }

    public void setPayUiCllickListener(PayUiCllickListener payUiCllickListener) {
        this.payUiCllickListener = payUiCllickListener;
    }

    @Override
    public String getModuleName() {
        return "oldpay";
    }
}
