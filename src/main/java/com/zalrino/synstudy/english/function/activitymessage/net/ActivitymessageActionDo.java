/*
 * Builds the activity-message module's POST requests, each sent to the /dc/active path on the
 * module base address under a different method name. Every request method first returns silently
 * if no activity was captured. It then fills a JSON body or entity, sets a parse type for list
 * responses and runs a TestNetRecevier with this object as listener. Results come back through
 * onSuccess and onFailed, which pass them on to the listener that setListener last stored.
 */
package com.zalrino.synstudy.english.function.activitymessage.net;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.english.function.activitymessage.entity.ActivityMessageMessageEntity;
import com.zalrino.synstudy.english.function.activitymessage.entity.ActivityMessageUpdatePushEntity;
import com.zalrino.synstudy.english.function.support.FunctionBaseActionDo;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.util.AppUtils;
import com.cylafen.kinsun.net.core.OwnPushInfoEntity;
import com.cylafen.kinsun.net.core.TestNetEntity;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;

import java.util.ArrayList;

/**
 * 网络请求类
 */
public class ActivitymessageActionDo extends FunctionBaseActionDo {

    /**
     * Read once when the object is constructed, not on each call; if it was null then, every
     * request method returns without sending anything or calling the listener.
     */
    protected Activity currentActivity = moduleService().currentActivity();

    @Override
    public String getModuleName() {
        return ActivitymessageConstant.MODULE_NAME;
    }

    /**
     * 通用消息分页
     *
     * @param PageIndex
     * @param PageSize
     */
    public void GetPushList(int PageIndex, int PageSize) {
        if (currentActivity == null)
            return;
        TestNetEntity entity = new TestNetEntity("获取推送信息",
                getDefaultModuleAddress() + ActivitymessageConstant.DC_ACTIVE,
                "GetPushList", "post");
        JsonObject jsonObject = new JsonObject();
        String userId;
        // Falls back to "10000" when there is no user or the ID is null, empty or "0"; for example
        // an ID of "0" is sent as "10000", while "42" is sent unchanged.
        if (null == iUser() || TextUtils.isEmpty(iUser().getUserID()) || "0".equals(iUser().getUserID())) {
            userId = "10000";
        } else {
            userId = iUser().getUserID();
        }
        jsonObject.addProperty("UserID", userId);
        jsonObject.addProperty("AppID", moduleService().getAppId());
        jsonObject.addProperty("PageIndex", PageIndex);
        jsonObject.addProperty("PageSize", PageSize);
        // 这儿直接定义一个解析模型
        entity.setType(new TypeToken<ArrayList<ArrayList<ActivityMessageMessageEntity>>>() {
        }.getType());
        entity.setData(jsonObject);

        new TestNetRecevier(currentActivity, entity).setShowDialog(false)
                .setLoadingDialog(new DefaultDialogLoading())
                .setDataWrap(false).setListener(ActivitymessageActionDo.this)
                .run();
    }

    /**
     * @param entity 修改状态
     */
    public void UpdatePushState(ActivityMessageUpdatePushEntity entity) {
        if (currentActivity == null)
            return;
        TestNetEntity netEntity = new TestNetEntity("更新信息状态",
                getDefaultModuleAddress() + ActivitymessageConstant.DC_ACTIVE,
                "UpdatePushState", "post");
        // The caller's entity is passed as it is, with no user-ID fallback applied, so the caller
        // must fill UserID itself.
        netEntity.setSerilData(entity);
        new TestNetRecevier(currentActivity, netEntity).setShowDialog(false)
                .setDataWrap(false).setListener(ActivitymessageActionDo.this)
                .run();
    }

    /**
     * 更新活动动状态
     *
     * @param PushSetID
     * @param LocationID
     */
    public void UpdateActivityState(String PushSetID, int LocationID) {
        if (currentActivity == null)
            return;
        TestNetEntity entity = new TestNetEntity("更新活动状态",
                getDefaultModuleAddress() + ActivitymessageConstant.DC_ACTIVE,
                "UpdateInnerPushState", "post");
        JsonObject jsonObject = new JsonObject();
        String userId;
        // Unlike GetPushList, only a missing user, a null ID or "0" fall back to "10000"; an empty
        // ID is sent as an empty string.
        if (null == iUser() || null == iUser().getUserID() || "0".equals(iUser().getUserID())) {
            userId = "10000";
        } else {
            userId = iUser().getUserID();
        }
        jsonObject.addProperty("UserID", userId);
        jsonObject.addProperty("InnerPushSetID", PushSetID);
        jsonObject.addProperty("AppID", moduleService().getAppId());
        jsonObject.addProperty("LocationID", LocationID);
        // Type is sent as the string "0" on every call, and callers cannot change it.
        jsonObject.addProperty("Type", "0");
        entity.setData(jsonObject);

        new TestNetRecevier(currentActivity, entity).setShowDialog(false)
                .setDataWrap(false).setListener(ActivitymessageActionDo.this)
                .run();
    }


