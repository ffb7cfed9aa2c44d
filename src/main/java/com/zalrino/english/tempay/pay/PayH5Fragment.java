/*
 * Hosts an H5 payment page in a WebView and links it to native code through a JS bridge. setMsg
 * must run before the view is created, since onViewCreated reads urlpath, source, moduleID and
 * activity. Creation loads the page with a time parameter and registers the bridge handlers, then
 * sends user and book details to the page. When the page calls buyMeal, the purchase option is
 * parsed into payOptionResult and the subclass's doPayAction runs. Subclasses report the outcome
 * through onPayResultSuccess or onPayResultFail, which broadcast module IDs and invoke the
 * PayResultCallBack. EventBus messages drive share dialogs and reward requests through
 * PayActionDo. shareType records which path opened a share so its result can be reported, and a
 * successful reward request refreshes the page.
 */
package com.zalrino.english.tempay.pay;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.sharesdk.onekeyshare.third.method.ShareMethodService;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.english.tempay.pay.entity.PayH5ResultEntity;
import com.zalrino.english.tempay.pay.entity.PayOptionResult;
import com.zalrino.english.tempay.pay.logic.PayModuleService;
import com.zalrino.english.tempay.pay.net.PayActionDo;
import com.zalrino.english.tempay.support.TempayBaseWebFragment;
import com.tencent.smtt.sdk.WebView;
import com.cylafen.kinsun.core.CylafenCoreDigitalBook;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.util.AppUtils;
import com.cylafen.kinsun.core.util.EventMessage;
import com.cylafen.kinsun.core.util.StringUtils;
import com.cylafen.kinsun.core.util.TimerUtils;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;
import com.cylafen.kinsun.ui.core.util.EventBusUtils;
import com.cylafen.kinsun.ui.core.util.ToastUtil;
import com.cylafen.kinsun.ui.core.web.WVJBWebViewClient;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public abstract class PayH5Fragment extends TempayBaseWebFragment {
    /**
     * Set only by setMsg. It is used for the pay broadcast and for finishing in back(), separately
     * from rootActivity and getActivity().
     */
    public FragmentActivity activity = null;
    public WebView webView;
    public PayOptionResult payOptionResult;
    private String urlpath;
    public String moduleID;
    public String[] otherModuleIds;

    public String ModelID;
    public String source;

    public String PromotionActivityID;

    private WVJBWebViewClient webViewClient;
    private String title;
    private String shareUrl;
    private String shareTitle;
    private String shareContent;
    private String shareImg;
    private boolean shareIsHide;
    private String shareAppointUrl;


    /**
     * The shorter overload leaves title and PromotionActivityID untouched. ModelID receives the
     * msg argument in both.
     */
    public void setMsg(FragmentActivity activity, String urlpath, String source, String moduleId,
                       String[] otherModuleIds,
                       String msg, PayResultCallBack callBack) {
        this.activity = activity;
        this.urlpath = urlpath;
        this.source = source;
        this.moduleID = moduleId;
        this.otherModuleIds = otherModuleIds;
        this.ModelID = msg;
        this.callBack = callBack;
    }

    public void setMsg(FragmentActivity activity, String urlpath, String source, String title, String moduleId,
                       String[] otherModuleIds,
                       String msg, String promotionActivityID, PayResultCallBack callBack) {
        this.activity = activity;
        this.urlpath = urlpath;
        this.source = source;
        this.title = title;
        this.moduleID = moduleId;
        this.otherModuleIds = otherModuleIds;
        this.ModelID = msg;
        this.PromotionActivityID = promotionActivityID;
        this.callBack = callBack;
    }

    @Override
    public void onViewCreated(View rootView) {
        showContentView();
        // An empty URL closes the host before EventBus registration, so onDestroy's unregister
        // then has nothing registered.
        if (TextUtils.isEmpty(urlpath)) {
            rootActivity.finish();
            return;
        }
        // Paired with the unregister in onDestroy.
        EventBusUtils.register(this);

        webView = getWebView();
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // Returning true consumes every long press, so the WebView starts no default long-press
        // handling.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // webViewClient must be assigned here because loadData and the notifyWeb methods call
        // through it.
        webViewClient = jsBridge();

        // A URL such as ".../p?a=1" becomes ".../p?a=1&time=<millis>", and ".../p" becomes
        // ".../p?time=<millis>". Each load therefore uses a different URL.
        if (urlpath.contains("?"))
            urlpath = urlpath + "&time=" + System.currentTimeMillis();
        else
            urlpath = urlpath + "?time=" + System.currentTimeMillis();
        webView.loadUrl(urlpath);
        loadData();
    }

    private void loadData() {
        // The "type" value selects the action. 1 requests the guide reward, 3 shows the invite
        // dialog, and 4 or 5 open the share dialog. Other values and parse errors do nothing
        // visible.
        webViewClient.registerHandler("showShareAlartView", new WVJBWebViewClient.WVJBHandler() {//  Alart显示处理
            @Override
            public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
                Log.e("HH", "showShareAlartView = " + data);
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.toString());
                        if (jsonObject != null) {
                            switch (jsonObject.getInt("type")) {
                                case 1:
                                    getGuide();
                                    break;
                                case 3:
                                    MaterialDialog.showGuideDialog(4, "嗨！",
                                            "分享并成功邀请你的同学注册可免费获得7天会员权限哦！快去邀请试试吧",
                                            "");
                                    break;
                                case 4:
                                case 5:
                                    // Set before the dialog opens so the later 1027 or 1020 event
                                    // reports this share path.
                                    shareType = 1;
                                    MaterialDialog.shareDialog(2);
                                    break;
                                default:
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });


        webViewClient.registerHandler("clickStatistics", new WVJBWebViewClient.WVJBHandler() {//  统计
            @Override
            public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
            }
        });
        webViewClient.registerHandler("buyMeal", new WVJBWebViewClient.WVJBHandler() {//  购买商品
            @Override
            public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
                try {
                    Gson gson = new Gson();
                    // Only a non-null result reaches doPayAction, which the subclass implements by
                    // reading payOptionResult.
                    payOptionResult = gson.fromJson(data.toString(), new TypeToken<PayOptionResult>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (payOptionResult == null)
                    return;
                doPayAction();
            }
        });
        webViewClient.registerHandler("back", new WVJBWebViewClient.WVJBHandler() {//   退出
            @Override
            public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
                back();
            }
        });


        // Unlike back, this finishes the activity at once without stepping through web history.
        webViewClient.registerHandler("finishPage", new WVJBWebViewClient.WVJBHandler() {//   退出
            @Override
            public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
                getActivity().finish();
            }
        });


        // The page receives this map as one JSON object, for example
        // {"GradeID":"-1","VerID":"-1","AppID":...,"UserID":...}.
        Map<String, String> map = new HashMap<>();
        CylafenCoreDigitalBook book = iAppointBooks("3");
        // "-1" is sent when no book is returned for "3" or its grade ID is empty.
        if (book != null && !TextUtils.isEmpty(book.getDigitalMODGradeID())) {
            map.put("GradeID", book.getDigitalMODGradeID());
        } else {
            map.put("GradeID", "-1");
        }
        if (book != null && !TextUtils.isEmpty(book.getDigitalClassifyID())) {
            map.put("VerID", book.getDigitalVerID());
        } else {
            map.put("VerID", "-1");
        }
        //首先是AppID，UserID，AppVersionNumber，Source，ModuleID
        map.put("AppID", moduleService().getAppId());
        map.put("UserID", iUser().getUserID());
        map.put("AppVersionNumber", AppUtils.getVersion(rootActivity));
        map.put("Source", source);
        map.put("ModuleID", moduleID);
        webViewClient.callHandler("getID", new Gson().toJson(map), new WVJBWebViewClient.WVJBResponseCallback() {   //  获取用户ID
            @Override
            public void callback(Object data) {
            }
        });


        // The toast appears whenever the page answers this call, whatever the reply contains.
        webViewClient.callHandler("shareContent", "shareContent", new WVJBWebViewClient.WVJBResponseCallback() {   //  分享内容
            @Override
            public void callback(Object data) {

                ToastUtil.ToastString(getActivity(), "哎呦，分享功能暂时用不了啦~");
            }
        });

    }

    /**
     * The success toast shows before parsing. Only a non-empty parsed list broadcasts the first
     * entry's module IDs and reports "true". A null, empty or unparseable result reports "false"
     * without a broadcast.
     */
    public void onPayResultSuccess(String result) {//  购买成功回调
        ToastUtil.toastShow("购买成功");
        ArrayList<PayH5ResultEntity> data = null;
        try {
            data = new Gson().fromJson(result, new TypeToken<ArrayList<PayH5ResultEntity>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (data != null && data.size() > 0) {
            broadCastPayMessage(data.get(0).getModuleID());
            onPaySuccess("true");
        } else {
            onPaySuccess("false");
        }
    }

    /**
     * Broadcasts the module IDs as a String array under "ModuleIDArray". This needs the activity
     * given to setMsg.
     */
    public void broadCastPayMessage(List<String> moduleIDs) {
        Intent intent = new Intent("com.zalrino.synstudy.english.pay.paysucceed");
        intent.putExtra("ModuleIDArray", moduleIDs.toArray(new String[moduleIDs.size()]));
        activity.sendBroadcast(intent);
    }

    /**
     * Only the page is told. callBack is not invoked on failure.
     */
    public void onPayResultFail() {//  购买失败回调
        notifyWebPayFailed();
    }


    public void onPaySuccess(String result) {
        if (callBack != null)
            callBack.result(result);
    }

    protected void notifyWebPaySuccess() {
        webViewClient.callHandler("PaySuccess", "{\"Message\": \"PaySuccess\"}", new WVJBWebViewClient.WVJBResponseCallback() {
            @Override
            public void callback(Object data) {

            }
        });
    }

    protected void notifyWebPayFailed() {
        webViewClient.callHandler("PayFail", "{\"Message\": \"PayFail\"}", new WVJBWebViewClient.WVJBResponseCallback() {

            @Override
            public void callback(Object data) {
            }
        });
    }

    /**
     * Steps back through web history while possible. At the first page it blanks the WebView and
     * finishes the activity.
     */
    public void back() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            webView.loadUrl("about:blank");
            activity.finish();
        }
    }


    //接口回调，这里处理支付的逻辑
    protected abstract void doPayAction();


    public interface PayResultCallBack {
        void result(String result);
    }

    private PayResultCallBack callBack = null;
    /**
     * Also the key for the TimerUtils job started in reloadUrl and cancelled in onDestroy.
     */
    private String TAG = "PayH5Fragment";


    @Override
    public String getModuleName() {
        return "pay";
    }

    @Override
    public boolean isNeedWebJsBridge() {
        return true;
    }

    public void reloadUrl() {
        if (webView != null && !StringUtils.isEmpty(urlpath)) {
            // urlpath already holds the time parameter appended in onViewCreated, so the reload
            // reuses the same URL.
            webView.goBack();
            webView.loadUrl(urlpath);
            // Cancelling first means only one timer is registered under TAG at a time.
            TimerUtils.getInstance().cancel(TAG);
            TimerUtils.getInstance().interval(TAG, 100, new TimerUtils.TimerDoNext() {
                @Override
                public void doNext() {
                    webView.clearHistory();
                }
            });
        }
    }


    @Override
    public void onDestroy() {
        // Stops the clearHistory timer so it cannot touch the WebView after the fragment is gone.
        TimerUtils.getInstance().cancel(TAG);
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread because the handlers open dialogs and touch the WebView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        Log.e("HH", "EventMessage PayH5Fragment " + message.getCode());

        if (message != null) {
            if (message.getCode() == 1002) {//获取用户的提醒对话框提示类型
                getShowDialogType();
            } else if (message.getCode() == 1023) {//点击成功之后领取提示
                getGuide();

            } else if (message.getCode() == 1024) {//点击分享
                shareType = 3;
                MaterialDialog.shareDialog(2);
            } else if (message.getCode() == 1025 || message.getCode() == 1026) {
                //海报分享h5
                String shareUrl = PayModuleService.getInstance().getH5IpInfo() + "/shareregiste/#/share/" + iUser().getUserID() + "/" + PayModuleService.getInstance().moduleService().getAppId() + "/" + AppUtils.getVersion(rootActivity.getApplicationContext());
                if (message.getCode() == 1025) {
                    shareMethod(message.getData().toString(), "我的孩子正在使用同步学，好产品与你一起共享", shareUrl, "同步学：课本知识同步指导，让孩子回家也能自主温习课本知识。");
                } else if (message.getCode() == 1026) {
                    shareMethod(message.getData().toString(), "我的孩子正在使用同步学，好产品与你一起共享", shareUrl, "同步学：课本知识同步指导，让孩子回家也能自主温习课本知识。");
                }
            }
            // This is a separate chain from the one above, so codes 1012, 1027 and 1020 are
            // checked for every message.
            if (message.getCode() == 1012) {
                shareType = 2;
                MaterialDialog.shareDialog(3);
            } else if (message.getCode() == 1027) {//分享成功
                // For example, with shareType 3 a success calls doShareAction("") and then
                // doShareResult("3", "1"). With shareType 1 only doShareResult("1", "1") runs.
                if (shareType == 2 || shareType == 3) {
                    doShareAction("");
                }
                doShareResult(shareType + "", "1");
            } else if (message.getCode() == 1020) {//分享取消
                doShareResult(shareType + "", "0");
            }
        }
    }

    public void clickShare() {
    }


    /**
     * Requests the guide reward with "2". Success refreshes the page's alert view, and failure
     * shows the server message.
     */
    private void getGuide() {
        new PayActionDo(rootActivity).setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String failedCode, String message) {
                ToastUtil.ToastString(rootActivity, "领取成功");
                freshenH5Page("AlertViewReflsh");
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String failedCode, String message) {
                ToastUtil.ToastString(rootActivity, "" + message);
            }
        }).GetGuide("2");
    }

    /**
     * Only success has an effect, which is refreshing the page. Failures are ignored.
     */
    private void doShareAction(String dateTime) {
        new PayActionDo(rootActivity).setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String failedCode, String message) {
                freshenH5Page("AlertViewReflsh");
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String failedCode, String message) {

            }
        }).doShareAction(dateTime);

    }

    /**
     * Holds the server's ShowStatus and is read by ShowDia. It keeps its last value between
     * requests.
     */
    private int showDialogType = 0;

    /**
     * The response message is parsed as JSON and its ShowStatus decides the dialog. A parse error
     * skips the dialog.
     */
    private void getShowDialogType() {
        new PayActionDo(rootActivity).setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String failedCode, String message) {
                if (message != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(message.toString());
                        if (jsonObject != null) {
                            showDialogType = jsonObject.getInt("ShowStatus");
                            ShowDia();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String failedCode, String message) {

            }
        }).GetShowDialogType();
    }

    /**
     * 分享H5
     *
     * @param text
     * @param title
     * @param shareUrl
     * @param shareContent
     */

    public void shareMethod(String text, String title, String shareUrl, String shareContent) {
        // The asset URI is resolved asynchronously. The share sheet opens only in the callback,
        // using the resolved file as the image.
        iResource().getResourceUri("asset://platform/person/share.png", res -> {
            File file = new File(res.get("asset://platform/person/share.png").getPath());
            ShareMethodService.showShare(getActivity(), text, shareUrl, title, shareContent, file, null);
        });
    }


    /**
     * Stays 0 until a share path sets it. Whatever value it holds is sent with each share result.
     */
    private int shareType = 0;


    /**
     * 分享有礼弹出框，按 showDialogType 显示：
     * 1  新手引导完成
     * 4  邀请同学注册
     */
    private void ShowDia() {
        // Only statuses 1 and 4 show a dialog. Any other status shows nothing.
        switch (showDialogType) {
            case 1:
                MaterialDialog.showGuideDialog(7, "恭喜完成新手指引\n", "送你3天会员\n免费使用全学科所有模块免费哦~\n", "");
                break;
            case 4:
                MaterialDialog.showGuideDialog(4, "嗨！", "分享并成功邀请你的同学注册可免费获得7天会员权限哦！快去邀请试试吧", "");
                break;
        }
    }

    /**
     * Fire-and-forget report: both outcomes are ignored.
     */
    private void doShareResult(String shareNumber, String shareState) {
        new PayActionDo(rootActivity).setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String failedCode, String message) {

            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String failedCode, String message) {

            }
        }).doShareResult(shareNumber, shareState);
    }

    public void freshenH5Page(String method) {
        // Runs the page function AlertViewReflsh with method as a quoted string, for example
        // javascript:AlertViewReflsh('AlertViewReflsh').
        webView.loadUrl("javascript:AlertViewReflsh('" + method + "')");
    }
}
