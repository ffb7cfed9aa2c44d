/*
 * Builds and sends the home-list module's POST requests: each request method checks for a context,
 * fills a Gson JsonObject with user, book and app identifiers, wraps it in a TestNetEntity and
 * runs it through a TestNetRecevier with this object as its callback. Nine of the eleven requests
 * go to the module address plus DC_ACTIVE with a separate action name, while the two 53 requests
 * append a full path to a host taken from MainlistModuleService. Replies come back to onSuccess
 * and onFailed, which pass them to the one listener stored by setListener, so a listener set after
 * a reply arrives never sees it. Some requests also set a Gson result type, a one-minute cache, or
 * a hook that turns an empty reply into "{}".
 */
package com.king.sysclearning.platform.mainlist.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.king.sysclearning.platform.mainlist.entity.MainlistCatalogueMODInfor;
import com.king.sysclearning.platform.mainlist.entity.MainlistModuleMODInfo;
import com.king.sysclearning.platform.mainlist.logic.MainlistModuleService;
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
 * 首页模块api的实现类
 */
public class MainlistActionDo extends FunctionBaseActionDo {

    /**
     * Read once, when this object is built, so every later null check tests the activity that was
     * current at construction, not at call time.
     */
    protected Activity currentActivity = moduleService().currentActivity();

    /**
     * Receives every forwarded result; when it is null, onSuccess and onFailed drop the reply
     * silently.
     */
    protected NetSuccessFailedListener listener;

    @Override
    public String getDefaultModuleAddress() {
        String api = "...";
        if (!api.startsWith("http://")) {
            api = ModuleIPAddress;
        }
        return api;
    }

    @Override
    public String getModuleName() {
        return MainlistConstant.MODULE_NAME;
    }

    /**
     * 设置网络请求的监听
     */
    @Override
    public MainlistActionDo setListener(NetSuccessFailedListener listener) {
        // Replaces any earlier listener and returns this so a request can be chained right after.
        this.listener = listener;
        return this;
    }

    /**
     * 获取目录
     */
    public void getCatalogModule(boolean ShowProgressDialog, String afterReCatalogID) {
        // Without an activity the method returns with no callback at all, so the listener gets
        // neither success nor failure.
        if (currentActivity == null) {
            return;
        }

        // The URL is the module address joined with DC_ACTIVE, and the action name is passed as
        // its own argument.
        TestNetEntity entity = new TestNetEntity("获取目录模块", getDefaultModuleAddress() + MainlistConstant.DC_ACTIVE, "GetCatalogModule", "post");
        JsonObject jo = new JsonObject();
        jo.addProperty("marketBookCatalogID", afterReCatalogID);
        jo.addProperty("userID", iUser().getUserID());
        jo.addProperty("bookID", iDigitalBooks().getBookID());
        jo.addProperty("appId", moduleService().getAppId());
        jo.addProperty("appType", "1");
        entity.setData(jo);
        // An anonymous TypeToken keeps the generic element type, which a plain class literal loses
        // to erasure, so Gson can build a list of MainlistModuleMODInfo.
        entity.setType(new TypeToken<ArrayList<MainlistModuleMODInfo>>() {
        }.getType());
        // 60000L ms is a one-minute cache expiry; setListener(this) routes the result to this
        // class's own onSuccess/onFailed.
        new TestNetRecevier(currentActivity, entity)
                .setShowDialog(ShowProgressDialog)
                .setLoadingDialog(new DefaultDialogLoading())
                .setCacheExpire(60000L, false)
                .setDataWrap(false)
                .setListener(this)
                .run();
    }

    /**
     * Uses the Context passed in rather than currentActivity, so it can run when the captured
     * activity is null.
     */
    public void getBookCatalog(boolean ShowProgressDialog, Context context) {
        if (context == null) {
            return;
        }

        TestNetEntity entity = new TestNetEntity("获取课本目录", getDefaultModuleAddress() + MainlistConstant.DC_ACTIVE, "GetBookCatalog", "post");
        JsonObject jo = new JsonObject();
        // Sends the digital book id under "bookID" and the app id under lowercase "appid", both
        // unlike getCatalogModule; the JSON keys go out exactly as spelled.
        jo.addProperty("bookID", iDigitalBooks().getDigitalBookID());
        jo.addProperty("appid", moduleService().getAppId());
        entity.setData(jo);
        entity.setType(new TypeToken<ArrayList<MainlistCatalogueMODInfor>>() {
        }.getType());
        new TestNetRecevier(context, entity)
                .setShowDialog(ShowProgressDialog)
                .setLoadingDialog(new DefaultDialogLoading())
                .setCacheExpire(60000L, false)
                .setDataWrap(false)
                .setListener(this)
                .run();
    }


