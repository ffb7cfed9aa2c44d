/*
 * Builds and sends the repeat feature's network requests and relays their results. Each do method
 * fills a TestNetEntity with an endpoint, an action name and a JSON or serialized body, then runs
 * a TestNetRecevier with this object as its listener. Results come back through onSuccess and
 * onFailed here, which forward them to the listener set with setListener. The listener should be
 * set before a request runs, since forwarding uses whichever listener is present when the callback
 * arrives. Some requests override getDataNothing so that an empty reply still reaches onSuccess
 * with an empty JSON object or array.
 */
package com.zalrino.synstudy.english.function.repeat.net;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatHomeworkReportEntity;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatItemSendDataEntity;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatModuleConfigEntity;
import com.zalrino.synstudy.english.function.support.FunctionBaseActionDo;
import com.cylafen.kinsun.core.CylafenCoreUser;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.network.wrap.OssResultEntity;
import com.cylafen.kinsun.net.core.TestNetEntity;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;

import java.io.File;
import java.util.ArrayList;

public class RepeatActionDo extends FunctionBaseActionDo {

    /**
     * Captured once from the module service at construction and not refreshed afterwards.
     */
    protected Activity currentActivity;

    public RepeatActionDo() {
        currentActivity = moduleService().currentActivity();
    }

    @Override
    public String getModuleName() {
        return RepeatConstant.MODULE_NAME;
    }

    @Override
    public String getDefaultModuleAddress() {
        if (RepeatConstant.MODULE_IP_ADRESS.startsWith("http://")) {
            return RepeatConstant.MODULE_IP_ADRESS;
        } else {
            return ModuleIPAddress;
        }
    }