    /**
     * 活动分享
     *
     * @param ActivitySetID
     */
    public void upShareRecord(String ActivitySetID) {
        if (currentActivity == null)
            return;
        TestNetEntity entity = new TestNetEntity("新增活动分享记录",
                getDefaultModuleAddress() + ActivitymessageConstant.DC_ACTIVE,
                "AddUserActivityShareRecord", "post");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("AppId", moduleService().getAppId());
        jsonObject.addProperty("ActivityID", ActivitySetID);
        // 登录状态允许上传
        if (iUser() != null && !TextUtils.isEmpty(iUser().getUserID())) {
            jsonObject.addProperty("UserID", iUser().getUserID());
            entity.setData(jsonObject);

            new TestNetRecevier(currentActivity, entity).setShowDialog(false)
                    .setLoadingDialog(new DefaultDialogLoading())
                    .setDataWrap(false)
                    .setListener(ActivitymessageActionDo.this).run();
        }
    }


    /**
     * 更新推送链接点击量
     *
     * @param PushSetID
     */
    public void UpdatePushUrlClickNum(String PushSetID) {
        if (currentActivity == null)
            return;
        TestNetEntity entity = new TestNetEntity("更新点击信息链接",
                getDefaultModuleAddress() + ActivitymessageConstant.DC_ACTIVE, "UpdatePushUrlClickNum",
                "post");
        JsonObject jsonObject = new JsonObject();
        // Only a missing user falls back to "10000"; otherwise the user's ID is sent as returned,
        // even if it is empty or "0". No AppID goes in this body.
        jsonObject.addProperty("UserID", null == iUser() ? "10000" : iUser().getUserID());
        jsonObject.addProperty("PushSetID", PushSetID);
        entity.setData(jsonObject);

        new TestNetRecevier(currentActivity, entity).setShowDialog(false)
                .setDataWrap(false).setListener(ActivitymessageActionDo.this)
                .run();
    }

    /**
     * @param PageIndex
     * @param PageSize
     * 活动消息分页列表
     */
    public void GetActivityList(int PageIndex, int PageSize, int LocationID) {
        if (currentActivity == null) {
            return;
        }
        TestNetEntity entity = new TestNetEntity("获取活动列表",
                getDefaultModuleAddress() + ActivitymessageConstant.DC_ACTIVE,
                "GetInnerPushList", "post");
        JsonObject jsonObject = new JsonObject();
        // Same fallback as UpdatePushUrlClickNum: only a missing user becomes "10000".
        jsonObject.addProperty("UserID", null == iUser() ? "10000" : iUser().getUserID());
        // The installed app version and a fixed device type "1" go with every list request.
        jsonObject.addProperty("AppVersionNumber", AppUtils.getVersion(currentActivity));
        jsonObject.addProperty("DeviceType", "1");
        jsonObject.addProperty("LocationID", LocationID);
        jsonObject.addProperty("AppID", moduleService().getAppId());
        jsonObject.addProperty("PageIndex", PageIndex);
        jsonObject.addProperty("PageSize", PageSize);
        entity.setData(jsonObject);
        // Parsed as a flat list of OwnPushInfoEntity from the core library, not into the module's
        // own activity entity.
        entity.setType(new TypeToken<ArrayList<OwnPushInfoEntity>>() {
        }.getType());

        new TestNetRecevier(currentActivity, entity).setShowDialog(false)
                .setDataWrap(false).setListener(ActivitymessageActionDo.this)
                .run();
    }

    @Override
    public String getDefaultModuleAddress() {
        String url = "...";
        if (url.startsWith("http://")) {
            return url;
        } else {
            return ModuleIPAddress;
        }
    }

    @Override
    public ActivitymessageActionDo setListener(NetSuccessFailedListener listener) {
        // Stores into the inherited listener field and returns this typed as the subclass, so
        // calls can be chained.
        this.listener = listener;
        return this;
    }

    @Override
    public void onSuccess(AbstractNetRecevier abstractNetRecevier, String methodName, String message) {
        // Forwards only when a listener is set; with none, the result is dropped silently.
        if (null != listener) {
            listener.onSuccess(abstractNetRecevier, methodName, message);
        }
    }

    @Override
    public void onFailed(AbstractNetRecevier abstractNetRecevier, String methodName, String message) {
        // Same forwarding as onSuccess, so a failure with no listener goes unreported.
        if (null != listener) {
            listener.onFailed(abstractNetRecevier, methodName, message);
        }
    }
}