    /**
     * 获取大模块信息，包括版本号
     */
    public void getLargeModuleLatestInfo(MainlistModuleMODInfo moduleMOD, boolean showProgressDialog) {
        if (currentActivity == null) {
            return;
        }

        TestNetEntity entity = new TestNetEntity("获取大模块最新下载信息",
                getDefaultModuleAddress() + MainlistConstant.DC_ACTIVE, "GetLocalListenAndEBookResource", "post");
        JsonObject jo = new JsonObject();
        jo.addProperty("bookId", iDigitalBooks().getDigitalBookID());
        jo.addProperty("moduleID", moduleMOD.getModuleID());
        // Both moduleID and modelId are sent, taken from two different getters on the module
        // entity.
        jo.addProperty("modelId", moduleMOD.getModelID());
        jo.addProperty("restype", "1");
        entity.setData(jo);
        // No result type or cache expiry is set here, unlike the catalogue requests.
        TestNetRecevier recevier = new TestNetRecevier(currentActivity, entity);
        recevier.setShowDialog(showProgressDialog);

        recevier.setLoadingDialog(new DefaultDialogLoading());
        recevier.setDataWrap(false);
        recevier.setListener(this);
        recevier.run();
    }

    /**
     * 点读 获取 点读资源下载路径
     *
     * @param moduleMOD 模块实体类
     */
    public void getPrimaryEnglishEbookZip(MainlistModuleMODInfo moduleMOD) {
        if (currentActivity == null) {
            return;
        }

        TestNetEntity entity = new TestNetEntity("点读资源下载",
                getDefaultModuleAddress() + MainlistConstant.DC_ACTIVE, "GetPrimaryEnglishEbookZip", "post");
        JsonObject jo = new JsonObject();
        jo.addProperty("bookId", iDigitalBooks().getDigitalBookID());
        entity.setData(jo);
        TestNetRecevier recevier = new TestNetRecevier(currentActivity, entity);
        // Runs without a progress dialog and with no loading dialog configured.
        recevier.setShowDialog(false);
        recevier.setDataWrap(false);
        recevier.setListener(this);
        recevier.run();
    }

    /**
     * 获取53天天练的最新模块信息
     */
    public void get53TTLModuleLatestInfo(MainlistModuleMODInfo info, boolean ShowProgressDialog) {

        if (currentActivity == null) {
            return;
        }

        // The 53 requests use this separately stored host, not getDefaultModuleAddress.
        String IP = MainlistModuleService.getInstance().getTTL53IpInfo();

        // This three-argument form carries the whole path in the URL and has no separate action
        // name.
        TestNetEntity entity = new TestNetEntity("获取53模块最新下载信息",
                IP + MainlistConstant.GetLatestResource, "post");
        JsonObject jo = new JsonObject();
        jo.addProperty("OtherBookID", info.getBookID());
        entity.setData(jo);
        TestNetRecevier recevier = new TestNetRecevier(currentActivity, entity);
        recevier.setShowDialog(ShowProgressDialog);
        recevier.setDataWrap(false);//不需要脱去外套
        recevier.setLoadingDialog(new DefaultDialogLoading());
        recevier.setListener(this);
        recevier.run();
    }

    /**
     * 获取53天天练的更新模块信息
     */
    public void get53TTLModuleUpdateInfo(MainlistModuleMODInfo info, boolean ShowProgressDialog) {
        if (currentActivity == null) {
            return;
        }

        String IP = MainlistModuleService.getInstance().getTTL53IpInfo();
        TestNetEntity entity = new TestNetEntity("获取53模块更新信息",
                IP + MainlistConstant.GetUpdatedResource, "post");
        JsonObject jo = new JsonObject();
        jo.addProperty("OtherBookID", info.getBookID());
        // Adds the locally held module version next to the book id, the only difference from
        // get53TTLModuleLatestInfo.
        jo.addProperty("ResVersion", info.getModuleVersion());
        entity.setData(jo);
        TestNetRecevier recevier = new TestNetRecevier(currentActivity, entity);
        recevier.setShowDialog(ShowProgressDialog);
        recevier.setDataWrap(false);//不需要脱去外套
        recevier.setLoadingDialog(new DefaultDialogLoading());
        recevier.setListener(this);
        recevier.run();

    }

    /**
     * 获取作业数量( /dc/active/ GetMyhomeworkNum)
     */
    public void GetMyhomeworkNum() {
        if (currentActivity == null) {
            return;
        }

        TestNetEntity entity = new TestNetEntity("获取作业数量",
                getDefaultModuleAddress() + MainlistConstant.DC_ACTIVE, "GetMyhomeworkNum", "post");
        JsonObject jo = new JsonObject();
        jo.addProperty("UserID", iUser().getUserID());
        entity.setData(jo);
        // Overriding getDataNothing means a reply the receiver treats as having no data still
        // reaches the listener through onSuccess, with "{}" as the body and getUrl() as the url.
        TestNetRecevier recevier = new TestNetRecevier(currentActivity, entity) {
            @Override
            protected void getDataNothing(String response) {
                MainlistActionDo.this.onSuccess(this, getUrl(), "{}");
            }
        };
        recevier.setShowDialog(false);
        recevier.setDataWrap(false);
        recevier.setLoadingDialog(new DefaultDialogLoading());
        recevier.setListener(this);
        recevier.run();
    }

