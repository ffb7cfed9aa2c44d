package com.zalrino.english.youxue.xymainlist.net;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalrino.english.youxue.support.YouxuePermissionsActionDo;
import com.zalrino.english.tempay.pay.entity.activation.PayDownloadKey;
import com.zalrino.english.youxue.support.activation.PayEnAndDescryption;
import com.zalrino.english.youxue.xymainlist.logic.XymainlistModuleService;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.TestNetEntity;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;

public class XymainlistActivationDo extends YouxuePermissionsActionDo {

    protected NetSuccessFailedListener listener;

    /**
     * Read once at construction; the receiver in both request methods is built with this activity.
     */
    protected Activity currentActivity = moduleService().currentActivity();

    @Override
    public XymainlistActivationDo setListener(NetSuccessFailedListener l) {
        listener = l;
        return this;
    }

    @Override
    public String getModuleName() {
        return XymainlistConstant.MODULE_NAME;
    }

    public String getDefaultActivateAddress() {
        if (XymainlistConstant.Activate_IP_ADRESS.startsWith("http://")) return XymainlistConstant.Activate_IP_ADRESS;
        return (XymainlistModuleService.getInstance().getActivateIpInfo());
    }

    @Override
    public String getDefaultModuleAddress() {
        if (XymainlistConstant.MODULE_IP_ADRESS.startsWith("http://")) return XymainlistConstant.MODULE_IP_ADRESS;
        else return ModuleIPAddress;
    }

    /**
     * Free-activation variant: it returns silently if the user ID or book ID is null, and passes
     * isFree into the Info payload. It does not check currentActivity; the given activity goes
     * into the payload, while the receiver still uses currentActivity.
     */
    public void doUseVerifyCourseActivateKeyCanFree(boolean isShowDialog, Activity activity, boolean isFree) {
        String userID = iUser().getUserID();
        String bookID = iDigitalBooks().getBookID();
        if (userID == null || bookID == null) {
            return;
        }
        String url = getDefaultActivateAddress() + XymainlistConstant.UseVerifyCourseActivateKey;
        TestNetEntity entity = new TestNetEntity("免费获得课程激活解密秘钥", url, "post");
        // A new instance per request, so the Key, the Info and the private key handed to the
        // receiver all come from the same object.
        PayEnAndDescryption payEnAndDescryption = new PayEnAndDescryption();
        String key = payEnAndDescryption.getEncryptMessageByPublicKey();
        // The timestamp uses the pattern yyyy-MM-dd HH:mm:ss, to the second, in the device's
        // default time zone.
        String data = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date());
        String info = payEnAndDescryption.getInfoUserInfoCanFree(data + "", userID, activity, bookID, isFree);
        JsonObject obj = new JsonObject();
        obj.addProperty("Key", key);
        obj.addProperty("Info", info);
        entity.setData(obj);
        Type type = new TypeToken<PayDownloadKey>() {
        }.getType();
        entity.setType(type);
        TestNetRecevier recevier = new TestNetRecevier(currentActivity, entity) {
            @Override
            protected void getDataNothing(String result) {
                // An empty result is delivered as a success with "{}", an empty object that still
                // fits the PayDownloadKey type.
                getDataSuccess("{}");
            }
        };
        //私钥
        recevier.setObj(payEnAndDescryption.mPrivateKeyString);
        //是否对data的数据进行包装
        recevier.setDataWrap(false);
        // The loading dialog is set up only on request; otherwise the receiver keeps its own
        // defaults.
        if (isShowDialog) {
            recevier.setShowDialog(true);
            recevier.setLoadingDialog(new DefaultDialogLoading());
        }
        recevier.setListener(this)
                .run();
    }

    /**
     * Needs a current activity and a user ID; the book ID is not checked and may reach the payload
     * as null.
     */
    @Override
    public void doUseVerifyCourseActivateKey(boolean isShowDialog) {
        if (currentActivity == null) return;
        String userID = iUser().getUserID();

        if (userID == null) {
            return;
        }
        String bookID = iDigitalBooks().getBookID();
        String url = getDefaultActivateAddress() + XymainlistConstant.UseVerifyCourseActivateKey;
        // The description string is shown as given; the Info payload is built without the free
        // flag.
        TestNetEntity entity = new TestNetEntity("查询用户开通的权限信息，如果存在在开通，并是次数减一", url, "post");
        PayEnAndDescryption payEnAndDescryption = new PayEnAndDescryption();
        String key = payEnAndDescryption.getEncryptMessageByPublicKey();
        String data = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date());
        String info = payEnAndDescryption.getInfoUserInfo(data + "", userID, currentActivity, bookID);

        JsonObject obj = new JsonObject();
        obj.addProperty("Key", key);
        obj.addProperty("Info", info);
        entity.setData(obj);
        Type type = new TypeToken<PayDownloadKey>() {
        }.getType();
        entity.setType(type);
        TestNetRecevier recevier = new TestNetRecevier(currentActivity, entity) {
            @Override
            protected void getDataNothing(String result) {
                getDataSuccess("{}");
            }
        };
        recevier.setDataWrap(false);
        if (isShowDialog) {
            recevier.setShowDialog(true);
            recevier.setLoadingDialog(new DefaultDialogLoading());
        }
        // The private key is handed over before run, as in the free variant.
        recevier.setObj(payEnAndDescryption.mPrivateKeyString);
        recevier.setListener(this)
                .run();
    }


    /**
     * Passes results through unchanged to the listener, if one is set.
     */
    @Override
    public void onSuccess(AbstractNetRecevier recevier, String url, String result) {
        if (listener != null) listener.onSuccess(recevier, url, result);
    }

    @Override
    public void onFailed(AbstractNetRecevier recevier, String url, String errorMsg) {
        if (listener != null) listener.onFailed(recevier, url, errorMsg);
    }
}