    @Override
    public RepeatActionDo setListener(NetSuccessFailedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onSuccess(AbstractNetRecevier mr, String retxt, String jsonTxt) {
        // With no listener set, results are dropped silently.
        if (listener != null) {
            listener.onSuccess(mr, retxt, jsonTxt);
        }
    }

    @Override
    public void onFailed(AbstractNetRecevier mr, String retxt, String jsonTxt) {
        if (listener != null) {
            listener.onFailed(mr, retxt, jsonTxt);
        }
    }

    /**
     * 获取 获取用户历史听说看成绩(分组成绩)
     */
    public void doGetListenSpeakAchievement(Activity cx, String UserID, String BookID, String FirstTitleID, String SecondTitleID, String FirstModularID) {
        // Group scores go to the "/uc/active" endpoint and are parsed as RepeatModuleConfigEntity;
        // the receiver is given a 15000 cache expiry and shows no dialog.
        TestNetEntity entity = new TestNetEntity("获取说说看数据得分情况/历史记录", getDefaultModuleAddress() + "/uc/active", "GetListenSpeakAchievement", "post");
        JsonObject json = new JsonObject();
        json.addProperty("UserID", UserID);
        json.addProperty("BookID", BookID);
        json.addProperty("FirstTitleID", FirstTitleID);
        json.addProperty("SecondTitleID", SecondTitleID);
        json.addProperty("FirstModularID", FirstModularID);
        entity.setData(json);
        entity.setType(RepeatModuleConfigEntity.class);
        TestNetRecevier rece = new TestNetRecevier(cx, entity);
        rece.setMonitor(false, "").setShowDialog(false).setCacheExpire(15000, false).setDataWrap(false);
        rece.setLoadingDialog(new DefaultDialogLoading()).setListener(this).run();
    }

    /**
     * 获取 获取用户任务模块成绩（说说看）
     */
    public void doGetHomeWorkHearResource(Activity cx, String UserID, String SetHomeworkID, String ParentModuleID, String MarketBookCatalogID) {
        // Unlike the other requests this posts to "/dc/active", sets no response type and shows
        // the loading dialog.
        TestNetEntity entity = new TestNetEntity("获取用户任务模块成绩（说说看）", getDefaultModuleAddress() + "/dc/active", "GetHomeWorkHearResource", "post");
        JsonObject json = new JsonObject();
        json.addProperty("UserID", UserID);
        json.addProperty("SetHomeworkID", SetHomeworkID);
        json.addProperty("ParentModuleID", ParentModuleID);
        json.addProperty("MarketBookCatalogID", MarketBookCatalogID);
        entity.setData(json);
        TestNetRecevier rece = new TestNetRecevier(cx, entity);
        rece.setMonitor(false, "").setShowDialog(true).setDataWrap(false);
        rece.setLoadingDialog(new DefaultDialogLoading()).setListener(this).run();
    }

    /**
     * 获取模块下说说看信息列表
     */
    public void doGetListenSpeakList(Activity cx, String BookID, String FirstTitleID, String SecondTitleID, String FirstModularID, String SecondModularID) {
        // The user id comes from the current user rather than from a parameter, so iUser() must
        // return a user here.
        TestNetEntity entity = new TestNetEntity("获取模块下说说看信息列表", getDefaultModuleAddress() + "/uc/active", "GetListenSpeakList", "post");
        JsonObject json = new JsonObject();
        json.addProperty("BookID", BookID);
        json.addProperty("FirstTitleID", FirstTitleID);
        json.addProperty("SecondTitleID", SecondTitleID);
        json.addProperty("FirstModularID", FirstModularID);
        json.addProperty("SecondModularID", SecondModularID);
        json.addProperty("UserID", iUser().getUserID());

        entity.setData(json);
        TestNetRecevier rece = new TestNetRecevier(cx, entity);
        rece.setShowDialog(false);
        rece.setLoadingDialog(new DefaultDialogLoading());
        rece.setDataWrap(false);
        // 24*60*60*1000 is 86,400,000, one day if the unit is milliseconds, compared with 15000
        // for the group score request.
        rece.setCacheExpire(24 * 60 * 60 * 1000, false);
        rece.setListener(this).run();
    }

    /**
     * 上传音频文件到阿里云服务器
     */
    public void doUploadAudioFile(Activity cx, File audioFile) {
        CylafenCoreUser mUser = moduleService().iUser();
        // When there is no user or user id, the method returns before any request, so the listener
        // receives neither success nor failure.
        if (mUser == null || mUser.getUserID() == null) {
            return;
        }
        // This entity uses the three-argument constructor with action "ossUpload" and no HTTP
        // method, and carries the file itself instead of a JSON body.
        TestNetEntity entity = new TestNetEntity("上传文件到阿里云服务器", getDefaultModuleAddress() + "/api/api/HopeChina/doUploadAudioFile", "ossUpload");
        entity.setFile(audioFile);
        entity.setType(OssResultEntity.class);
        TestNetRecevier rece = new TestNetRecevier(cx, entity);
        rece.setMonitor(false, "act/hopestar/GetFinishResult.json");
        rece.setShowDialog(false);
        rece.setLoadingDialog(new DefaultDialogLoading());
        rece.setListener(this).run();
    }

    /**
     * 提交用户的跟读情况
     */
    public void doSummitOralMarks(final Activity cx, RepeatItemSendDataEntity entityData) {
        TestNetEntity entity = new TestNetEntity("提交用户的跟读情况", getDefaultModuleAddress() + "/uc/active", "SummitOralMarks", "post");
        entity.setSerilData(entityData);
        entity.setType(String.class);
        // An empty reply is reported as success with "{}" and the request URL, so callers must not
        // treat an empty object as a failure.
        TestNetRecevier rece = new TestNetRecevier(cx, entity) {
            @Override
            protected void getDataNothing(String reText) {
                RepeatActionDo.this.onSuccess(this, getUrl(), "{}");
            }
        };
        rece.setShowDialog(true);
        rece.setLoadingDialog(new DefaultDialogLoading());
        // The entity is serialized from entityData via setSerilData instead of a hand-built
        // JsonObject, and the reply type is String.
        rece.setListener(this).setDataWrap(false).run();
    }

    /**
     * 获取说说看详细成绩界面
     */
    public void doGetHearResourceInfo(Activity cx, String UserID, String BookID, String GID) {
        // A null or finishing activity sends nothing and fires no callback.
        if (cx != null && !cx.isFinishing()) {// 页面已关闭时不再请求
            TestNetEntity entity = new TestNetEntity("获取说说看详细成绩界面", getDefaultModuleAddress() + "/uc/active", "GetHearResourceInfo", "post");
            JsonObject json = new JsonObject();
            json.addProperty("UserID", UserID);
            json.addProperty("BookID", BookID);
            json.addProperty("GID", GID);
            entity.setData(json);
            entity.setType(new TypeToken<ArrayList<RepeatHomeworkReportEntity>>() {
            }.getType());
            // An empty reply is passed on as "[]" so listeners can parse it as an empty report
            // list.
            TestNetRecevier rece = new TestNetRecevier(cx, entity) {
                @Override
                protected void getDataNothing(String reText) {
                    RepeatActionDo.this.onSuccess(this, getUrl(), "[]");
                }
            };
            rece.setShowDialog(false);
            rece.setDataWrap(false);
            rece.setListener(this).run();
        }
    }

    /**
     * 暑假作业获取说说看详细成绩界面
     */
    public void doGetHolidayHearResourceInfo(Activity cx, String UserID, String BookID, String GID) {
        if (cx != null && !cx.isFinishing()) {// 页面已关闭时不再请求
            // Same request shape and empty-reply handling as doGetHearResourceInfo; only the
            // action name differs.
            TestNetEntity entity = new TestNetEntity("暑假作业获取说说看详细成绩界面", getDefaultModuleAddress() + "/uc/active", "GetHolidayHearResourceInfo", "post");
            JsonObject json = new JsonObject();
            json.addProperty("UserID", UserID);
            json.addProperty("BookID", BookID);
            json.addProperty("GID", GID);
            entity.setData(json);
            entity.setType(new TypeToken<ArrayList<RepeatHomeworkReportEntity>>() {
            }.getType());
            TestNetRecevier rece = new TestNetRecevier(cx, entity) {
                @Override
                protected void getDataNothing(String reText) {
                    RepeatActionDo.this.onSuccess(this, getUrl(), "[]");
                }
            };
            rece.setShowDialog(false);
            rece.setDataWrap(false);
            rece.setListener(this).run();
        }
    }

    /**
     * 暑假作业获取模块下说说看信息列表
     */
    public void getHolidayListenSpeakList(Activity cx, String BookID, String FirstTitleID, String SecondTitleID, String FirstModularID, String SecondModularID, String VirtualCatalogID) {
        TestNetEntity entity = new TestNetEntity(" 暑假作业获取模块下说说看信息列表", getDefaultModuleAddress() + "/uc/active", "GetHolidayListenSpeakList", "post");
        JsonObject json = new JsonObject();
        json.addProperty("BookID", BookID);
        json.addProperty("FirstTitleID", FirstTitleID);
        json.addProperty("SecondTitleID", SecondTitleID);
        json.addProperty("FirstModularID", FirstModularID);
        json.addProperty("SecondModularID", SecondModularID);
        // Unlike doGetListenSpeakList, this also sends VirtualCatalogID; the user id again comes
        // from the current user.
        json.addProperty("UserID", iUser().getUserID());
        json.addProperty("VirtualCatalogID", VirtualCatalogID);

        entity.setData(json);
        TestNetRecevier rece = new TestNetRecevier(cx, entity);
        rece.setShowDialog(false);
        rece.setLoadingDialog(new DefaultDialogLoading());
        rece.setDataWrap(false);
        rece.setCacheExpire(24 * 60 * 60 * 1000, false);
        rece.setListener(this).run();
    }

}
