/*
 * Sends the prereader module's JSON POST requests: a word list for a module, the in-app push
 * activity to show, a share record, and a push state change. Each request method returns early
 * when no current activity was captured. Otherwise it builds a TestNetEntity whose URL is the
 * module address plus the /dc/active path, with an action name that picks the server operation. It
 * then runs a TestNetRecevier with this object as its listener. Results come back through
 * onSuccess and onFailed, which pass them on to whatever listener was set through setListener.
 */
package com.zalrino.synstudy.english.function.prereader.net;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.english.function.prereader.entity.WorldListEntity;
import com.zalrino.synstudy.english.function.support.FunctionBaseActionDo;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.util.AppUtils;
import com.cylafen.kinsun.net.core.OwnPushInfoEntity;
import com.cylafen.kinsun.net.core.TestNetEntity;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;

import java.util.ArrayList;

public class PrereaderActionDo extends FunctionBaseActionDo {

    /**
     * Taken once, when the object is built, from moduleService(). Nothing in this class reassigns
     * it, so if it is null then, every request method below does nothing.
     */
    protected Activity currentActivity = moduleService().currentActivity();

    @Override
    public String getDefaultModuleAddress() {
        String moduleUrl = ModuleIPAddress;
        if ("...".startsWith("http://")) {
            return "...";
        } else {
            return moduleUrl;
        }
    }

    @Override
    public String getModuleName() {
        return PrereaderConstant.MODULE_NAME;
    }

    @Override
    public PrereaderActionDo setListener(NetSuccessFailedListener listener) {
        // Returns this so a caller can chain the listener with a request, e.g. new
        // PrereaderActionDo().setListener(l).GetWordList(id).
        this.listener = listener;
        return this;
    }

    @Override
    public void onSuccess(AbstractNetRecevier recevier, String order_id, String s) {
        // With no listener set, the response is simply dropped; onFailed below does the same with
        // errors.
        if (listener != null) {
            listener.onSuccess(recevier, order_id, s);
        }
    }

    @Override
    public void onFailed(AbstractNetRecevier recevier, String order_id, String error) {
        if (listener != null) {
            listener.onFailed(recevier, order_id, error);
        }
    }

    /**
     * 请求单词
     */
    public void GetWordList(String ModuleID) {
        if(currentActivity == null){
            return;
        }
        // Posts {moduleID} and declares ArrayList<WorldListEntity> as the response type; a
        // DefaultDialogLoading is shown while it runs.
        TestNetEntity entryUnit_key = new TestNetEntity("获取单词列表", getDefaultModuleAddress() +
                PrereaderConstant.DC_ACTIVE, "GetWordList", "post");
        JsonObject data = new JsonObject();
        data.addProperty("moduleID", ModuleID);
        entryUnit_key.setType(new TypeToken<ArrayList<WorldListEntity>>() {
        }.getType());
        entryUnit_key.setData(data);
        new TestNetRecevier(currentActivity, entryUnit_key)
                .setShowDialog(true)
                .setLoadingDialog(new DefaultDialogLoading())
                .setDataWrap(false)
                .setListener(this)
                .run();
    }

    /**
     * 获取是否弹出活动弹框
     */
    public void GetShareActivityInfo() {
        if(currentActivity == null){
            return;
        }
        TestNetEntity entryUnit_key = new TestNetEntity("获取活动列表", getDefaultModuleAddress()
                + PrereaderConstant.DC_ACTIVE, "GetInnerPushList", "post");

        JsonObject data = new JsonObject();
        // Sends the user, app version and app id, with location 3 and device type "1", and asks
        // for page 1 with page size 1, so only the first entry is requested.
        data.addProperty("UserID",iUser().getUserID());
        data.addProperty("AppVersionNumber", AppUtils.getVersion(currentActivity));
        data.addProperty("DeviceType", "1");
        data.addProperty("LocationID",3);
        data.addProperty("AppID", moduleService().getAppId());
        data.addProperty("PageIndex", 1);
        data.addProperty("PageSize", 1);
        entryUnit_key.setData(data);
        entryUnit_key.setType(new TypeToken<ArrayList<OwnPushInfoEntity>>() {
        }.getType());
        // Shows a dialog but, unlike GetWordList and upShareHistory, sets no DefaultDialogLoading.
        new TestNetRecevier(currentActivity, entryUnit_key)
                .setShowDialog(true)
                .setDataWrap(false)
                .setListener(this)
                .run();
    }

    /**
     * 添加分享数据
     *
     * @param appId         AppId
     * @param activityId    分享Id
     * @param shareToUserId 被分享人Id
     */
    public void upShareHistory(String appId, String activityId, String shareToUserId) {
        if(currentActivity == null){
            return;
        }
        TestNetEntity entryUnit_key = new TestNetEntity("新增分享活动分享记录", getDefaultModuleAddress()
                + PrereaderConstant.DC_ACTIVE, "ADDActivityShareRecord", "post");

        JsonObject data = new JsonObject();
        data.addProperty("AppID", appId);
        data.addProperty("ActivityID", activityId);
        // The shareToUserId argument goes out under the key ShareUserId.
        data.addProperty("ShareUserId", shareToUserId);
        entryUnit_key.setType(new TypeToken<ArrayList<WorldListEntity>>() {
        }.getType());
        entryUnit_key.setData(data);
        new TestNetRecevier(currentActivity, entryUnit_key)
                .setShowDialog(true)
                .setLoadingDialog(new DefaultDialogLoading())
                .setDataWrap(false)
                .setListener(this)
                .run();
    }

    /**
     * 活动状态改变上报
     *
     * @param InnerPushSetID 推送活动Id
     * @param Type           推送状态
     * @param LocationID     推送位置
     */
    public void UpdateActivityState(String UserID, String AppID, String InnerPushSetID, String Type,
                                    int LocationID) {
        if(currentActivity == null){
            return;
        }
        // Sends nothing for a null user id or the id "0".
        if (UserID == null || "0".equals(UserID)) {
            return;
        }

        TestNetEntity entryUnit_key = new TestNetEntity("更新活动状态", getDefaultModuleAddress()
                + PrereaderConstant.DC_ACTIVE, "UpdateInnerPushState", "post");

        JsonObject data = new JsonObject();
        data.addProperty("UserID", UserID);
        data.addProperty("InnerPushSetID", InnerPushSetID);
        data.addProperty("AppID", AppID);
        data.addProperty("LocationID", LocationID);
        data.addProperty("Type", Type);

        entryUnit_key.setData(data);
        // Runs without any dialog, so the state report does not put a loading view on screen.
        new TestNetRecevier(currentActivity, entryUnit_key)
                .setShowDialog(false)
                .setDataWrap(false)
                .setListener(this)
                .run();
    }

}
