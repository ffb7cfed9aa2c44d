/*
 * Builds and sends the pay module's POST requests: course lists, promotion pushes, goods packages,
 * payment methods, share and membership records, and activation-key checks. Each request method
 * fills a Gson JsonObject, wraps it in a TestNetEntity aimed at the module or activation address,
 * and runs a TestNetRecevier with this object as its listener. Results therefore come back through
 * onSuccess and onFailed, which pass them to the listener set by setListener when there is one.
 * Most request methods return without sending when rootActivity is null, and several also send
 * nothing when there is no user ID.
 */
package com.zalrino.english.tempay.pay.net;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalrino.english.tempay.pay.entity.PayCourseEntity;
import com.zalrino.english.tempay.pay.entity.activation.PayDownloadKey;
import com.zalrino.english.tempay.pay.logic.PayEnAndDescryption;
import com.zalrino.english.tempay.pay.logic.PayModuleService;
import com.zalrino.english.tempay.support.TempayBaseActionDo;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.util.AppUtils;
import com.cylafen.kinsun.net.core.OwnPushInfoEntity;
import com.cylafen.kinsun.net.core.TestNetEntity;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PayActionDo extends TempayBaseActionDo {
    /**
     * Context for every receiver and for the app-version lookup; when it is null, the guarded
     * request methods do nothing at all.
     */
    Activity rootActivity;
    /**
     * When set, it receives every success and failure; onSuccess then does nothing else, while
     * onFailed still shows its toast after calling it.
     */
    NetSuccessFailedListener listener;

    public PayActionDo(Activity rootActivity) {
        this.rootActivity = rootActivity;
    }

    @Override
    public String getModuleName() {
        return PayConstant.MODULE_NAME;
    }

    @Override
    public String getDefaultModuleAddress() {
        if (PayConstant.MODULE_IP_ADRESS.startsWith("http://")) {
            return PayConstant.MODULE_IP_ADRESS;
        } else {
            return ModuleIPAddress;
        }
    }

    public String getDefaultActivateAddress() {
        if (PayConstant.MODULE_IP_ADRESS.startsWith("http://")) {
            return PayConstant.ACTIVATE_IP_ADRESS;
        } else {
            return PayModuleService.getInstance().getActivateIpInfo();
        }
    }

    @Override
    public PayActionDo setListener(NetSuccessFailedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Posts GetBooks with the digital classify ID and app ID, and expects a JSON array of
     * PayCourseEntity.
     */
    public void doGetCourseList(boolean isDialog) {
        if (rootActivity == null) {
            return;
        }
        String userId = this.moduleService().getAppId();
        String classifyID = iDigitalBooks().getDigitalClassifyID();
        TestNetEntity testEntity = new TestNetEntity("获取版本下课程信息列表", getDefaultModuleAddress() + PayConstant.DC_ACTIVE, "GetBooks", "post");
        JsonObject data = new JsonObject();

        data.addProperty("classifyID", classifyID);
        data.addProperty("appID", userId);
        // The anonymous TypeToken subclass keeps the generic element type, which ArrayList.class
        // alone would lose to erasure.
        testEntity.setType(new TypeToken<ArrayList<PayCourseEntity>>() {
        }.getType());
        testEntity.setData(data);
        new TestNetRecevier(rootActivity, testEntity) {

            // The empty reply is routed through this class's onSuccess, so the listener gets it
            // with the same URL as a filled reply.
            @Override
            protected void getDataNothing(String msgJson) {
                // an empty response is delivered as an empty list
                PayActionDo.this.onSuccess(this, getUrl(), "[]");
            }
        }
                .setShowDialog(isDialog).setDataWrap(false).setLoadingDialog(new DefaultDialogLoading()).setListener(this).run();
    }

    /**
     * Asks for the first page of push items for one location, three per page; DeviceType goes out
     * as the string "1".
     */
    public void doGetPromotionActivityInfo(final boolean isDialog, int locationId) {
        if (rootActivity == null)
            return;

        TestNetEntity testEntity = new TestNetEntity("获取活动列表", getDefaultModuleAddress() + PayConstant.DC_ACTIVE, "GetInnerPushList", "post");
        JsonObject data = new JsonObject();
        data.addProperty("UserID", iUser().getUserID());
        data.addProperty("AppVersionNumber", AppUtils.getVersion(rootActivity));
        data.addProperty("DeviceType", "1");
        data.addProperty("LocationID", locationId);
        data.addProperty("AppID", moduleService().getAppId());
        data.addProperty("PageIndex", 1);
        data.addProperty("PageSize", 3);
        testEntity.setData(data);

        testEntity.setType(new TypeToken<ArrayList<OwnPushInfoEntity>>() {
        }.getType());

        // There is no getDataNothing override here, so an empty reply takes the receiver's default
        // path; onFailed shows no toast for this call.
        new TestNetRecevier(rootActivity, testEntity).setShowDialog(isDialog)
                .setDataWrap(false).setListener(this).run();
    }

    //得到支付列表套餐
    public void doGetComboNew(String userId, String marketingBookID, final boolean isPay, String moduleID){
        String appId = moduleService().getAppId();

        TestNetEntity testEntity = new TestNetEntity("获取支付列表套餐", getDefaultModuleAddress() + PayConstant.DC_ACTIVE, "GetGoodsList", "post");
        JsonObject data = new JsonObject();
        data.addProperty("AppID", appId);
        // ModuleID carries the userId parameter, and UserID comes from the module service's user;
        // isPay true sends Type 1, false sends 0.
        data.addProperty("ModuleID", userId);
        data.addProperty("UserID", moduleService().iUser().getUserID());
        data.addProperty("MarketBookID", marketingBookID);
        data.addProperty("ModelID", moduleID);
        data.addProperty("AppVersionNumber", PayModuleService.getVersion(rootActivity));
        data.addProperty("Type", isPay ? 1 : 0);
        testEntity.setData(data);
        TestNetRecevier testNetRecevier = new TestNetRecevier(rootActivity, testEntity) {
            @Override
            protected void getDataNothing(String msgJson) {
                PayActionDo.this.onSuccess(this, getUrl(), "[]");
            }
        };

        // The loading dialog is always shown, with no parameter to turn it off.
        testNetRecevier.setMonitor(false, "pay/PayOptionResult.json").setShowDialog(true).setDataWrap(false).setLoadingDialog(new DefaultDialogLoading()).setListener(this).run();
    }

    //得到支付方式列表
    public void doGetPayList(int moduleId, int appType) {

        TestNetEntity testEntity = new TestNetEntity("获取获取支付方式", getDefaultModuleAddress() + PayConstant.DC_ACTIVE, "GetPaymentMethod", "post");
        JsonObject data = new JsonObject();
        data.addProperty("AppID", moduleService().getAppId());
        // Both ints go out as strings, e.g. moduleId 3 becomes "3".
        data.addProperty("GoodType", "" + moduleId);
        data.addProperty("GoodWay", ""+ appType);
        testEntity.setData(data);

        TestNetRecevier testNetRecevier = new TestNetRecevier(rootActivity, testEntity) {
            @Override
            protected void getDataNothing(String msgJson) {
                PayActionDo.this.onSuccess(this, getUrl(), "[]");
            }
        };
        testNetRecevier.setMonitor(false, "pay/PostPayList.json").setShowDialog(true).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }

    public void doShareAction(String OrderNo) {
        if (rootActivity == null)
            return;
        // With no user, or an empty user ID, nothing is sent and no listener is called.
        if (iUser() != null && !TextUtils.isEmpty(iUser().getUserID())) {
            TestNetEntity testEntity = new TestNetEntity("支付后分享成功送会员", getDefaultModuleAddress() + PayConstant.DC_ACTIVE, "BuyMemberShare", "post");
            JsonObject data = new JsonObject();
            data.addProperty("UserID", iUser().getUserID());
            data.addProperty("OrderNo", OrderNo);
            data.addProperty("Page", "1");
            testEntity.setData(data);
            new TestNetRecevier(rootActivity, testEntity) {
                @Override
                protected void getDataNothing(String msgJson) {
                    // These endpoints return an object, so an empty reply becomes {} instead of
                    // [].
                    PayActionDo.this.onSuccess(this, getUrl(), "{}");
                }
            }.setShowDialog(false).setDataWrap(false).setLoadingDialog(new DefaultDialogLoading()).setListener(this).run();
        }
    }

    // 分享数据统计接口
    public void doShareResult(String channelId, String channelName) {
        if (rootActivity == null)
            return;
        if (iUser() != null && !TextUtils.isEmpty(iUser().getUserID())) {
            TestNetEntity testEntity = new TestNetEntity("分享数据埋点", getDefaultModuleAddress() + PayConstant.DC_ACTIVE, "SubmitUserInviteShare", "post");
            JsonObject data = new JsonObject();
            data.addProperty("UserID", iUser().getUserID());
            // channelName goes into IsShare and channelId into ShareType.
            data.addProperty("IsShare", channelName);
            data.addProperty("ShareType", channelId);
            testEntity.setData(data);
            new TestNetRecevier(rootActivity, testEntity) {
                @Override
                protected void getDataNothing(String msgJson) {
                    PayActionDo.this.onSuccess(this, getUrl(), "{}");
                }
            }.setShowDialog(false).setDataWrap(false).setLoadingDialog(new DefaultDialogLoading()).setListener(this).run();
        }
    }

    // 引导页接口-领取3天会员
    public void GetGuide(String ReceiveType) {
        if (rootActivity == null)
            return;

        if (iUser() != null && !TextUtils.isEmpty(iUser().getUserID())) {
            // ReceiveType is passed through unchanged along with the user ID.
            TestNetEntity testEntity = new TestNetEntity("立即领取3天会员", getDefaultModuleAddress() + PayConstant.DC_ACTIVE, "UserReceiveMember", "post");
            JsonObject data = new JsonObject();
            data.addProperty("UserID", iUser().getUserID());
            data.addProperty("ReceiveType", ReceiveType);
            testEntity.setData(data);
            new TestNetRecevier(rootActivity, testEntity) {
                @Override
                protected void getDataNothing(String msgJson) {
                    PayActionDo.this.onSuccess(this, getUrl(), "{}");
                }
            }.setShowDialog(false).setDataWrap(false).setLoadingDialog(new DefaultDialogLoading()).setListener(this).run();
        }
    }

    // 获取VIP页面弹框类型
    public void GetShowDialogType() {
        if (rootActivity == null)
            return;

        if (iUser() != null && !TextUtils.isEmpty(iUser().getUserID())) {
            // The body holds only the user ID.
            TestNetEntity testEntity = new TestNetEntity("VIP页面弹框类型", getDefaultModuleAddress() + PayConstant.DC_ACTIVE, "GetUserRenewalFeeStatus", "post");
            JsonObject data = new JsonObject();
            data.addProperty("UserID", iUser().getUserID());
            testEntity.setData(data);
            new TestNetRecevier(rootActivity, testEntity) {
                @Override
                protected void getDataNothing(String msgJson) {
                    PayActionDo.this.onSuccess(this, getUrl(), "{}");
                }
            }.setShowDialog(false).setDataWrap(false).setLoadingDialog(new DefaultDialogLoading()).setListener(this).run();
        }
    }

    // ----------------------- 活动分享 ---------------------------

    //新增活动分享记录
    public void upShareRecord(String activityID) {
        if (rootActivity == null) return;
        TestNetEntity testEntity = new TestNetEntity("新增活动分享记录", getDefaultModuleAddress() + PayConstant.DC_ACTIVE, "AddUserActivityShareRecord", "post");
        JsonObject data = new JsonObject();

        data.addProperty("AppId", moduleService().getAppId());
        data.addProperty("ActivityID", activityID);
        // The body is filled before the user check, but nothing is sent when the user ID is
        // missing.
        if (iUser() != null && !TextUtils.isEmpty(iUser().getUserID())) {
            data.addProperty("UserID", iUser().getUserID());
            testEntity.setData(data);

            new TestNetRecevier(rootActivity, testEntity).setShowDialog(false).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
        }
    }

    @Override
    public void onSuccess(AbstractNetRecevier receiver, String url, String msgJson) {
        // A registered listener takes over completely; the code below runs only when no listener
        // is set.
        if (listener != null) {
            listener.onSuccess(receiver, url, msgJson);
            return;
        }

        // With no listener, the only result is that an exception here, such as from a null url,
        // turns the success into an onFailed call.
        TestNetRecevier testNetRecevier = (TestNetRecevier) receiver;
        try {
            url.indexOf(PayConstant.PostComboNew);
        } catch (Exception e) {
            onFailed(receiver, url, e.getMessage());
        }

    }

    /**
     * 请求失败
     */
    @Override
    public void onFailed(AbstractNetRecevier baseNetRecevier, String url, String msg) {
        // Unlike onSuccess, this does not return after forwarding, so the toast below still
        // appears after the listener runs.
        if (listener != null) {
            listener.onFailed(baseNetRecevier, url, msg);
        }
        String msgTemp;
        // The try block swallows any exception, e.g. from a receiver with no entity, so failure
        // handling never throws.
        try {
            // Failures of the promotion push request (doGetPromotionActivityInfo) show no toast.
            if ("GetInnerPushList".equals(baseNetRecevier.getEntity().getFunctionName()))
                return;

            msgTemp = msg == null ? "" : msg;
            // A message longer than 20 characters is cut to its first 19, e.g. 25 characters show
            // 19, while one of exactly 20 is shown whole; null shows as an empty toast.
            String errored = msgTemp.length() > 20 ? msgTemp.substring(0, 19) : msgTemp;
            ToastUtil.ToastString(rootActivity, errored);

        } catch (Exception e) {
        }
    }

    // ----------------------- 激活码 -------------------
    /**
     * 通过输入激活码的激活接口
     */
    public void getVerifyCourseActivateKey(boolean showDialog, Activity fragment, String keyCode, String productId, String extra, String historyKey) {
        String userID = iUser().getUserID();
        String apiMethod = "通过使用激活码购买激活信息";
        // This uses the three-argument TestNetEntity, with the full path in the URL and the
        // activate address in place of the module address.
        TestNetEntity testEntity = new TestNetEntity(apiMethod
                , getDefaultActivateAddress() + PayConstant.VerifyCourseActivateKey, "post");
        // One PayEnAndDescryption instance yields Key, Info and, further down, the private key
        // string, so all three belong to the same instance.
        PayEnAndDescryption payEnAndDescryption = new PayEnAndDescryption();
        String key = payEnAndDescryption.getEncryptMessageByPublicKey();
        // The timestamp is in the device's default time zone, to the second, and goes into Info
        // together with the user, product, key code, extra data and history key.
        String sourceinfo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String info = payEnAndDescryption.getVerifyCourseActivateKey(sourceinfo, userID, fragment, productId, keyCode, extra, historyKey);

        JsonObject data = new JsonObject();
        data.addProperty("Key", key);
        data.addProperty("Info", info);
        testEntity.setData(data);
        testEntity.setType(new TypeToken<PayDownloadKey>() {
        }.getType());

        TestNetRecevier recevier = new TestNetRecevier(rootActivity, testEntity) {

            @Override
            protected void getDataNothing(String msgJson) {
                // an empty response is delivered as an empty object
                getDataSuccess("{}");
            }
        };
        // The dialog is turned on only when asked for; otherwise the receiver keeps its default.
        recevier.setDataWrap(false);
        if (showDialog) {
            recevier.setShowDialog(true);
            recevier.setLoadingDialog(new DefaultDialogLoading());
        }
        // The receiver gets the private key string of the same instance that built Key and Info,
        // keeping it with this request.
        recevier.setObj(payEnAndDescryption.mPrivateKeyString);
        recevier.setListener(this).run();
    }

    /**
     * 课程支付后去找激活码接口
     */
    public void getPayVerifyCourseActivateKey(boolean showDialog, Activity fragment, String orderNo) {
        // This follows the same flow as getVerifyCourseActivateKey, but Info is built from the
        // order number, not from a key code.
        String userID = iUser().getUserID();
        String apiMethod = "课程支付后去找激活码接口";
        TestNetEntity testEntity = new TestNetEntity(apiMethod
                , getDefaultActivateAddress() + PayConstant.PayVerifyCourseActivateKey, "post");
        PayEnAndDescryption payEnAndDescryption = new PayEnAndDescryption();
        String key = payEnAndDescryption.getEncryptMessageByPublicKey();
        String sourceinfo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String info = payEnAndDescryption.getPayVerifyCourseActivateKey(sourceinfo, userID, fragment, orderNo);

        JsonObject data = new JsonObject();
        data.addProperty("Key", key);
        data.addProperty("Info", info);
        testEntity.setData(data);
        testEntity.setType(new TypeToken<PayDownloadKey>() {
        }.getType());

        TestNetRecevier recevier = new TestNetRecevier(rootActivity, testEntity) {

            @Override
            protected void getDataNothing(String msgJson) {
                // an empty response is delivered as an empty object
                getDataSuccess("{}");
            }
        };
        recevier.setDataWrap(false);
        if (showDialog) {
            recevier.setShowDialog(true);
            recevier.setLoadingDialog(new DefaultDialogLoading());
        }
        recevier.setObj(payEnAndDescryption.mPrivateKeyString);
        recevier.setListener(this).run();
    }

    // 获取app支付方式
    public void GetPayWay(String userId, String marketingBookID, final boolean isPay, String moduleID){
        // Sends the same body as doGetComboNew, but to GetGoodWay, with no empty-reply override
        // and no monitor file.
        String appId = moduleService().getAppId();

        TestNetEntity testEntity = new TestNetEntity("获取app支付方式", getDefaultModuleAddress() + PayConstant.DC_ACTIVE, "GetGoodWay", "post");
        JsonObject data = new JsonObject();
        data.addProperty("AppID", appId);
        data.addProperty("ModuleID", userId);
        data.addProperty("UserID", moduleService().iUser().getUserID());
        data.addProperty("MarketBookID", marketingBookID);
        data.addProperty("ModelID", moduleID);
        data.addProperty("AppVersionNumber", PayModuleService.getVersion(rootActivity));
        data.addProperty("Type", isPay ? 1 : 0);
        testEntity.setData(data);
        TestNetRecevier testNetRecevier = new TestNetRecevier(rootActivity, testEntity);
        testNetRecevier.setShowDialog(true).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }
}