    public void GetPushNum() {
        if (currentActivity == null) {
            return;
        }

        TestNetEntity entity = new TestNetEntity("获取推送信息数量",
                getDefaultModuleAddress() + MainlistConstant.DC_ACTIVE, "GetPushNum", "post");
        JsonObject jo = new JsonObject();
        // Falls back to "10000" when there is no user, the id is null, or the id is "0"; for
        // example, an id of "0" sends "10000".
        jo.addProperty("UserID", (iUser() != null && iUser().getUserID() != null && !"0".equals(iUser().getUserID())) ? iUser().getUserID() : "10000");  //未登陆不使用用户ID
        jo.addProperty("AppID", moduleService().getAppId());
        jo.addProperty("DeviceType", "1");
        entity.setData(jo);
        TestNetRecevier recevier = new TestNetRecevier(currentActivity, entity) {
            @Override
            protected void getDataNothing(String response) {
                MainlistActionDo.this.onSuccess(this, getUrl(), "{}");
            }
        };
        recevier.setShowDialog(false);
        recevier.setDataWrap(false);
        recevier.setLoadingDialog(new DefaultDialogLoading());
        recevier.setListener(this);
        recevier.run();
    }

    public void GetActivityList(int PageIndex, int PageSize, int LocationId) {
        if (currentActivity == null)
            return;
        TestNetEntity entity = new TestNetEntity("获取活动列表",
                getDefaultModuleAddress() + MainlistConstant.DC_ACTIVE, "GetInnerPushList", "post");
        JsonObject jo = new JsonObject();
        // Unlike the count requests, no fallback id is used here, so whatever getUserID returns is
        // sent.
        jo.addProperty("UserID", iUser().getUserID());
        jo.addProperty("AppVersionNumber", AppUtils.getVersion(currentActivity));
        jo.addProperty("DeviceType", "1");
        jo.addProperty("LocationID", LocationId);
        jo.addProperty("AppID", moduleService().getAppId());
        jo.addProperty("PageIndex", PageIndex);
        jo.addProperty("PageSize", PageSize);
        entity.setData(jo);
        entity.setType(new TypeToken<ArrayList<OwnPushInfoEntity>>() {
        }.getType());
        new TestNetRecevier(currentActivity, entity)
                .setShowDialog(false)
                .setDataWrap(false)
                .setListener(this)
                .run();
    }

    public void GetActivityNum(int LocationId) {
        if (currentActivity == null)
            return;
        TestNetEntity entity = new TestNetEntity("获取活动数量",
                getDefaultModuleAddress() + MainlistConstant.DC_ACTIVE, "GetInnerPushNum", "post");
        JsonObject jo = new JsonObject();
        // TextUtils.isEmpty also catches an empty id, so "" sends "10000" here, while GetPushNum
        // would send "".
        jo.addProperty("UserID", (iUser() != null && !TextUtils.isEmpty(iUser().getUserID()) && !"0".equals(iUser().getUserID())) ? iUser().getUserID() : "10000");//未登陆不使用用户ID
        jo.addProperty("AppVersionNumber", AppUtils.getVersion(currentActivity));
        jo.addProperty("DeviceType", "1");
        jo.addProperty("LocationID", LocationId);
        jo.addProperty("AppID", moduleService().getAppId());
        entity.setData(jo);
        TestNetRecevier recevier = new TestNetRecevier(currentActivity, entity) {
            @Override
            protected void getDataNothing(String response) {
                MainlistActionDo.this.onSuccess(this, getUrl(), "{}");
            }
        };
        recevier.setShowDialog(false);
        recevier.setDataWrap(false);
        recevier.setLoadingDialog(new DefaultDialogLoading());
        recevier.setListener(this);
        recevier.run();
    }

    public void UpdateActivityState(String InnerPushSetId, String type, int LocationId) {
        if (currentActivity == null)
            return;
        // No request is made at all unless a user id other than null or "0" is present, so the
        // placeholder below is not reached in practice.
        if (iUser() == null || iUser().getUserID() == null || "0".equals(iUser().getUserID()))
            return;
        TestNetEntity entity = new TestNetEntity("更新活动状态",
                getDefaultModuleAddress() + MainlistConstant.DC_ACTIVE, "UpdateInnerPushState", "post");
        JsonObject jo = new JsonObject();
        jo.addProperty("UserID", (iUser() != null && iUser().getUserID() != null && !"0".equals(iUser().getUserID())) ? iUser().getUserID() : "10000");//未登陆不使用用户ID
        jo.addProperty("InnerPushSetID", InnerPushSetId);
        jo.addProperty("AppID", moduleService().getAppId());
        jo.addProperty("LocationID", LocationId);
        jo.addProperty("Type", type);
        entity.setData(jo);
        new TestNetRecevier(currentActivity, entity)
                .setShowDialog(false)
                .setDataWrap(false)
                .setListener(this)
                .run();
    }

    /**
     * Both callbacks hand the receiver, url and body through unchanged.
     */
    @Override
    public void onSuccess(AbstractNetRecevier recevier, String url, String response) {
        if (listener != null) {
            listener.onSuccess(recevier, url, response);
        }
    }

    @Override
    public void onFailed(AbstractNetRecevier recevier, String url, String response) {
        if (listener != null)
            listener.onFailed(recevier, url, response);
    }
}
